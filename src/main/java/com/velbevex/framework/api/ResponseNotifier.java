package com.velbevex.framework.api;

import java.util.List;

/**
 * Delivers one response to each listener. The list is a copy taken when the request left
 * pendingRequests, so listeners attached later are not included.
 */
final class ResponseNotifier implements Runnable {
    /**
     * list of listeners.
     */
    private final List listeners;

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
    ResponseNotifier(final ApiRequestManager apiRequestManager, final List listeners2,
                     final ApiRequest apiRequest, final ApiResponse apiResponse) {
        this.manager = apiRequestManager;
        this.listeners = listeners2;
        this.request = apiRequest;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        for (final Object obj : this.listeners) {
            ((ApiListener) obj).onResponse(this.request, this.response);
        }
    }
}
