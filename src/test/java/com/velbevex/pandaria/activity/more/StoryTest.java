/*
 * Runs the story list, a story's detail with its replies, and the full-screen image viewer. The
 * list's row click starts the detail screen with the story id as a serializable extra. story()
 * builds the detail screen from such an intent and waits for its first replies. The detail screen
 * pages replies ten at a time through the same footer and refresh as the other lists. A thumbnail
 * in the detail header starts the image viewer at that image's index. touch and tap build raw
 * motion events, because the photo closes the viewer on a touch gesture rather than on a click.
 */
package com.velbevex.pandaria.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velbevex.framework.view.XListViewFooter;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.request.story.SendStoryReplyRequestData;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Our story: the two stories, a story's replies, and its images full-screen. */
public class StoryTest extends StubServerTestBase {

    /**
     * Replies load asynchronously, so this waits for at least one row before returning.
     */
    private static StoryDetailActivity story(Intent intent) {
        final StoryDetailActivity a = Robolectric.buildActivity(StoryDetailActivity.class, intent).setup().get();
        idleUntil(() -> a.adapter.getCount() > 0);
        return a;
    }

    @Test
    public void storiesOpenWithRepliesAndASentReplyShows() {
        login("13800000001", "secret1");
        final OurStoryActivity list = Robolectric.buildActivity(OurStoryActivity.class).setup().get();
        // The story list holds two fixed stories, and clicking position 2 opens the second one.
        assertEquals(2, list.adapter.getCount());
        ((android.widget.ListView) list.findViewById(R.id.our_story_listView)).performItemClick(null, 2, 0);
        final Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageId.STORY_TOPIC_2, intent.getSerializableExtra("STORY_MESSAGE_ID"));

        final StoryDetailActivity a = story(intent);
        // The header shows the story's title from a string resource and an image in iv_topic.
        assertEquals(a.getString(2131165387), ((TextView) a.headerView.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((ImageView) a.headerView.findViewById(R.id.iv_topic)).getDrawable());
        // The second story opens with one reply.
        assertEquals(1, a.adapter.getCount());
        ((TextView) a.findViewById(R.id.dd_reply_input)).setText("hello story");
        a.findViewById(R.id.btn_dd_reply).performClick();
        idleUntil(() -> a.adapter.getCount() == 2);
        assertEquals("hello story", a.adapter.getItem(1).getContent());
        // The sent reply becomes the second row, and floorCount rises to 2 with it.
        assertEquals(2, a.floorCount);
    }

    @Test
    public void loadMoreAppendsAndRefreshReturnsToFirstPage() {
        login("13800000002", "secret2");
        // The first story already has two replies, so 20 more make 22: two full pages and one of
        // two.
        for (int i = 0; i < 20; i++) { // 22 replies: three pages
            ok(new SendStoryReplyRequestData(MessageId.STORY_TOPIC_1, "r" + i));
        }
        final StoryDetailActivity a = story(new Intent().putExtra("STORY_MESSAGE_ID", MessageId.STORY_TOPIC_1));
        assertEquals(10, a.adapter.getCount());
        final ListAdapter list = a.listView.getAdapter();
        ((XListViewFooter) list.getView(list.getCount() - 1, null, a.listView)).performClick();
        idleUntil(() -> a.adapter.getCount() == 20);
        assertEquals(20, a.adapter.getCount());

        a.loadReplies(StoryDetailActivity.RequestMode.REFRESH_MODE); // back to the first page
        idleUntil(() -> a.adapter.getCount() != 20);
        assertEquals(10, a.adapter.getCount());
    }

    private static void touch(ImageView v, int action, long down) {
        // The event is placed at (50, 50) with no meta state. It takes its down time from the
        // caller, so the down and up events belong to one gesture.
        final MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 50, 50, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(ImageView v) {
        // The same down time for both events makes this a single tap, not two separate presses.
        final long down = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, down);
        touch(v, MotionEvent.ACTION_UP, down);
    }

    @Test
    public void thumbnailOpensImagesWithIndicatorAndTapToClose() {
        final StoryDetailActivity a = story(new Intent().putExtra("STORY_MESSAGE_ID", MessageId.STORY_TOPIC_2));
        // The second thumbnail opens the viewer at index 1 of the story's four images.
        a.headerView.findViewById(R.id.iv_two).performClick();
        final StoryImgDetailActivity img = Robolectric.buildActivity(StoryImgDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, img.viewPager.getAdapter().getCount());
        assertEquals(1, img.viewPager.getCurrentItem());
        img.viewPager.setCurrentItem(3);
        // The indicator shows the page number counted from one, over the total.
        assertEquals("4/4", img.indexText.getText().toString());

        // Instantiating the pager item returns its fragment, whose view holds the photo.
        final ImageView photo = (ImageView) ((android.support.v4.app.Fragment) img.viewPager.getAdapter()
                .instantiateItem(img.viewPager, 3)).getView().findViewById(R.id.iv_photo);
        tap(photo);
        // The viewer finishes only after a delay following the tap, so the looper is advanced one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(img.isFinishing());
    }
}
