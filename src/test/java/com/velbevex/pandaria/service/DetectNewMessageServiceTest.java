/*
 * Runs DetectNewMessageService under Robolectric against the shared test server and reads what it
 * broadcast from the shadow application. One test covers three states in turn: logged out, a user
 * with unread replies, and a newly registered user.
 */
package com.velbevex.pandaria.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.request.user.RegistrationRequestData;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The unread check: asked only while logged in, answered with an unread or no-unread broadcast. */
public class DetectNewMessageServiceTest extends StubServerTestBase {

    private static List<Intent> sent() {
        // All broadcasts since the test began, in order, so indexes count across the steps of a
        // test.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void broadcastsUnreadWhileLoggedInAndAsksAgainAMinuteLater() {
        Robolectric.buildService(DetectNewMessageService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sent().size()); // logged out: nothing asked

        login("13800000001", "secret1"); // the seed holds replies u1 has not read
        // Advancing the looper clock by a minute runs the service's next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The reply comes back through the API threads, so the looper is spun until the broadcast
        // appears.
        idleUntil(() -> !sent().isEmpty());
        assertEquals(Broadcasts.unreadMessage, sent().get(0).getAction());

        // Registration comes first so that the login below succeeds; the next check then carries
        // the new user's session.
        ok(new RegistrationRequestData("13900000007", "secret7"));
        login("13900000007", "secret7"); // a new user has nothing unread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        idleUntil(() -> sent().size() == 2);
        assertEquals(Broadcasts.noUnreadMessage, sent().get(1).getAction());
    }
}
