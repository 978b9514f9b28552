/*
 * Copies the like state and count reported by the normal header's like control into
 * DiscussDetailActivity, overwriting the values stored by any earlier callback.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.pandaria.view.discussdetail.NormalHeaderLikeListener;

final class DiscussDetailHeaderStateAdapter implements NormalHeaderLikeListener {
    final DiscussDetailActivity activity;

    DiscussDetailHeaderStateAdapter(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(boolean liked, int count) {
        activity.liked = liked;
        activity.likers = count;
    }
}
