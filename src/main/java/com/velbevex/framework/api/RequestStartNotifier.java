/*
 * Runnable posted to the main thread when listeners are attached from another thread; running it
 * calls onAttached on each listener in the given set.
 */
package com.velbevex.framework.api;

import java.util.Set;

final class RequestStartNotifier implements Runnable {
    /**
     * リスナーセット.
     */
    private final Set<ApiListener> listeners;

    /**
     * request.
     */
    private final ApiRequest request;

    final ApiRequestManager manager;

    /**
     * コンストラクタ.
     */
    RequestStartNotifier(final ApiRequestManager apiRequestManager, final Set<ApiListener> listeners,
                         final ApiRequest request) {
        this.manager = apiRequestManager;
        this.listeners = listeners;
        this.request = request;
    }

    @Override
    public final void run() {
        for (final ApiListener listener : this.listeners) {
            listener.onAttached();
        }
    }
}
