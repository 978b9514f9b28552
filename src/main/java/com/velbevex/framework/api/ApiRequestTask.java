package com.velbevex.framework.api;

import com.velbevex.framework.util.MainThread;

import java.util.ArrayList;
import java.util.Set;

final class ApiRequestTask implements Runnable {
    /**
     * api request.
     */
    private ApiRequest request;

    final ApiRequestManager manager;

    /**
     * コンストラクタ.
     */
    public ApiRequestTask(final ApiRequestManager apiRequestManager, final ApiRequest apiRequest) {
        this.manager = apiRequestManager;
        this.request = apiRequest;
    }

    @Override
    public final void run() {
        // The network call runs outside the lock, and execute returns an error response rather
        // than throwing.
        final ApiResponse response = ApiExecutor.execute(this.request);
        final ArrayList<ApiListener> listeners = new ArrayList<ApiListener>();

        // Removing under the manager lock means a later duplicate starts a new request instead of
        // attaching to this finished one.
        synchronized (ApiRequestManager.INSTANCE) {
            final Set<ApiListener> pendingListeners = this.manager.pendingRequests.remove(this.request);
            if (pendingListeners != null) {
                listeners.addAll(pendingListeners);
            }
            // Runs after removal from pendingRequests, so this request no longer counts as pending
            // for its data class, and under the same lock, so no request of that class can be sent
            // before the waiting merge.
            this.manager.onMergeRequestFinished(this.request);
        }

        if (!listeners.isEmpty()) {
            MainThread.post(new ResponseNotifier(this.manager, listeners, this.request, response));
        }
    }
}
