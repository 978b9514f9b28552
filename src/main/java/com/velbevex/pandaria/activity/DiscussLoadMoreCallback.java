/*
 * Handles the reply to a next-page request for discussion messages. The paged base class processes
 * the reply first, and then the list's load-more footer is stopped. On success the new messages
 * are appended and the paging cursor advances.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;

final class DiscussLoadMoreCallback extends PagedApiCallback {
	
	final DiscussFragment fragment;
	DiscussLoadMoreCallback(DiscussFragment fragment, Loadable loadable, ListController listController) {
		super(loadable, listController);
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(ApiRequest request, ApiResponse response) {
		super.onResponse(request, response);
		// No outcome check guards this call, so the footer stops for every reply that reaches
		// onResponse.
		fragment.listView.stopLoadMore();
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetMessagesResponseData data = (GetMessagesResponseData) response.getApiResponseData();
        // The stored pageId is where the next load-more request starts; hasMore false turns off
        // pull-to-load so no further page is requested.
        fragment.pageId = data.getNextPageId();
        fragment.adapter.appendItems(data.getMessages());
        fragment.listView.setPullLoadEnabled(data.hasMore());
	}

}
