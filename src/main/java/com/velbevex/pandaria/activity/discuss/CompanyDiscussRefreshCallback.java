/*
 * Handles the response to a pull-to-refresh request for the company discussion list. After the
 * base class has handled a response, the refresh indicator is stopped. On success the adapter's
 * items are replaced with the first page, the fragment's page id is reset to the server's next
 * one, and pull-to-load follows hasMore.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesResponseData;

final class CompanyDiscussRefreshCallback extends PagedApiCallback {
    final CompanyDiscussFragment fragment;

    CompanyDiscussRefreshCallback(CompanyDiscussFragment fragment, PageState pageState, ListController listController) {
        super(pageState, listController);
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        fragment.listView.stopRefresh();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        FollowingCompanyMessagesResponseData data
                = (FollowingCompanyMessagesResponseData) response.getApiResponseData();
        // Replacing the items drops every page that earlier load-more calls appended.
        fragment.adapter.setItems(data.getMessages());
        fragment.pageId = data.getNextPageId();
        // This can turn pull-to-load back on after a load-more reached the last page and switched
        // it off.
        fragment.listView.setPullLoadEnabled(data.hasMore());
    }
}
