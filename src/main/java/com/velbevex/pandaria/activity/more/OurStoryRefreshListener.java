/*
 * Pull listener for the story list whose refresh and load-more callbacks both do nothing, so
 * neither gesture starts a request.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.view.RefreshListener;

final class OurStoryRefreshListener implements RefreshListener {
    final OurStoryActivity activity;

    OurStoryRefreshListener(OurStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
    }
}
