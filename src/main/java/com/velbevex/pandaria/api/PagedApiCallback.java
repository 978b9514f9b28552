/*
 * Callback for paged list requests. It registers itself with its list controller as the retry
 * target. It remembers a failed request so that retry can prepare it again and resubmit it with
 * this callback as the listener.
 */
package com.velbevex.pandaria.api;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;

public abstract class PagedApiCallback extends ApiCallback implements Retryable {
    protected ListController controller;
    private ApiRequest pendingRequest;

    public PagedApiCallback(Loadable view, ListController controller) {
        super(view);
        this.controller = controller;
        controller.setRetryable(this);
    }

    public PagedApiCallback(ListController controller) {
        this(null, controller);
    }

    @Override
    public final void retry() {
        ApiRequestHelper.prepareRequest(this.pendingRequest);
        ApiRequestManager.INSTANCE.submit(this.pendingRequest, this);
    }

    @Override
    protected final void onFinish(ApiRequest request, ApiResponse response) {
        super.onFinish(request, response);
        // An error takes precedence; the more indicator is shown only after a success, and only
        // when the controller reports more.
        if (response.hasError()) {
            // Remember the failed request so it can be retried
            this.pendingRequest = request;
            this.controller.showError();
        } else if (this.controller.hasMore()) {
            this.controller.showMore();
        }
    }
}
