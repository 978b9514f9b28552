/*
 * Drives the discussion detail screen under Robolectric against the stub server and checks both
 * what the screen shows and what the server then holds. The helpers server, myVote and replies ask
 * the server directly through ok, so each assertion on the screen can be matched by one on the
 * server. open passes the server's own copy of a message in the intent and waits for the first
 * replies to arrive. opened instead swaps in chosen vote counts and a starting vote without
 * waiting, so the header tests can check the counts right after a tap with no network round trip.
 */
package com.velbevex.pandaria.activity.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.Appraisable;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesResponseData;
import com.velbevex.pandaria.common.bean.request.message.SendReplyRequestData;
import com.velbevex.pandaria.common.json.GsonHolder;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A discussion's header (like, votes) and replies (refresh, load more, reply to a floor). */
public class DiscussDetailActivityTest extends StubServerTestBase {

    /**
     * Scans the full message list the server returns (a GetMessagesRequestData with a null
     * argument) for the given id. It returns null when no message matches.
     */
    private BaseMessage server(String id) {
        for (BaseMessage m : this.<GetMessagesResponseData>ok(new GetMessagesRequestData(null)).getMessages()) {
            if (m.getMessageId().getId().equals(id)) {
                return m;
            }
        }
        return null;
    }

    /**
     * The cast to one of the two message types assumes the id names a salary or overtime
     * discussion; any other message type throws ClassCastException. A null result means the user's
     * vote is withdrawn.
     */
    private Appraise myVote(String id) {
        final BaseMessage m = server(id);
        return ((Appraisable) (m instanceof SalaryAppraiseMessage ? ((SalaryAppraiseMessage) m).getAppraisable()
                : ((OverTimeAppraiseMessage) m).getAppraisable())).getMyAppraise();
    }

    /**
     * Fetches the replies for the message, passing null as the second request argument.
     */
    private List<ReplyMessage> replies(String id) {
        return this.<GetRepliesResponseData>ok(new GetRepliesRequestData(new MessageId(id), null)).getReplies();
    }

