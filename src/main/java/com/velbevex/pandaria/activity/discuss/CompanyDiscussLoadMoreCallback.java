/*
 * Handles the response to a load-more request for the followed-companies message list in
 * CompanyDiscussFragment. After the base class has handled a response, onResponse ends the list's
 * load-more indicator. On success, onSuccess appends the new page to the adapter, replaces the
 * fragment's page id with the server's next one, and sets pull-to-load from the has-more flag.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesResponseData;

final class CompanyDiscussLoadMoreCallback extends PagedApiCallback {
    final CompanyDiscussFragment fragment;

    CompanyDiscussLoadMoreCallback(CompanyDiscussFragment fragment, PageState pageState, ListController listController) {
        super(pageState, listController);
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ApiRequest request, ApiResponse response) {
        super.onResponse(request, response);
        // Stops the load-more indicator after every response.
        fragment.listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        FollowingCompanyMessagesResponseData data
                = (FollowingCompanyMessagesResponseData) response.getApiResponseData();
        fragment.pageId = data.getNextPageId();
        // The page is appended to the current items, whereas the refresh callback replaces them.
        fragment.adapter.appendItems(data.getMessages());
        // A false hasMore switches pull-to-load off, so the list stops offering further pages.
        fragment.listView.setPullLoadEnabled(data.hasMore());
    }
}
