/*
 * Gives each server test a common start and a blocking way to call the API. Before every test it
 * waits out replies still in flight, logs the user out and resets the server, in that order.
 * call() submits through ApiRequestManager.INSTANCE and spins the main looper, where the listener
 * runs, until a reply is recorded. ok() turns an error reply into a test failure and returns the
 * typed data. login() also stores the user, token and the request's cipher in
 * UserManager.INSTANCE, which later requests share.
 */
package com.velbevex.pandaria.api;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbevex.framework.api.ApiListener;
import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.framework.executor.ExecutorManager;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;
import com.velbevex.pandaria.common.bean.request.user.LoginRequestData;
import com.velbevex.pandaria.common.bean.request.user.LoginResponseData;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.manager.UserManager;
import com.velbevex.pandaria.stub.StubServer;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sends requests the app's way (ApiRequestHelper, ApiRequestManager) to the stand-in server that
 * TestMyApplication starts, each test from the seed and logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTestBase {

    @Before
    public void fromSeed() {
        // A request an earlier test left in flight must not land after the reset.
        idleUntilAnswered();
        UserManager.INSTANCE.logout();
        StubServer.get().reset();
    }

    /**
     * The one-element array lets the anonymous listener hand the reply out to this method. Nothing
     * else waits for the reply, so the test thread must spin the looper itself.
     */
    private ApiResponse call(ApiRequest request) {
        final ApiResponse[] result = new ApiResponse[1];
        ApiRequestManager.INSTANCE.submit(request, new ApiListener() {
            @Override
            public void onAttached() {
            }

            @Override
            public void onResponse(ApiRequest r, ApiResponse response) {
                result[0] = response;
            }
        });
        idleUntil(() -> result[0] != null);
        // The wait in idleUntil gives up after 20 s without failing, so a missing reply surfaces
        // here as an assertion.
        assertNotNull("no response", result[0]);
        return result[0];
    }

    /** Runs the main looper, where replies arrive, until done holds or 20 s pass. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, so a request that never answers ends
        // the loop instead of hanging the run.
        final long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the API threads a turn to finish and post to the looper between idles.
            Thread.yield();
        }
    }

    /**
     * Runs the main looper until every request the app sent has its reply, and the API threads,
     * which post the replies after leaving the pending map, are done.
     */
    public static void idleUntilAnswered() {
        final Map<?, ?> pending;
        final ThreadPoolExecutor api;
        try {
            // Both fields are private and read by reflection. If either is renamed, every test
            // fails here with an AssertionError.
            final Field pendingField = ApiRequestManager.class.getDeclaredField("pendingRequests");
            pendingField.setAccessible(true);
            pending = (Map<?, ?>) pendingField.get(ApiRequestManager.INSTANCE);
            final Field executor = ExecutorManager.class.getDeclaredField("apiExecutor");
            executor.setAccessible(true);
            api = (ThreadPoolExecutor) executor.get(ExecutorManager.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idleUntil(() -> {
            // The map is read while holding the manager's own monitor, so a change made under that
            // lock is never seen half done.
            synchronized (ApiRequestManager.INSTANCE) {
                // An empty map alone is not enough, since a thread may still be about to post its
                // reply; no active task and an empty queue are needed too.
                return pending.isEmpty() && api.getActiveCount() == 0 && api.getQueue().isEmpty();
            }
        });
        // Runs replies posted by threads that finished just before the condition held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * T is taken from the caller's assignment target; the request is built exactly as the app
     * builds it.
     */
    protected <T extends ApiResponseData> T ok(ApiRequestData data) {
        return ok(ApiRequestHelper.createRequest(data));
    }

    private <T extends ApiResponseData> T ok(ApiRequest request) {
        final ApiResponse response = call(request);
        if (response.hasError()) {
            // The request's exception becomes the cause, so the failure shows the server's reason.
            throw new AssertionError("error reply", response.getException());
        }
        return response.getApiResponseData();
    }

    /** As AuthedUserResponseActivity does: the login request's AES key becomes the session key. */
    protected void login(String mobile, String password) {
        // The request object is kept because its encrypter is needed after the call.
        final ApiRequest request = ApiRequestHelper.createRequest(new LoginRequestData(mobile, password));
        final LoginResponseData data = ok(request);
        // The cast assumes the login request was encrypted with an AesCipher.
        UserManager.INSTANCE.saveUser(data.getUser(), data.getToken(), (AesCipher) request.getEncrytper());
    }
}
