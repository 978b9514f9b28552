/*
 * Pull listener for the story detail list: refresh does nothing, while load-more asks the activity
 * for the next page of replies.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.view.RefreshListener;

final class StoryDetailRefreshListener implements RefreshListener {
    final StoryDetailActivity activity;

    StoryDetailRefreshListener(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
        this.activity.loadReplies(StoryDetailActivity.RequestMode.LOAD_MORE_MODE);
    }
}
