/*
 * Exposes a gzip-compressed HTTP entity decompressed: each getContent call opens a new
 * GZIPInputStream on the wrapped content, and the length is reported as unknown.
 */
package com.velbevex.framework.api;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

final class GzipEntity extends HttpEntityWrapper {
    /**
     * コンストラクタ.
     * @param wrapped WrappedEntity
     */
    public GzipEntity(final HttpEntity wrapped) {
        super(wrapped);
    }

    @Override
    public InputStream getContent() {
        try {
            final InputStream wrappedin = this.wrappedEntity.getContent();
            return new GZIPInputStream(wrappedin);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public long getContentLength() {
        // length of ungzipped content is not known
        return -1;
    }

    /**
     * 受け取ったthrowableを検査例外のまま再throwする.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // The generic cast lets a checked exception from opening the stream propagate although
        // getContent declares none.
        throw (T) t;
    }
}
