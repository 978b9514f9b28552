package com.velbevex.pandaria.view.discussdetail;

/**
 * Same signature as NormalHeaderLikeListener and OvertimeHeaderLikeListener, but the types are
 * not interchangeable.
 */
public interface SalaryHeaderLikeListener {

    void onValueChanged(boolean liked, int likeCount);
}
