/*
 * Checks the discussion list of followed companies against the stub server. The test follows two
 * companies, opens the right segment of the discussion tab, and then drives rows, like, refresh,
 * load more and the detail screen. It reads the server's own state through direct requests to
 * confirm what the taps sent.
 */
package com.velbevex.pandaria.activity.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.DiscussFragmentTest;
import com.velbevex.pandaria.activity.DiscussTabFragment;
import com.velbevex.pandaria.activity.DiscussTabFragmentTest;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.SendMessageRequestData;
import com.velbevex.pandaria.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Discussions of the followed companies: rows, like, refresh, load more, detail sync. */
public class CompanyDiscussFragmentTest extends StubServerTestBase {

    /**
     * Asks the stub server itself for the followed companies' messages and returns the one at
     * index, so a check does not rest on what the screen shows.
     */
    private BaseMessage serverMessage(int index) {
        return this.<FollowingCompanyMessagesResponseData>ok(new FollowingCompanyMessagesRequestData()).getMessages().get(index);
    }

    @Test
    public void followedCompaniesMessages() {
        ok(new FollowCompanyRequestData(new CompanyId("c01"), true));
        ok(new FollowCompanyRequestData(new CompanyId("c13"), true));
        final DiscussTabFragment tab = DiscussTabFragmentTest.openTab();
        tab.activity.findViewById(R.id.segment_button_right).performClick();
        // Runs the segment's pending fragment transaction now, so that the child fragment can be
        // looked up.
        tab.getChildFragmentManager().executePendingTransactions();
        final CompanyDiscussFragment f = (CompanyDiscussFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_discuss);
        idleUntil(() -> f.adapter.getCount() == 2);
        assertEquals("蓝海科技", ((TextView) DiscussFragmentTest.row(f.listView, 0)
                .findViewById(R.id.company_detail_appraise_company_name)).getText().toString());

        DiscussFragmentTest.row(f.listView, 0).findViewById(R.id.company_detail_appraise_likes).performClick();
        idleUntil(() -> serverMessage(0).isLiked());
        assertTrue(serverMessage(0).isLiked());

        // Nine new posts to c01 bring the server's total to 2 + 9 = 11; the refresh shows the
        // first 10, and load more must fetch the 11th.
        for (int i = 0; i < 9; i++) {
            final SendMessageRequestData post = new SendMessageRequestData("蓝海" + i);
            post.setRole(Role.STAFF);
            post.setCompanyId(new CompanyId("c01"));
            ok(post);
        }
        DiscussFragmentTest.pull(f.listView);
        idleUntil(() -> f.adapter.getCount() == 10);
        StubServer.get().failNext(ApiServiceMeta.FOLLOWING_COMPANIES_MESSAGES); // a failed load more can be tried again
        DiscussFragmentTest.tapFooter(f.listView);
        // Lets the failing request finish, so the second tap is a fresh try.
        idleUntilAnswered();
        DiscussFragmentTest.tapFooter(f.listView);
        idleUntil(() -> f.adapter.getCount() == 11);
        assertEquals(11, f.adapter.getCount());

        // the overtime message, opened and voted on, shows the vote on return
        f.listView.performItemClick(DiscussFragmentTest.row(f.listView, 10), 11, 0);
        final Intent open = shadowOf(f.activity).getNextStartedActivityForResult().intent;
        // The detail is built from the intent the list started for a result.
        final ActivityController<DiscussDetailActivity> detail = Robolectric.buildActivity(DiscussDetailActivity.class, open).setup();
        detail.get().findViewById(R.id.overtime_button_sometimes).performClick();
        detail.get().findViewById(R.id.back).performClick();
        // The detail's result is handed back by hand; the row then carries both the user's vote
        // and a count that includes it.
        shadowOf(f.activity).receiveResult(open, shadowOf(detail.get()).getResultCode(), shadowOf(detail.get()).getResultIntent());
        assertEquals(Appraise.OT_SOMETIMES, ((OverTimeAppraiseMessage) f.adapter.getItem(10)).getAppraisable().getMyAppraise());
        assertEquals(9, ((OverTimeAppraiseMessage) f.adapter.getItem(10)).getAppraisable().getSometimes());
    }
}
