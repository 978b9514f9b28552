package com.velbevex.pandaria.view.discussdetail;

/**
 * Third interface with this onValueChanged shape; an implementation of one does not satisfy the
 * others.
 */
public interface OvertimeHeaderLikeListener {

    void onValueChanged(boolean liked, int likeCount);
}
