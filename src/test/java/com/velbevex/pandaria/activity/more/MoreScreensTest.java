/*
 * Runs the feedback screen, the about-us screen and an expired session against the stub server.
 * The feedback test checks that the screen refuses short text and that the server stores the
 * fields it is sent. The about-us tests wait for the version request to fill downloadUrl, then
 * compare the installed versionCode with the server's. Lowering the installed code through the
 * package manager shadow is what turns the update button into a download link. The last test shows
 * that any authenticated request made after the server has forgotten the session logs the user out
 * and opens the login screen.
 */
package com.velbevex.pandaria.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.login.LoginActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.request.user.FeedbackRequestData;
import com.velbevex.pandaria.manager.UserManager;
import com.velbevex.pandaria.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback, about us and an expired session, through their screens. */
public class MoreScreensTest extends StubServerTestBase {

    @Test
    public void feedbackChecksLengthThenIsStoredAndCloses() {
        // The company name extra is passed as an explicit null, and the stored feedback keeps that
        // null.
        final FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                        .putExtra("STR_FEEDBACK_COMPANY_NAME", (String) null)).setup().get();
        // The send action lives in the view with id clear, which shows the send label.
        final TextView send = (TextView) a.findViewById(R.id.clear);
        assertEquals(a.getString(R.string.s_title_btn_send), send.getText().toString());
        ((TextView) a.findViewById(R.id.feedback_name)).setText("0123456789");
        ((TextView) a.findViewById(R.id.feedback_infomation)).setText("me@example.com");
        // Ten characters of feedback is refused with a toast, and the screen stays open.
        send.performClick();
        assertEquals(a.getString(R.string.kFmInputCheck), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((TextView) a.findViewById(R.id.feedback_name)).setText("0123456789A");
        // Eleven characters is accepted, so feedback must be longer than ten characters.
        send.performClick();
        idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // The stub server records feedback in arrival order, and this is the first entry.
        final FeedbackRequestData stored = StubServer.get().feedback().get(0);
        assertEquals("0123456789A", stored.getContent());
        assertEquals("me@example.com", stored.getContactInformation());
        assertNull(stored.getCompanyName());
    }

    @Test
    public void aboutUsShowsVersionsAndUpdateOpensDownload() {
        final AboutUsActivity same = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // downloadUrl is set only when the version request answers, so its being non-null marks
        // that answer.
        idleUntil(() -> same.downloadUrl != null);
        assertEquals(same.getString(R.string.kFmNoSomething), same.update.getText().toString());
        same.update.performClick(); // the server's version is the installed one: no update
        assertNull(shadowOf(same).getNextStartedActivity());
        // the installed build is older than the server's (seed versionCode 1)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // The activity is built after the package info is changed, so it reads versionCode 0 and
        // sees the server's version as newer.
        final AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Both the installed and the server's version name read "1.0", so the choice to offer an
        // update rests only on versionCode.
        assertEquals("1.0", ((TextView) a.findViewById(R.id.as_version_text)).getText().toString());
        final TextView update = (TextView) a.findViewById(R.id.as_update);
        idleUntil(() -> a.downloadUrl != null);
        assertEquals("1.0", ((TextView) a.findViewById(R.id.as_get_version)).getText().toString());
        assertEquals(a.getString(R.string.update), update.getText().toString());
        update.performClick();
        final Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download link is built from the stub server's origin.
        assertEquals(StubServer.get().origin() + "/download/seed.json", view.getDataString());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        login("13800000001", "secret1");
        StubServer.get().reset(); // the server forgets every session
        // Opening this screen sends a request with the old token. The failed answer is what logs
        // the user out.
        final AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        idleUntil(() -> !UserManager.INSTANCE.isLoggedIn());
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // The logout also starts the login screen from the activity that made the request.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
