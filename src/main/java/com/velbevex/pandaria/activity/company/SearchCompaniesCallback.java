/*
 * Handles a first-page company search: it replaces the result list, stores the next-page cursor
 * and the query that produced it on the activity, and sets whether the list may load more.
 */
package com.velbevex.pandaria.activity.company;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesResponseData;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.MyListView;

final class SearchCompaniesCallback extends ApiCallback {
    final CompanySearchActivity activity;
    private final MyListView listView;
    /**
     * The query as sent; it is copied to the activity only on success, so paging follows the
     * results shown.
     */
    private final String keyword;

    SearchCompaniesCallback(CompanySearchActivity activity, MyListView listView, String keyword) {
        super();
        this.activity = activity;
        this.listView = listView;
        this.keyword = keyword;
    }

    @Override
    protected final void handleError(ApiRequest request, Exception ex) {
        super.handleError(request, ex);
        // Ends any load-more state on failure; results, cursor and keyword stay as they were.
        listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest originalRequest, ApiResponse response) {
        SearchCompaniesResponseData responseData =
                (SearchCompaniesResponseData) response.getApiResponseData();
        // An empty result also replaces the previous query's items, cursor and load-more state.
        activity.resultAdapter.setItems(responseData.getCompanies());
        activity.nextPageId = responseData.getNextPageId();
        // Only a non-empty result ends the list's load-more state here.
        if (!CollectionUtils.isEmpty(responseData.getCompanies())) {
            listView.stopLoadMore();
        }
        // hasMore decides pull-to-load for each new query, turning it back on after
        // LoadMoreCallback turned it off.
        listView.setPullLoadEnabled(responseData.hasMore());

        activity.keyword = keyword;
    }
}
