/*
 * Requests the next page of company search results when the search list is pulled up, sending the
 * keyword and page id last stored on CompanySelectActivity; a pull-down refresh does nothing.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.view.RefreshListener;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesRequestData;
import com.velbevex.pandaria.view.MyListView;

final class CompanySelectLoadMoreListener implements RefreshListener {
    final CompanySelectActivity activity;
    private final MyListView listView;

    CompanySelectLoadMoreListener(CompanySelectActivity activity, MyListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {

        String message = "start request, key:" + activity.keyword + ", nextPageId:" + activity.pageId;

        // The search adapter serves as the ListController, and CompanySearchLoadMoreCallback
        // handles the response.
        ApiRequestHelper.send(
                new SearchCompaniesRequestData(activity.keyword, activity.pageId),
                new CompanySearchLoadMoreCallback(this, activity.searchAdapter, listView));
    }
}
