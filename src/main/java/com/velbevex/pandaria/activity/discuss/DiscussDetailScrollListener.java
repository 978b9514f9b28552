/*
 * Hides the soft keyboard on every scroll state change of the discussion detail list; scroll
 * position updates do nothing.
 */
package com.velbevex.pandaria.activity.discuss;

import android.widget.AbsListView;

import com.velbevex.pandaria.util.KeyboardUtil;

final class DiscussDetailScrollListener implements AbsListView.OnScrollListener {
    final DiscussDetailActivity activity;

    DiscussDetailScrollListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 隐藏软键盘
        KeyboardUtil.hide(activity);
    }
}
