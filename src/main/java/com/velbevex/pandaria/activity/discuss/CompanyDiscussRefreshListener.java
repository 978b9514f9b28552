/*
 * Routes the discussion list's pull gestures to the fragment: a pull-down requests messages in
 * refresh mode and a pull-up requests the next page in load-more mode.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.view.RefreshListener;

final class CompanyDiscussRefreshListener implements RefreshListener {
    final CompanyDiscussFragment fragment;

    CompanyDiscussRefreshListener(CompanyDiscussFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.requestMessages(CompanyDiscussFragment.RequestMode.REFRESH_MODE);
    }

    @Override
    public final void onLoadMore() {
        fragment.requestMessages(CompanyDiscussFragment.RequestMode.LOAD_MORE_MODE);
    }
}
