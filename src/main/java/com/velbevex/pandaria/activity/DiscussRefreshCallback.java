/*
 * Handles the reply to a refresh of the discussion list. The paged base class processes the reply,
 * and then the pull-to-refresh header is stopped. On success the adapter's items are replaced with
 * the first page, and paging restarts from that page.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;

final class DiscussRefreshCallback extends PagedApiCallback {
	
	final DiscussFragment fragment;
	DiscussRefreshCallback(DiscussFragment fragment, Loadable loadable, ListController listController) {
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
        GetMessagesResponseData data = (GetMessagesResponseData) response.getApiResponseData();
        // setItems replaces rather than appends, dropping every page loaded earlier; pageId is
        // reset to the cursor after this first page, and load-more stays enabled only while the
        // reply reports more.
        fragment.adapter.setItems(data.getMessages());
        fragment.pageId = data.getNextPageId();
        fragment.listView.setPullLoadEnabled(data.hasMore());
	}

}
