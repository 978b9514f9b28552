/*
 * Routes the index list's pull gestures to IndexFragment.loadData: a pull-down requests
 * REFRESH_MODE and a pull-up requests LOAD_MORE_MODE.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.view.RefreshListener;

final class IndexRefreshListener implements RefreshListener {
	
	final IndexFragment fragment;
	IndexRefreshListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.loadData(IndexFragment.RequestMode.REFRESH_MODE);
	}

	@Override
	public final void onLoadMore() {
		fragment.loadData(IndexFragment.RequestMode.LOAD_MORE_MODE);
	}
	
}
