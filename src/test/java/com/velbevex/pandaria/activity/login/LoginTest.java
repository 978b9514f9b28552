/*
 * Runs the login and registration screens against the stub server and reads back the toast each
 * submit leads to. ToastUtil keeps its current toast view in a private static field, currentView.
 * toast reads and then clears that field, and peekToast reads it without clearing it. submit uses
 * both: it clears any leftover toast, clicks, polls until a toast appears or three seconds pass,
 * and returns that toast's text or null. The tests then check the session UserManager keeps by
 * making an authenticated request through ok.
 */
package com.velbevex.pandaria.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesResponseData;
import com.velbevex.pandaria.manager.UserManager;
import com.velbevex.pandaria.util.ToastUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in and register through their screens against the stub server. */
public class LoginTest extends StubServerTestBase {

    /** The text of the toast ToastUtil shows now (it keeps it in a private field), then forgets it. */
    static String toast() {
        // Runs the main looper's pending tasks first, so a toast posted from a callback has been
        // stored before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            final Field f = ToastUtil.class.getDeclaredField("currentView");
            f.setAccessible(true);
            final TextView view = (TextView) f.get(null);
            // Clearing the field means the next read sees only a toast shown after this call.
            f.set(null, null);
            // Returns null when no toast is current.
            return view == null ? null : view.getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the server's answer (the page's wait view shows until then). */
    private static String submit(Activity a, int button) {
        // Discards a toast left over from an earlier step, so the wait below cannot end on a stale
        // message.
        toast();
        a.findViewById(button).performClick();
        final long end = System.currentTimeMillis() + 3000;
        // The wall-clock limit keeps the wait bounded when a step shows no toast. In that case
        // toast() returns null and the assertion fails instead of hanging.
        idleUntil(() -> System.currentTimeMillis() > end || peekToast());
        return toast();
    }

    /**
     * Unlike toast(), this leaves the field as it is, so it can be polled repeatedly.
     */
    private static boolean peekToast() {
        try {
            final Field f = ToastUtil.class.getDeclaredField("currentView");
            f.setAccessible(true);
            return f.get(null) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loginChecksRefusesWrongPasswordAndKeepsSession() {
        final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password field is a text field with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) a.findViewById(R.id.login_passwordEditText)).getInputType());
        // A number starting with 2 is refused for its prefix before any request is sent.
        type(a, R.id.login_phoneEditText, "23800000001");
        type(a, R.id.login_passwordEditText, "secret1");
        assertEquals(a.getString(R.string.invalidPhonePrefix), submit(a, R.id.login_button));
        // Seven digits is too short.
        type(a, R.id.login_phoneEditText, "1380000");
        assertEquals(a.getString(R.string.shortPhone), submit(a, R.id.login_button));
        type(a, R.id.login_phoneEditText, "13800000001");
        // A five-character password is too short. The phone, now 11 digits, passes its checks.
        type(a, R.id.login_passwordEditText, "12345");
        assertEquals(a.getString(R.string.shortPassword), submit(a, R.id.login_button));
        type(a, R.id.login_passwordEditText, "secret2");
        // Both inputs pass local checks, but the server refuses the wrong password and no session
        // is kept.
        assertEquals(a.getString(R.string.loginFailed), submit(a, R.id.login_button));
        assertFalse(UserManager.INSTANCE.isLoggedIn());

        type(a, R.id.login_passwordEditText, "secret1");
        assertEquals(a.getString(R.string.toast_login_success), submit(a, R.id.login_button));
        // The activity finishes only after a delay following the success toast, so the looper is
        // advanced two seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        assertTrue(a.isFinishing());
        // the kept session (token, key) is the user's: the server answers with u1's 3 discussions
        assertEquals(3, this.<MyMessagesResponseData>ok(new MyMessagesRequestData()).getMessages().size());
    }

    @Test
    public void registerChecksRefusalsSuccessAndBackToLogin() {
        final RegistrationActivity a = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(a, R.id.setUserNametext, "13800000001");
        type(a, R.id.setPasswordtext, "secret9");
        type(a, R.id.secondSetPasswordtext, "secret8");
        // Differing confirmation passwords are caught locally.
        assertEquals(a.getString(R.string.toast_password_not_match), submit(a, R.id.submit));
        type(a, R.id.secondSetPasswordtext, "secret9");
        // The server refuses to register 13800000001, the number the login test signs in with.
        assertEquals(a.getString(R.string.registeredFailed), submit(a, R.id.submit));
        assertFalse(UserManager.INSTANCE.isLoggedIn());

        type(a, R.id.setUserNametext, "13900000009");
        // Success is awaited by finishing here rather than by a toast.
        a.findViewById(R.id.submit).performClick();
        idleUntil(a::isFinishing);
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        // The new session belongs to the new user, who owns no discussions yet.
        assertEquals(0, this.<MyMessagesResponseData>ok(new MyMessagesRequestData()).getMessages().size());

        final RegistrationActivity b = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The back button starts the login screen and finishes the registration screen.
        b.findViewById(R.id.back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
