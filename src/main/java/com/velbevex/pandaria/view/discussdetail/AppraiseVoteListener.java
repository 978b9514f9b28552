package com.velbevex.pandaria.view.discussdetail;

/**
 * Same signature as AppraiseToggleListener and AppraiseStateListener, but the types are not
 * interchangeable.
 */
public interface AppraiseVoteListener {

    void onValueChanged(boolean liked, int likeCount);
}
