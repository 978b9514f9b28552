/*
 * Copies the like state and like count reported by the overtime header's like control into
 * DiscussDetailActivity's liked and likers fields.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.pandaria.view.discussdetail.OvertimeHeaderLikeListener;

final class DiscussDetailHeaderPositionAdapter implements OvertimeHeaderLikeListener {
    final DiscussDetailActivity activity;

    DiscussDetailHeaderPositionAdapter(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(boolean liked, int count) {
        // Same writes as DiscussDetailHeaderStateAdapter, but reached through
        // OvertimeHeaderLikeListener.
        activity.liked = liked;
        // The count is stored as reported, not incremented here.
        activity.likers = count;
    }
}
