/*
 * Applies one further page of search results: it appends them to the result adapter, moves the
 * activity's nextPageId on and ends the list's load-more state, turning pull-to-load off once the
 * server reports no more.
 */
package com.velbevex.pandaria.activity.company;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesResponseData;
import com.velbevex.pandaria.view.MyListView;

final class LoadMoreCallback extends PagedApiCallback {
    final LoadMoreListener listener;
    private final MyListView listView;

    LoadMoreCallback(LoadMoreListener listener, ListController listController, MyListView listView) {
        // When created by LoadMoreListener, listController is the activity's result adapter.
        super(listController);
        this.listener = listener;
        this.listView = listView;
    }

    @Override
    protected final void handleError(ApiRequest request, Exception ex) {
        super.handleError(request, ex);
        // Ending load-more on error lets the user pull again; the cursor is unchanged, so a retry
        // asks for the same page.
        listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest originalRequest, ApiResponse response) {
        SearchCompaniesResponseData responseData =
                (SearchCompaniesResponseData) response.getApiResponseData();
        listener.activity.resultAdapter.appendItems(responseData.getCompanies());
        listener.activity.nextPageId = responseData.getNextPageId();

        listView.stopLoadMore();
        if (!responseData.hasMore()) {
            // Once turned off here, pull-to-load comes back only when a new first-page search
            // calls setPullLoadEnabled with hasMore.
            listView.setPullLoadEnabled(false);
        }
    }
}
