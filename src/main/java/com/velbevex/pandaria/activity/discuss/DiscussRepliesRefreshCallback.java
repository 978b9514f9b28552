/*
 * Handles a refresh of the reply list in DiscussDetailActivity. After the base class has handled
 * each response, the refresh indicator stops. On success the replies are replaced by the first
 * page, the page id is reset to the server's next one, and pull-to-load follows hasMore.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesResponseData;

final class DiscussRepliesRefreshCallback extends PagedApiCallback {
    final DiscussDetailActivity activity;

    DiscussRepliesRefreshCallback(DiscussDetailActivity activity, PageState pageState, ListController listController) {
        super(pageState, listController);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        activity.repliesListView.stopRefresh();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetRepliesResponseData data = (GetRepliesResponseData) response.getApiResponseData();
        // Unlike the load-more callback, this callback does not change the reply footer's
        // visibility.
        activity.replyAdapter.setItems(data.getReplies());
        activity.pageId = data.getNextPageId();
        activity.repliesListView.setPullLoadEnabled(data.hasMore());
    }
}
