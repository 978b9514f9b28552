/*
 * Routes the list's pull gestures to DiscussFragment.loadData: a pull-down requests REFRESH_MODE
 * and a pull-up requests LOAD_MORE_MODE.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.view.RefreshListener;

final class DiscussRefreshListener implements RefreshListener {
	
	final DiscussFragment fragment;
	DiscussRefreshListener(DiscussFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.loadData(DiscussFragment.RequestMode.REFRESH_MODE);
	}

	@Override
	public final void onLoadMore() {
		fragment.loadData(DiscussFragment.RequestMode.LOAD_MORE_MODE);
	}
}
