/*
 * Adds an Accept-Encoding: gzip header to outgoing Apache HttpClient requests that lack one.
 * ApiResponseInterceptor reverses the compression on the way back.
 */
package com.velbevex.framework.api;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks the server for a gzip-compressed response.
 */
final class ApiRequestInterceptor implements HttpRequestInterceptor {

    @Override
    public final void process(final HttpRequest request, final HttpContext context) {
        // The check keeps any encoding the caller already chose, because addHeader would otherwise
        // send a second, conflicting value.
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
    }
}
