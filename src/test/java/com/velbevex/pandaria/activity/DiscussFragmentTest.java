/*
 * Drives the latest-discussions list through touch and selection helpers that the other tab tests
 * reuse. Each change is checked both in the adapter and in what the stub server stored, read back
 * through ok() requests. The single test runs in order: it reads the first rows, likes then
 * unlikes, posts three messages and refreshes, and forces one failed load-more before a retry.
 * Finally it opens a row's detail and feeds the detail's result back to the tab activity. Adapter
 * index i sits at list position i + 1 throughout.
 */
package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.DiscussDetailActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.SendMessageRequestData;
import com.velbevex.pandaria.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The latest discussions: rows, like, refresh, load more, and a detail's changes on return. */
public class DiscussFragmentTest extends StubServerTestBase {

    /** A finger pulling the list down from its top, as far as a refresh needs. */
    public static void pull(ListView list) {
        // Scrolls to the top and lets layout settle before the gesture, so the drag starts with
        // the first row showing.
        list.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        final long t = SystemClock.uptimeMillis();
        // All events share one time stamp. The 900 px move between down and up is the drag
        // distance, and the 100 ms idle lets work posted by the move run before the finger lifts.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 900, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 900, 0));
    }

    /** The shown row of the adapter item at index, its list position being index + 1. */
    public static View row(ListView list, int index) {
        list.setSelection(index + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getChildAt takes an on-screen index, so the first visible position is subtracted; for
        // example, index 4 is list position 5, and with position 5 first visible it is child 0.
        return list.getChildAt(index + 1 - list.getFirstVisiblePosition());
    }

    /** Taps the footer at the end of the list, which asks for the next page. */
    public static void tapFooter(ListView list) {
        // The footer is the list's last position; once that position is selected and laid out, the
        // last child on screen is the footer.
        list.setSelection(list.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(list.getChildCount() - 1).performClick();
    }

    private BaseMessage serverMessage(int index) {
        // Reads the server's own copy of the message list through a direct request, independent of
        // the fragment's adapter.
        return this.<GetMessagesResponseData>ok(new GetMessagesRequestData(null)).getMessages().get(index);
    }

    @Test
    public void rowsLikeRefreshLoadMoreAndDetailSync() {
        final DiscussTabFragment tab = DiscussTabFragmentTest.openTab();
        final DiscussFragment f = tab.discussFragment;
        View row = row(f.listView, 0);
        assertEquals("蓝海科技", ((TextView) row.findViewById(R.id.company_detail_appraise_company_name)).getText().toString());
        assertEquals("蓝海科技今年校招什么时候开始？", ((TextView) row.findViewById(R.id.company_detail_appraise_content)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.company_detail_appraise_role)).getText().length() > 0);
        assertEquals("66%", ((TextView) row(f.listView, 1).findViewById(R.id.salary_appraise_percent)).getText().toString());
        ((SalaryAppraiseMessage) f.adapter.getItem(1)).setAppraisable(SalaryAppraise.empty()); // no votes, in a used row
        // Passing the shown row as convertView makes getView rebind it, so the percent must be
        // rewritten to "0" instead of keeping the earlier "66%".
        assertEquals("0", ((TextView) f.adapter.getView(1, row(f.listView, 1), f.listView).findViewById(R.id.salary_appraise_percent)).getText().toString());
        assertEquals("云帆软件", ((TextView) row(f.listView, 2).findViewById(R.id.salary_appraise_company_name)).getText().toString());

        // like, then unlike, in the row: the server keeps each
        row = row(f.listView, 0);
        row.findViewById(R.id.company_detail_appraise_likes).performClick();
        // The like is sent asynchronously, so the test polls the server's copy until it records
        // the like.
        idleUntil(() -> serverMessage(0).isLiked());
        assertEquals(5, serverMessage(0).getMessageCounter().getLikers());
        row(f.listView, 0).findViewById(R.id.company_detail_appraise_likes).performClick();
        idleUntil(() -> !serverMessage(0).isLiked());
        assertFalse(serverMessage(0).isLiked());

        // pull to refresh shows new posts; scrolling to the end loads the next page
        for (int i = 0; i < 3; i++) {
            final SendMessageRequestData post = new SendMessageRequestData("新帖" + i);
            post.setRole(Role.STAFF);
            ok(post);
        }
        pull(f.listView);
        // After the refresh the first page holds 10 items, with the newest post, 新帖2, at index 0.
        idleUntil(() -> f.adapter.getCount() == 10);
        assertEquals("新帖2", ((com.velbevex.pandaria.common.bean.domain.message.Message) f.adapter.getItem(0)).getContent());
        // failNext fails only the next ALL_MESSAGES call. The first footer tap uses up that
        // failure, and the second tap loads, taking the count from 10 to 11.
        StubServer.get().failNext(ApiServiceMeta.ALL_MESSAGES); // a failed load more can be tried again
        tapFooter(f.listView);
        idleUntilAnswered();
        tapFooter(f.listView);
        idleUntil(() -> f.adapter.getCount() == 11);
        assertEquals(11, f.adapter.getCount());

        // a row opens the detail; its like and salary vote show in the row on return
        f.listView.performItemClick(row(f.listView, 4), 5, 0);
        final Intent open = shadowOf(tab.activity).getNextStartedActivityForResult().intent;
        final ActivityController<DiscussDetailActivity> detail = Robolectric.buildActivity(DiscussDetailActivity.class, open).setup();
        detail.get().findViewById(R.id.tv_like).performClick();
        detail.get().findViewById(R.id.tv_higher).performClick();
        // Back must finish the detail with a result; receiveResult then delivers its code and
        // intent to the tab activity as the system would.
        detail.get().findViewById(R.id.back).performClick();
        assertTrue(detail.get().isFinishing());
        shadowOf(tab.activity).receiveResult(open, shadowOf(detail.get()).getResultCode(), shadowOf(detail.get()).getResultIntent());
        // The shown message is updated from the returned result: liked, 3 likers, and
        // SALARY_HIGHER with 5 higher votes.
        final SalaryAppraiseMessage shown = (SalaryAppraiseMessage) f.adapter.getItem(4);
        assertTrue(shown.isLiked());
        assertEquals(3, shown.getMessageCounter().getLikers());
        assertEquals(Appraise.SALARY_HIGHER, shown.getAppraisable().getMyAppraise());
        assertEquals(5, shown.getAppraisable().getHigher());
        // The vote reaches the server asynchronously, so the test polls until the server's message
        // carries a vote.
        idleUntil(() -> ((SalaryAppraiseMessage) serverMessage(4)).getAppraisable().getMyAppraise() != null);
        assertEquals(Appraise.SALARY_HIGHER, ((SalaryAppraiseMessage) serverMessage(4)).getAppraisable().getMyAppraise());
    }
}
