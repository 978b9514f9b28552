/*
 * Fetches the next search page when the result list asks for more, using the activity's keyword
 * and nextPageId and handing the response to LoadMoreCallback; pull-to-refresh does nothing.
 */
package com.velbevex.pandaria.activity.company;

import com.velbevex.framework.view.RefreshListener;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesRequestData;
import com.velbevex.pandaria.view.MyListView;

final class LoadMoreListener implements RefreshListener {
    final CompanySearchActivity activity;
    private final MyListView listView;

    LoadMoreListener(CompanySearchActivity activity, MyListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void onRefresh() {
        // none
    }

    @Override
    public final void onLoadMore() {
        String message = "start request, key:" + activity.keyword +
                ", nextPageId:" + String.valueOf(activity.nextPageId);

        // keyword is set by SearchCompaniesCallback and nextPageId by either callback, so this
        // request continues the query whose results are on screen.
        ApiRequestHelper.send(
                new SearchCompaniesRequestData(activity.keyword, activity.nextPageId),
                new LoadMoreCallback(this, activity.resultAdapter, listView)
        );
    }

}