    /**
     * The extra carries the message exactly as the server currently holds it, so a like or vote
     * already stored shows on opening.
     */
    private DiscussDetailActivity open(String id) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("EXTRA_BASE_MESSAGE", server(id));
        final DiscussDetailActivity a = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        // Replies load asynchronously after setup, so this waits until the adapter holds at least
        // one non-null item before any test reads it.
        idleUntil(() -> a.replyAdapter.getCount() > 0 && a.replyAdapter.getItem(0) != null);
        return a;
    }

    @Test
    public void likeAndReplyToTopicAndFloor() {
        final DiscussDetailActivity a = open("m5");
        // m5 opens with three replies.
        assertEquals(3, a.replyAdapter.getCount());
        a.findViewById(R.id.tv_like).performClick();
        // The like is only checked on the server, so this polls it until the request has landed.
        idleUntil(() -> server("m5").isLiked());
        assertTrue(server("m5").isLiked());

        // Clicking this list position sets the reply target, and the hint names the floor
        // ("回复1楼:").
        a.repliesListView.performItemClick(null, 2, 0);
        assertEquals("回复1楼:", a.replyEdit.getHint().toString());
        a.replyEdit.setText("同意");
        a.findViewById(R.id.activity_discuss_detail_text_send).performClick();
        idleUntil(() -> a.replyAdapter.getCount() == 4);
        // The sent content is the hint followed by the typed text, and it is appended as the
        // fourth row, at index 3.
        assertEquals("回复1楼:同意", a.replyAdapter.getItem(3).getContent());
        // The new row names its author "我", and the server keeps the same content at index 3.
        assertEquals("我", ((TextView) a.replyAdapter.getView(3, null, a.repliesListView).findViewById(R.id.whois)).getText().toString());
        assertEquals("回复1楼:同意", replies("m5").get(3).getContent());

        // The floor target is cleared once a reply is sent, so this second reply is stored without
        // any prefix.
        a.replyEdit.setText("再说一句");
        a.findViewById(R.id.activity_discuss_detail_text_send).performClick();
        idleUntil(() -> a.replyAdapter.getCount() == 5);
        assertEquals("再说一句", replies("m5").get(4).getContent());
    }

    @Test
    public void salaryAndOvertimeVotesKeptByServer() {
        DiscussDetailActivity a = open("m7");
        // m7 opens with its lower count shown as "+1".
        assertEquals("+1", ((TextView) a.findViewById(R.id.tv_lower)).getText().toString());
        a.findViewById(R.id.tv_higher).performClick();
        idleUntil(() -> myVote("m7") == Appraise.SALARY_HIGHER);
        a.findViewById(R.id.tv_lower).performClick();
        idleUntil(() -> myVote("m7") == Appraise.SALARY_LOWER);
        // Tapping the button of the vote already held withdraws it, so the server's vote for this
        // message becomes null.
        a.findViewById(R.id.tv_lower).performClick();
        idleUntil(() -> myVote("m7") == null);
        assertNull(myVote("m7"));

        a = open("m6");
        // The overtime buttons follow the same rule: the first tap sets or moves the vote, and a
        // repeat tap withdraws it.
        a.findViewById(R.id.overtime_button_frequently).performClick();
        idleUntil(() -> myVote("m6") == Appraise.OT_FREQUNTLY);
        a.findViewById(R.id.overtime_button_never).performClick();
        idleUntil(() -> myVote("m6") == Appraise.OT_NEVER);
        a.findViewById(R.id.overtime_button_never).performClick();
        idleUntil(() -> myVote("m6") == null);
        assertNull(myVote("m6"));
    }

    @Test
    public void aReusedReplyRowShowsTheAppraisalAgain() {
        final DiscussDetailActivity a = open("m7");
        // Appends a reply parsed from JSON whose appraise is SALARY_NULL, with an empty
        // messageCounter.
        a.replyAdapter.addMessage(new GsonHolder().getGson().fromJson(
                "{\"appraise\":\"SALARY_NULL\",\"messageCounter\":{}}", ReplyMessage.class));
        // Binds one row to position 2, then reuses that same row for position 0. This catches a
        // binding that leaves the appraise view as an earlier bind left it rather than setting it
        // visible again.
        final View row = a.replyAdapter.getView(2, null, a.repliesListView);
        a.replyAdapter.getView(0, row, a.repliesListView);
        assertEquals(View.VISIBLE, row.findViewById(R.id.appraise).getVisibility());
    }

    /** m6 or m7 opened with the given counts, which hold the vote it is opened with. */
    private DiscussDetailActivity opened(Appraisable counts, Appraise vote) {
        // The runtime type of counts picks both the message (m7 for salary, m6 for overtime) and
        // the intent extra that carries the starting vote.
        final boolean salary = counts instanceof SalaryAppraise;
        final BaseMessage m = server(salary ? "m7" : "m6");
        if (salary) {
            ((SalaryAppraiseMessage) m).setAppraisable((SalaryAppraise) counts);
        } else {
            ((OverTimeAppraiseMessage) m).setAppraisable((OverTimeAppraise) counts);
        }
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("EXTRA_BASE_MESSAGE", m)
                .putExtra(salary ? "EXTRA_SALARY_MESSAGE_APPRAISE" : "EXTRA_OVERTIME_MESSAGE_APPRAISE", vote);
        // Unlike open, this does not wait for replies, because the header tests read only the
        // counts held in the activity.
        return Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
    }

    /** Taps the buttons, then gives the frequently/sometimes/never counts the header reported. */
    private String overtime(int frequently, int sometimes, int never, Appraise vote, int... taps) {
        // OverTimeAppraise takes its counts in the order never, sometimes, frequently, which is
        // the reverse of this helper's parameters.
        final DiscussDetailActivity a = opened(new OverTimeAppraise(never, sometimes, frequently), vote);
        for (int tap : taps) {
            a.findViewById(tap).performClick();
        }
        // Reads the activity's own counts rather than the server's, so the tap's effect is checked
        // straight away.
        return a.overTimeAppraise.getFrequntly() + "/" + a.overTimeAppraise.getSometimes() + "/"
                + a.overTimeAppraise.getNever();
    }

    @Test
    public void overtimeHeaderReportsTheCountsAfterTheVote() {
        // As traced for the first case: the counts start at 3/2/1 with the vote on frequently.
        // Tapping never moves it there (2/2/2), and tapping never again withdraws it (2/2/1).
        final int f = R.id.overtime_button_frequently, s = R.id.overtime_button_sometimes, n = R.id.overtime_button_never;
        // frequently, never, never | sometimes, never, never | frequently, never, sometimes | none, frequently
        assertEquals("2/2/1 3/1/1 2/3/1 1/0/0", overtime(3, 2, 1, Appraise.OT_FREQUNTLY, n, n) + " "
                + overtime(3, 2, 1, Appraise.OT_SOMETIMES, n, n) + " " + overtime(3, 2, 1, Appraise.OT_FREQUNTLY, n, s)
                + " " + overtime(0, 0, 0, null, f));
    }

    /** Taps higher, then gives the higher/lower counts the header reported. */
    private String salary(int higher, int lower, Appraise vote) {
        // A single tap on higher either withdraws an existing higher vote or casts a new one.
        final DiscussDetailActivity a = opened(new SalaryAppraise(higher, lower), vote);
        a.findViewById(R.id.tv_higher).performClick();
        return a.salaryAppraise.getHigher() + "/" + a.salaryAppraise.getLower();
    }

    @Test
    public void salaryHeaderWithdrawsTheOnlyVoteAndCountsAFirstVote() {
        // The only higher vote is withdrawn, so 1/0 becomes 0/0. With no vote held, the tap counts
        // a first vote, so 0/0 becomes 1/0.
        assertEquals("0/0", salary(1, 0, Appraise.SALARY_HIGHER));
        assertEquals("1/0", salary(0, 0, null));
    }

    @Test
    public void repliesLoadMoreAndRefreshFromTheFirstPage() {
        // m1 already has one reply. With 20 more it has 21, which at 10 per page makes three
        // pages.
        for (int i = 0; i < 20; i++) { // 21 replies: three pages
            ok(new SendReplyRequestData(new MessageId("m1"), "回复" + i));
        }
        final DiscussDetailActivity a = open("m1");
        assertEquals(10, a.replyAdapter.getCount());
        // Taps the list's load-more footer through a helper shared with the fragment test.
        com.velbevex.pandaria.activity.DiscussFragmentTest.tapFooter(a.repliesListView);
        idleUntil(() -> a.replyAdapter.getCount() == 20);
        // Index 0 holds the reply m1 already had, so index i+1 holds "回复"+i and index 19 holds
        // "回复18".
        assertEquals("回复18", a.replyAdapter.getItem(19).getContent());
        // A refresh replaces the 20 loaded rows with the first page of 10 again, rather than
        // appending.
        a.requestReplies(DiscussDetailActivity.RequestMode.REFRESH_MODE);
        idleUntil(() -> a.replyAdapter.getCount() != 20);
        assertEquals(10, a.replyAdapter.getCount());
    }
}
