/*
 * Handles a refresh of a story's replies. It replaces the list, puts the total reply count into
 * the header and restarts paging from the returned page id. The refresh indicator is stopped after
 * the base class has run, on success or error.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.story.GetStoryRepliesResponseData;

final class StoryRepliesRefreshCallback extends PagedApiCallback {
    final StoryDetailActivity activity;

    StoryRepliesRefreshCallback(StoryDetailActivity activity, Loadable loadable, ListController controller) {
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
        GetStoryRepliesResponseData data = (GetStoryRepliesResponseData) response.getApiResponseData();
        this.activity.adapter.setItems(data.getReplies());
        // floorCount comes from the story's message counter, not from the size of this page, so
        // the header shows the full total.
        this.activity.floorCount = data.getMessageCounter().getReplies();
        this.activity.headerView.setReplyCount(this.activity.floorCount);
        this.activity.pageId = data.getNextPageId();
        this.activity.listView.setPullLoadEnabled(data.hasMore());
    }
}
