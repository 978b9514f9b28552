/*
 * Looks at the Content-Encoding of each response entity. When any element of it names gzip, the
 * entity is replaced by a GzipEntity wrapper; all other responses pass through unchanged.
 */
package com.velbevex.framework.api;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Wraps a gzip-encoded response entity in GzipEntity, so readers get the decompressed body.
 */
final class ApiResponseInterceptor implements HttpResponseInterceptor {

    @Override
    public final void process(final HttpResponse response, final HttpContext context) {
        final HttpEntity entity = response.getEntity();
        // A response with no entity, or an entity with no Content-Encoding, ends up null here and
        // is left as it is.
        final Header encoding = entity != null ? entity.getContentEncoding() : null;
        if (encoding != null) {
            // One header can list several codings, e.g. "gzip, identity". The match ignores case,
            // and return stops at the first gzip element so the entity is wrapped only once.
            for (final HeaderElement element : encoding.getElements()) {
                if ("gzip".equalsIgnoreCase(element.getName())) {
                    response.setEntity(new GzipEntity(entity));
                    return;
                }
            }
        }
    }
}
