/*
 * Runs ApiExecutor.execute synchronously against the stub server's endpoints and checks which
 * exception each failing call leaves in the ApiResponse. A server error reply becomes an
 * ApiException carrying its reason code. An empty or unreadable body maps to the shared
 * UNKNOWN_ERROR or GSON_ERROR constants, compared by identity. A port with no listener yields an
 * IOException. The post helper fixes method, response type and request data, so each case varies
 * only the URL.
 */
package com.velbevex.framework.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.api.HttpMethod;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesResponseData;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiExecutor's error paths, against the stand-in server (stubs/server) that TestMyApplication starts. */
@RunWith(RobolectricTestRunner.class)
public class ApiExecutorTest {

    /**
     * Every call here expects GetCompaniesResponseData, so any body that is not a company list
     * drives the executor down an error path.
     */
    private static ApiResponse post(String url) {
        return ApiExecutor.execute(new ApiRequest(url, HttpMethod.POST, GetCompaniesResponseData.class, new GetCompaniesRequestData()));
    }

    @Test
    public void errorReplyIsReadAsItsApiException() {
        // an encrypted request's error reply comes back plain
        final ApiResponse response = ApiExecutor.execute(ApiRequestHelper.createRequest(new CompanyDetailRequestData(new CompanyId("c99"))));
        // The cast assumes the error is an ApiException; any other type fails the test with a
        // ClassCastException rather than an assertion.
        final ApiException e = (ApiException) response.getException();
        assertEquals(ApiException.ReasonCode.INVALID_PARAMETER, e.getReasonCode());
        // The reason doubles as the assertion message, so a failure prints the server's text,
        // which must name the company id that was sent.
        assertTrue(e.getReason(), e.getReason().contains("c99"));
    }

    @Test
    public void nullRequestDataIsSent() {
        // The request data is null, yet the expected reply is the server's REQUEST_FORMAT_ERROR,
        // so execute must still send the request instead of failing locally.
        final ApiResponse response = ApiExecutor.execute(new ApiRequest(ApiConfig.server.apiUrl + "company/list", HttpMethod.POST,
                GetCompaniesResponseData.class, null));
        assertEquals(ApiException.ReasonCode.REQUEST_FORMAT_ERROR, ((ApiException) response.getException()).getReasonCode());
    }

    @Test
    public void emptyBodyIsAnUnknownError() {
        // assertSame requires the executor to return the very UNKNOWN_ERROR constant, not an equal
        // ApiException.
        assertSame(ApiException.UNKNOWN_ERROR, post(ApiConfig.server.apiUrl + "no/such").getException());
    }

    @Test
    public void unreadableJsonIsAGsonError() {
        // A media URL answers with image bytes rather than JSON, so parsing the body into
        // GetCompaniesResponseData fails.
        assertSame(ApiException.GSON_ERROR, post(ApiConfig.server.mediaUrl + "image_180x180/logo-1").getException());
    }

    @Test
    public void closedPortIsAnIOException() throws IOException {
        final int port;
        // Port 0 lets the system pick a free loopback port; the try block closes the socket before
        // the request, leaving that port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // instanceof accepts any IOException subclass, such as the one a refused connection
        // raises.
        assertTrue(post("http://127.0.0.1:" + port + "/api/company/list").getException() instanceof IOException);
    }
}
