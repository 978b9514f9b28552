/*
 * Handles the reply to a refresh of the company index. The paged base class processes the reply,
 * and then the pull-to-refresh header is stopped. On success the list is replaced with the first
 * page, and pageId restarts from it.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesResponseData;

final class IndexRefreshCallback extends PagedApiCallback {
	
	final IndexFragment fragment;
	IndexRefreshCallback(IndexFragment fragment, Loadable loadable, ListController listController) {
		super(loadable, listController);
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		fragment.listView.stopRefresh();
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetCompaniesResponseData data = (GetCompaniesResponseData) response.getApiResponseData();
        // Replacing rather than appending drops every company loaded by earlier load-more pages.
        fragment.companyAdapter.setItems(data.getCompanies());
        // 更新id为下次起点
        fragment.pageId = data.getNextPageId();
        // 是否允许加载更多
        fragment.listView.setPullLoadEnabled(data.hasMore());
	}
}
