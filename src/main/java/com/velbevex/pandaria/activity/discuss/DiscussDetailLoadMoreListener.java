/*
 * Requests the next page of replies in load-more mode when the reply list is pulled up; a
 * pull-down refresh is ignored.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.view.RefreshListener;

final class DiscussDetailLoadMoreListener implements RefreshListener {
    final DiscussDetailActivity activity;

    DiscussDetailLoadMoreListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
        activity.requestReplies(DiscussDetailActivity.RequestMode.LOAD_MORE_MODE);
    }
}
