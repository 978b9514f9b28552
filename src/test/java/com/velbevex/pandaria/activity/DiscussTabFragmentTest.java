/*
 * Builds the home activity, switches its tab host to the discuss tab and waits for the
 * latest-discussions list; DiscussFragmentTest reuses openTab for the same setup. The test follows
 * a company before opening the tab, then toggles the two segment buttons. It checks that only one
 * of the two list fragments is added at a time, and that publish starts CreateDiscussActivity.
 */
package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.CompanyDiscussFragment;
import com.velbevex.pandaria.activity.discuss.CreateDiscussActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The discuss tab's two segments swap the list below; publish opens the post screen. */
public class DiscussTabFragmentTest extends StubServerTestBase {

    /** Opens the discuss tab of the home screen and waits for its first list. */
    public static DiscussTabFragment openTab() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("discuss");
        // Runs the tab switch's fragment transaction now, so findFragmentByTag below can find the
        // fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        final DiscussTabFragment tab = (DiscussTabFragment) main.getSupportFragmentManager().findFragmentByTag("discuss");
        // The adapter is created asynchronously, so the poll keeps waiting while it is null or
        // holds one item or fewer.
        idleUntil(() -> tab.discussFragment.adapter != null && tab.discussFragment.adapter.getCount() > 1);
        return tab;
    }

    @Test
    public void segmentsSwapListsAndPublishOpensPostScreen() {
        // The follow is stored on the server before any fragment loads, so both lists start from
        // it.
        ok(new FollowCompanyRequestData(new CompanyId("c07"), true));
        final DiscussTabFragment tab = openTab();
        assertEquals(8, tab.discussFragment.adapter.getCount());

        tab.activity.findViewById(R.id.segment_button_right).performClick();
        final CompanyDiscussFragment company = tab.companyDiscussFragment;
        // Waits until the swap's transaction has run and the company fragment has made its view.
        idleUntil(() -> company.isVisible() && company.getView() != null);
        // The left fragment must be removed (isAdded is false), not merely hidden.
        assertTrue(company.isVisible() && !tab.discussFragment.isAdded());

        tab.activity.findViewById(R.id.segment_button_left).performClick();
        idleUntil(() -> tab.discussFragment.isVisible());
        // Swapping back removes the company fragment in the same way.
        assertTrue(tab.discussFragment.isVisible() && !company.isAdded());

        tab.activity.findViewById(R.id.titlebar_publish).performClick();
        final Intent next = shadowOf(tab.activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CreateDiscussActivity.class.getName(), next.getComponent().getClassName());
    }
}
