/*
 * Runnable that ApiRequestTask posts through MainThread after a call ends, delivering the same
 * request and ApiResponse to each listener in list order. The list is a copy taken under the
 * manager's lock, so later changes to pendingRequests do not affect it.
 */
package com.velbevex.framework.api;

import java.util.List;

final class ResponseNotifier implements Runnable {
    /**
     * list of listeners.
     */
    private final List<ApiListener> listeners;

    /**
     * api request.
     */
    private final ApiRequest request;

    /**
     * api response.
     */
    private final ApiResponse response;

    final ApiRequestManager manager;

    /**
     * コンストラクタ.
     */
    ResponseNotifier(final ApiRequestManager apiRequestManager, final List<ApiListener> listeners,
                     final ApiRequest apiRequest, final ApiResponse apiResponse) {
        this.manager = apiRequestManager;
        this.listeners = listeners;
        this.request = apiRequest;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        for (final ApiListener listener : this.listeners) {
            listener.onResponse(this.request, this.response);
        }
    }
}
