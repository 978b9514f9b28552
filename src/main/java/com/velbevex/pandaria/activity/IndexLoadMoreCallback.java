/*
 * Handles the reply to a next-page request for the company index. The paged base class processes
 * the reply first, and then the load-more footer is stopped. On success the new companies are
 * appended, load-more is enabled or disabled, and the paging cursor advances.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesResponseData;

final class IndexLoadMoreCallback extends PagedApiCallback {
	
	final IndexFragment fragment;
	IndexLoadMoreCallback(IndexFragment fragment, Loadable loadable, ListController listController) {
		super(loadable, listController);
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		fragment.listView.stopLoadMore();
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetCompaniesResponseData data = (GetCompaniesResponseData) response.getApiResponseData();
        fragment.companyAdapter.appendItems(data.getCompanies());
        // hasMore false turns off pull-to-load, so no further page is requested until a refresh
        // re-enables it.
        fragment.listView.setPullLoadEnabled(data.hasMore());
        // 更新id为下次起点
        fragment.pageId = data.getNextPageId();
	}
	
}
