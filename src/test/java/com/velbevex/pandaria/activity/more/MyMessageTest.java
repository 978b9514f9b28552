/*
 * Runs the "my messages" screen for a logged-in user against the stub server. open waits for two
 * asynchronous results: the page of the user's discussions in adapter, and the set of ids with
 * unread replies in messageIds, which decides each row's marker. The first test checks the markers
 * and that opening a row clears its own marker. The second adds discussions until there are three
 * pages. It then makes one load-more fail, retries it, and refreshes back to the first page.
 */
package com.velbevex.pandaria.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;

import com.velbevex.framework.view.XListViewFooter;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.DiscussDetailActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.message.SendMessageRequestData;
import com.velbevex.pandaria.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My messages: the user's discussions, paging, and the unread markers. */
public class MyMessageTest extends StubServerTestBase {

    private MyMessageActivity open() {
        final MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        // Both must be loaded before marker() means anything, because a row's marker depends on
        // messageIds.
        idleUntil(() -> a.adapter.getCount() > 0 && a.messageIds != null);
        return a;
    }

    /**
     * Builds a fresh row for the position and returns the marker's visibility.
     */
    private static int marker(MyMessageActivity a, int row) {
        return a.adapter.getView(row, null, a.listView).findViewById(R.id.message_liked_icon).getVisibility();
    }

    @Test
    public void listsOwnDiscussionsWithUnreadMarkersAndRowClearsItsMarker() {
        login("13800000001", "secret1");
        final MyMessageActivity a = open();
        assertEquals(3, a.adapter.getCount());
        // the seed's replies by others to u1's first and third discussion are unread
        assertEquals(2, a.messageIds.size());
        // The unread discussions sit at rows 0 and 2.
        assertEquals(View.VISIBLE, marker(a, 0));
        assertEquals(View.VISIBLE, marker(a, 2));

        final MessageId first = a.adapter.getItem(0).getMessageId();
        a.listView.performItemClick(null, 1, 0); // row 0 sits below the list's pull header
        // The click removes the id from messageIds as well as hiding the marker, so a rebuilt row
        // stays unmarked.
        assertEquals(View.GONE, marker(a, 0));
        assertFalse(a.messageIds.contains(first));
        assertEquals(DiscussDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadMoreCanBeRetriedAndRefreshReturnsToFirstPage() {
        login("13800000001", "secret1");
        // u1 already owns three discussions, so 18 more make 21.
        for (int i = 0; i < 18; i++) { // 21 discussions: three pages of 10
            final SendMessageRequestData post = new SendMessageRequestData("mine " + i);
            post.setRole(Role.STAFF);
            ok(post);
        }
        final MyMessageActivity a = open();
        assertEquals(10, a.adapter.getCount());
        final MessageId top = a.adapter.getItem(0).getMessageId();

        final ListAdapter list = a.listView.getAdapter();
        // The list view's wrapping adapter puts the load-more footer at its last position.
        final XListViewFooter footer = (XListViewFooter) list.getView(list.getCount() - 1, null, a.listView);
        // Only the next MY_MESSAGE request fails. The retry tap that follows reaches the server as
        // usual.
        StubServer.get().failNext(ApiServiceMeta.MY_MESSAGE); // a failed load more can be tried again
        footer.performClick();
        // The footer's loading state is cleared after the failure, so it can be tapped again.
        idleUntil(() -> !footer.isLoading());
        footer.performClick();
        idleUntil(() -> a.adapter.getCount() == 20);
        assertEquals(20, a.adapter.getCount());

        // A refresh goes back to the first page, and its first item matches the one seen before
        // paging.
        a.loadMessages(MyMessageActivity.RequestMode.REFRESH_MODE);
        idleUntil(() -> a.adapter.getCount() != 20);
        assertEquals(10, a.adapter.getCount());
        assertEquals(top, a.adapter.getItem(0).getMessageId());
    }
}
