/*
 * Records a like change on the discussion detail screen by copying the new vote state and the
 * total vote count into the activity's liked and likers fields.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.pandaria.view.discussdetail.SalaryHeaderLikeListener;

final class DiscussDetailStateListener implements SalaryHeaderLikeListener {

    final DiscussDetailActivity activity;

    DiscussDetailStateListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(boolean vote, int totalVotes) {
        activity.liked = vote;
        activity.likers = totalVotes;
    }

}
