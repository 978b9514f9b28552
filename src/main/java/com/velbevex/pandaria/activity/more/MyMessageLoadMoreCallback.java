/*
 * Handles the response to a request for the next page of the user's messages and appends that page
 * to the activity's list. The base class runs onSuccess or its error handling and then onFinish.
 * After that, this class stops the list's load-more indicator, whether the request failed or not.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesResponseData;

final class MyMessageLoadMoreCallback extends PagedApiCallback {
    final MyMessageActivity activity;

    MyMessageLoadMoreCallback(MyMessageActivity activity, Loadable loadable, ListController controller) {
        super(loadable, controller);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        this.activity.listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        MyMessagesResponseData data = (MyMessagesResponseData) response.getApiResponseData();
        this.activity.pageId = data.getNextPageId();
        // Appends instead of replacing, so earlier pages stay in the list; pull-to-load stays
        // enabled only while the response reports more pages.
        this.activity.adapter.appendItems(data.getMessages());
        this.activity.listView.setPullLoadEnabled(data.hasMore());
    }
}
