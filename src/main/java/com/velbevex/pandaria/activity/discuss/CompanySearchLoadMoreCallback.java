/*
 * Handles responses for further pages of company search results in CompanySelectActivity and is
 * created by CompanySelectLoadMoreListener. On success it appends the companies to the search
 * adapter, advances the activity's page id and stops the load-more indicator. On error it stops
 * the indicator after the base class has handled the error.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesResponseData;
import com.velbevex.pandaria.view.MyListView;

final class CompanySearchLoadMoreCallback extends PagedApiCallback {
    private final MyListView listView;
    final CompanySelectLoadMoreListener parent;

    CompanySearchLoadMoreCallback(CompanySelectLoadMoreListener parent,
            ListController listController, MyListView listView) {
        // No page state is passed here, unlike the discussion callbacks; the ListController given
        // is the search adapter.
        super(listController);
        this.parent = parent;
        this.listView = listView;
    }

    @Override
    protected final void handleError(ApiRequest request, Exception e) {
        super.handleError(request, e);
        listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        SearchCompaniesResponseData data = (SearchCompaniesResponseData) response.getApiResponseData();
        parent.activity.searchAdapter.appendItems(data.getCompanies());
        parent.activity.pageId = data.getNextPageId();

        listView.stopLoadMore();
        // This method only ever switches pull-to-load off; a page that reports more results leaves
        // the setting unchanged.
        if (!data.hasMore()) {
            listView.setPullLoadEnabled(false);
        }
    }
}
