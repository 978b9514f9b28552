/*
 * Covers writing a discussion post, where the post screen starts child screens for a result to
 * pick a company and an identity. These hand-offs are done by hand: child builds each started
 * screen from its intent, and back passes its result code and data to the parent, so the two must
 * pair up in start order. The main test starts from the discussion tab and, after sending, checks
 * the stub server's newest message and the tab's list. The other test shows that leaving without
 * sending keeps the draft.
 */
package com.velbevex.pandaria.activity.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.DiscussTabFragment;
import com.velbevex.pandaria.activity.DiscussTabFragmentTest;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;
import com.velbevex.pandaria.view.MyListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** Post a discussion, picking its company and identity; cancel keeps the draft. */
public class CreateDiscussActivityTest extends StubServerTestBase {

    /**
     * Only peeks at the started intent, leaving it for back to consume once the child has
     * finished.
     */
    private static <T extends Activity> T child(Activity parent, Class<T> type) {
        final Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result to the parent, as the system does. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // Consumes the record that child only peeked at, so each child goes through back once, in
        // the order the children were started.
        final ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static MyListView list(View v, Object adapter) {
        // Matches the MyListView whose header wrapper holds the given adapter; the cast expects
        // every MyListView in the tree to carry a HeaderViewListAdapter.
        if (v instanceof MyListView && ((android.widget.HeaderViewListAdapter) ((ListView) v).getAdapter()).getWrappedAdapter() == adapter) {
            return (MyListView) v;
        }
        // The loop's instanceof test stops the walk at views that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            final MyListView found = list(((ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static CompanySelectActivity search(CreateDiscussActivity a, String query) {
        a.findViewById(R.id.create_discuss_edit_company_select).performClick();
        final CompanySelectActivity s = child(a, CompanySelectActivity.class);
        s.findViewById(1002).performClick();
        ((EditText) s.findViewById(R.id.search_edit)).setText(query);
        // Returns as soon as the query is typed, so callers wait for the results themselves.
        return s;
    }

    @Test
    public void cancelKeepsDraftAndReportsNothing() {
        CreateDiscussActivity a = Robolectric.buildActivity(CreateDiscussActivity.class).setup().get();
        a.contentEdit.setText("草稿");
        // The clear action leaves the screen without sending.
        a.findViewById(R.id.clear).performClick();
        assertTrue(a.isFinishing());
        assertNotEquals(22, shadowOf(a).getResultCode());
        // A new instance shows the same draft, so the draft was stored when the screen closed.
        a = Robolectric.buildActivity(CreateDiscussActivity.class).setup().get();
        assertEquals("草稿", a.contentEdit.getText().toString());
    }

    @Test
    public void pickCompanyAndIdentityThenSendReloadsList() {
        final DiscussTabFragment tab = DiscussTabFragmentTest.openTab();
        tab.activity.findViewById(R.id.titlebar_publish).performClick();
        final CreateDiscussActivity a = child(tab.activity, CreateDiscussActivity.class);
        assertEquals(a.getString(R.string.most_companies), a.companyNameView.getText().toString());
        a.contentEdit.setText("新公司怎么样？");

        // a result from the page that scrolling loads is returned and kept among the recent companies
        CompanySelectActivity s = search(a, "公司");
        idleUntil(() -> s.searchAdapter.getCount() == 10);
        final MyListView results = list(s.getWindow().getDecorView(), s.searchAdapter);
        // Scrolling to the last row loads the second page, from 10 to 20 results, and the tapped
        // position 12 lies on that page.
        results.setSelection(results.getCount() - 1);
        idleUntil(() -> s.searchAdapter.getCount() == 20);
        results.performItemClick(null, 12, 0);
        back(a, s);
        assertEquals("云帆网络", a.companyNameView.getText().toString());
        a.findViewById(R.id.create_discuss_edit_company_select).performClick();
        final CompanySelectActivity recent = child(a, CompanySelectActivity.class);
        // The company just picked is now the only recent one.
        assertEquals(1, recent.recentCompanyAdapter.getCount());
        recent.findViewById(R.id.activity_company_select_unspecified_layout).performClick();
        back(a, recent);
        // Unspecified replaces the earlier choice.
        assertEquals(a.getString(R.string.unspecified_company), a.companyNameView.getText().toString());

        // a name no search finds is typed in the dialog; the earlier query's results go
        final CompanySelectActivity none = search(a, "公司");
        idleUntil(() -> none.searchAdapter.getCount() == 10);
        ((EditText) none.findViewById(R.id.search_edit)).setText("不存在");
        idleUntil(() -> "不存在".equals(none.keyword));
        // The new keyword empties the adapter and drops the paging state of the earlier query.
        assertNull(none.searchAdapter.getItem(0));
        assertNull(none.pageId);
        // With no match, the create view opens a dialog, and the name typed there is returned as
        // the company.
        none.createCompanyView.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_name)).setText("新公司");
        dialog.findViewById(R.id.dlg_btn_ok).performClick();
        back(a, none);
        assertEquals("新公司", a.companyNameView.getText().toString());

        // five identities; the confirm action returns the one selected, a tapped row its own
        a.findViewById(R.id.create_discuss_edit_identify_select).performClick();
        IdentitySelectActivity identity = child(a, IdentitySelectActivity.class);
        assertEquals(5, ((ListView) identity.findViewById(R.id.identity_list)).getAdapter().getCount());
        // Without a tap, the selected identity is the business one.
        identity.findViewById(R.id.clear).performClick();
        back(a, identity);
        assertEquals(a.getString(R.string.identity_business),
                ((TextView) a.findViewById(R.id.create_discuss_edit_identify_select_content)).getText().toString());
        a.findViewById(R.id.create_discuss_edit_identify_select).performClick();
        identity = child(a, IdentitySelectActivity.class);
        ((ListView) identity.findViewById(R.id.identity_list)).performItemClick(null, 4, 0);
        back(a, identity);
        assertEquals(Role.PASSER, a.selectedRole);
        assertEquals(a.getString(R.string.identity_passer),
                ((TextView) a.findViewById(R.id.create_discuss_edit_identify_select_content)).getText().toString());

        a.findViewById(R.id.close).performClick();
        // Sending finishes the screen only once the looper has run, so the test waits for it.
        idleUntil(a::isFinishing);
        // Handing the result to the tab's activity makes it reload the list.
        back(tab.activity, a);
        // The newest message on the server is the one just sent, with the picked company and
        // identity.
        final Message posted = (Message) this.<GetMessagesResponseData>ok(new GetMessagesRequestData(null)).getMessages().get(0);
        assertEquals("新公司", posted.getCompanyName());
        assertEquals(Role.PASSER, posted.getRole());
        // Waits until the reloaded list shows the new post's content at position 1.
        idleUntil(() -> listItem(tab) instanceof Message && posted.getContent().equals(((Message) listItem(tab)).getContent()));
        assertEquals("新公司怎么样？", ((Message) listItem(tab)).getContent());
    }

    private static Object listItem(DiscussTabFragment tab) {
        // Reads the item at list position 1, where the reloaded list puts the newest post.
        final ListView l = (ListView) tab.activity.findViewById(R.id.discussListView);
        return l.getAdapter().getItem(1);
    }
}
