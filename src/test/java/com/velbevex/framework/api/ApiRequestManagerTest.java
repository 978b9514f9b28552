/*
 * Checks that ApiRequestManager.submit does not resend a request equal to one still in flight. A
 * local HttpServer counts its hits and delays each reply. Two listeners are submitted back to
 * back; both must receive the same ApiResponse object, with no error, from a single hit. The test
 * idles the main looper in a poll loop so the listener callbacks can run, giving up after ten
 * seconds.
 */
package com.velbevex.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velbevex.pandaria.common.api.HttpMethod;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestManagerTest {

    @Test
    public void identicalInFlightRequestIsNotSentAgainAndItsListenerJoins() throws Exception {
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/company/list", exchange -> {
            hits.incrementAndGet();
            try {
                Thread.sleep(300); // keeps the first request in flight
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the handler still writes its reply.
                Thread.currentThread().interrupt();
            }
            byte[] body = "{\"companies\":[]}".getBytes("UTF-8");
            // The exact body length is announced, so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/company/list";
            List<ApiResponse> responses = new ArrayList<>();
            // Each pass builds a new ApiRequest and new GetCompaniesRequestData with the same URL,
            // method and response type, so the manager must treat distinct but equal requests as
            // identical.
            for (int i = 0; i < 2; i++) {
                ApiRequestManager.INSTANCE.submit(new ApiRequest(url, HttpMethod.POST, GetCompaniesResponseData.class,
                        new GetCompaniesRequestData()), new ApiListener() {
                    @Override
                    public void onAttached() {
                    }

                    @Override
                    public void onResponse(ApiRequest request, ApiResponse response) {
                        // This list is only read after the main looper is idled below, which is
                        // where these callbacks get a chance to run.
                        responses.add(response);
                    }
                });
            }
            long deadline = System.currentTimeMillis() + 10000;
            while (responses.size() < 2 && System.currentTimeMillis() < deadline) {
                // Idling the main looper runs any queued callbacks; the 20 ms sleep gives the
                // background request and the 300 ms handler time to progress between polls.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(2, responses.size());
            // One hit shows the second submit joined the first instead of sending its own request.
            assertEquals(1, hits.get());
            // Same instance, not just an equal one: the joined listener is handed the first
            // request's response.
            assertSame(responses.get(0), responses.get(1));
            assertFalse(responses.get(0).hasError());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
