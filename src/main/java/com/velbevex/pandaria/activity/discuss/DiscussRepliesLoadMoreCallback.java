/*
 * Handles the next page of replies for DiscussDetailActivity. After the base class has handled
 * each response, the load-more indicator is stopped. On success the replies are added to the
 * adapter, pull-to-load follows hasMore, and the new page id decides whether the reply footer
 * stays visible.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesResponseData;

final class DiscussRepliesLoadMoreCallback extends PagedApiCallback {
    final DiscussDetailActivity activity;

    DiscussRepliesLoadMoreCallback(DiscussDetailActivity activity, PageState pageState,
            ListController listController) {
        super(pageState, listController);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        activity.repliesListView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetRepliesResponseData data = (GetRepliesResponseData) response.getApiResponseData();

        activity.replyAdapter.addItems(data.getReplies());
        activity.repliesListView.setPullLoadEnabled(data.hasMore());
        activity.pageId = data.getNextPageId();

        // The footer stays visible only when there is a next page and the replied flag is set. For
        // example, a null next page id hides it even when replied is true.
        if (null != activity.pageId && activity.replied) {
            activity.replyView.setVisibility(View.VISIBLE);
        } else {
            // 如果没有下一页，移除回复BaseMessage的底部
            if (activity.footerAdded && activity.replied) {
                // The footer is removed from the list only when it was added and replied is set;
                // in every other case it is just hidden.
                activity.repliesListView.removeFooterView(activity.replyView);
            }
            activity.replyView.setVisibility(View.GONE);
        }
    }
}
