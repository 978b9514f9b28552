/*
 * Handles the first page of a company keyword search in CompanySelectActivity. On success it
 * replaces the search results and page id. An empty result shows the create-company header filled
 * in with the keyword. In every success case pull-to-load follows hasMore and the keyword is
 * stored on the activity, where the load-more listener reads it for later pages. On error the
 * load-more indicator is stopped.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesResponseData;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.MyListView;

final class CompanySearchResultCallback extends ApiCallback {
    final CompanySelectActivity activity;

    private final MyListView listView;

    /**
     * The keyword is captured when the request is built and is copied to activity.keyword only
     * when the search succeeds.
     */
    private final String keyword;

    CompanySearchResultCallback(CompanySelectActivity activity, MyListView listView, String keyword) {
        this.activity = activity;
        this.listView = listView;
        this.keyword = keyword;
    }

    @Override
    protected final void handleError(ApiRequest request, Exception e) {
        super.handleError(request, e);
        listView.stopLoadMore();
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        SearchCompaniesResponseData data = (SearchCompaniesResponseData) response.getApiResponseData();
        // An empty result also replaces the last query's results, page id and pull-to-load state.
        activity.searchAdapter.setItems(data.getCompanies());
        activity.pageId = data.getNextPageId();
        if (!CollectionUtils.isEmpty(data.getCompanies())) {
            listView.stopLoadMore();
        } else {
            // 搜索内容不存在时，显示创建公司视图
            activity.createCompanyView.setName(keyword);
            // With no results, the create-company header is added with the searched keyword.
            listView.addHeaderView(activity.createCompanyView);
        }
        listView.setPullLoadEnabled(data.hasMore());
        // Because this runs only on success, a failed search leaves load-more paging on the
        // previous keyword.
        activity.keyword = keyword;
    }
}
