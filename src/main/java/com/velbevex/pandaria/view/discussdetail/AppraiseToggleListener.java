package com.velbevex.pandaria.view.discussdetail;

/**
 * Distinct type from AppraiseVoteListener despite the identical onValueChanged signature.
 */
public interface AppraiseToggleListener {

    void onValueChanged(boolean liked, int likeCount);
}
