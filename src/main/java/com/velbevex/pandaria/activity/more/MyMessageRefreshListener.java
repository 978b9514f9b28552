/*
 * Routes the list's pull-to-refresh and load-more events to MyMessageActivity.loadMessages with
 * the matching request mode.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.view.RefreshListener;

final class MyMessageRefreshListener implements RefreshListener {
	final MyMessageActivity activity;

	MyMessageRefreshListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadMessages(MyMessageActivity.RequestMode.REFRESH_MODE);
	}

	@Override
	public final void onLoadMore() {
		activity.loadMessages(MyMessageActivity.RequestMode.LOAD_MORE_MODE);
	}
}
