/*
 * Handles the next page of replies on the story detail screen. It appends them to the list,
 * updates the paging state and decides whether the reply view is shown. After the base class
 * finishes, the load-more indicator is stopped on success or error.
 */
package com.velbevex.pandaria.activity.more;

import android.view.View;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.story.GetStoryRepliesResponseData;

final class StoryRepliesLoadMoreCallback extends PagedApiCallback {
    final StoryDetailActivity activity;

    StoryRepliesLoadMoreCallback(StoryDetailActivity activity, Loadable loadable, ListController controller) {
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
        GetStoryRepliesResponseData data = (GetStoryRepliesResponseData) response.getApiResponseData();
        this.activity.adapter.addItems(data.getReplies());
        this.activity.listView.setPullLoadEnabled(data.hasMore());
        this.activity.pageId = data.getNextPageId();
        // The reply view is shown only when a next page exists and the user is replying; in every
        // other case it is hidden.
        if (this.activity.pageId == null || !this.activity.replying) {
            // If there is no next page while the user is replying, the view is also removed from
            // the list footer when it was added there. If the user is not replying, the footer is
            // left untouched.
            if (this.activity.footerAdded && this.activity.replying) {
                this.activity.listView.removeFooterView(this.activity.replyView);
            }
            this.activity.replyView.setVisibility(View.GONE);
            return;
        }
        this.activity.replyView.setVisibility(View.VISIBLE);
    }
}
