package com.velbevex.pandaria.view.discussdetail;

/**
 * Distinct type from SalaryHeaderLikeListener despite the identical onValueChanged signature.
 */
public interface NormalHeaderLikeListener {

    void onValueChanged(boolean liked, int likeCount);
}
