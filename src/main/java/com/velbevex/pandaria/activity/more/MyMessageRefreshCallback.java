/*
 * Handles the response to a refresh of the user's messages. On success it replaces the list with
 * the returned page and restarts paging from that page's next id. The refresh indicator is stopped
 * after the base class has finished, on both success and error.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesResponseData;

final class MyMessageRefreshCallback extends PagedApiCallback {
    final MyMessageActivity activity;

    MyMessageRefreshCallback(MyMessageActivity activity, Loadable loadable, ListController controller) {
        super(loadable, controller);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        this.activity.listView.stopRefresh();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        MyMessagesResponseData data = (MyMessagesResponseData) response.getApiResponseData();
        // Replaces all items, unlike the load-more callback, which appends to what is already
        // shown.
        this.activity.adapter.setItems(data.getMessages());
        this.activity.pageId = data.getNextPageId();
        this.activity.listView.setPullLoadEnabled(data.hasMore());
    }
}
