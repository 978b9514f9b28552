/*
 * Each test builds MainActivity, switches its FragmentTabHost to the "more" tab and idles the main
 * looper so the fragment's view exists. Clicks are checked through the next intent the activity
 * started, resolved to a class. Login state comes from login() followed by a loginSuccess
 * broadcast; unread state comes from the unreadMessage and noUnreadMessage broadcasts. Each
 * broadcast is idled so receivers run before the assertions.
 */
package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.login.LoginActivity;
import com.velbevex.pandaria.activity.more.AboutUsActivity;
import com.velbevex.pandaria.activity.more.FeedBackActivity;
import com.velbevex.pandaria.activity.more.MyMessageActivity;
import com.velbevex.pandaria.activity.more.OurStoryActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The more tab inside the home screen: its rows, status row, logout dialog and unread dot. */
public class MoreFragmentTest extends StubServerTestBase {

    private MainActivity main;

    private View moreTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("more");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns the fragment's root view, which all row lookups in the tests search.
        return main.getSupportFragmentManager().findFragmentByTag("more").getView();
    }

    private Class<?> opened(View tab, int id) {
        tab.findViewById(id).performClick();
        // getNextStartedActivity takes intents in start order, so each call must directly follow
        // its own click.
        return classOf(shadowOf(main).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown as an AssertionError, so a missing class fails the test without a throws
            // clause on callers.
            throw new AssertionError(e);
        }
    }

    @Test
    public void tabOpensWhileTheHomeScreenFinishes() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is already finishing before the tab switch, yet the more fragment must
        // still create its view.
        main.finish();
        ((android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("more");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("more").getView());
    }

    @Test
    public void rowsOpenTheirScreensAndStatusRowLogsIn() {
        final View tab = moreTab();
        assertNotNull(((ImageView) tab.findViewById(R.id.storyImage)).getDrawable()); // the story banner
        assertEquals(OurStoryActivity.class, opened(tab, R.id.ourStoryLayout));
        assertEquals(MyMessageActivity.class, opened(tab, R.id.myMessageLayout));
        assertEquals(FeedBackActivity.class, opened(tab, R.id.feedback));
        assertEquals(AboutUsActivity.class, opened(tab, R.id.aboutUs));
        // Logged out, the status row shows the login text and opens LoginActivity.
        assertEquals(main.getString(R.string.login), ((TextView) tab.findViewById(R.id.status)).getText().toString());
        assertEquals(LoginActivity.class, opened(tab, R.id.status));
    }

    @Test
    public void loginBroadcastShowsLogoutAndConfirmLogsOut() {
        final View tab = moreTab();
        final TextView status = (TextView) tab.findViewById(R.id.status);
        login("13800000001", "secret1");
        // The row switches to the logout text once the loginSuccess broadcast has been delivered.
        broadcast(Broadcasts.loginSuccess);
        assertEquals(main.getString(R.string.logout), status.getText().toString());

        status.performClick();
        // The status click while logged in shows a dialog, which getLatestDialog returns.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirm must log out through UserManager, dismiss the dialog and set the row back to the
        // login text.
        dialog.findViewById(R.id.dlg_btn_confirm).performClick();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        assertFalse(dialog.isShowing());
        assertEquals(main.getString(R.string.login), status.getText().toString());
    }

    private void broadcast(String action) {
        main.sendBroadcast(new Intent(action));
        // The broadcast is delivered through the main looper, so idling runs the receivers before
        // the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void unreadBroadcastsToggleDotAndBadge() {
        final View dot = moreTab().findViewById(R.id.redDotImageView);
        // Robolectric's TabHost keeps the tab indicators as its own children, the more tab last
        final android.view.ViewGroup host = (android.view.ViewGroup) main.findViewById(android.R.id.tabhost);
        // The host's last child is the more tab's indicator, which holds the badge.
        final View badge = host.getChildAt(host.getChildCount() - 1).findViewById(R.id.more_badge);
        broadcast(Broadcasts.unreadMessage);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(View.VISIBLE, badge.getVisibility());
        broadcast(Broadcasts.noUnreadMessage);
        // noUnreadMessage hides both views with GONE rather than INVISIBLE.
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
    }
}
