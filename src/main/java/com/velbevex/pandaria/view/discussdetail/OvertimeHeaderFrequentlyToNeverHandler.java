package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Only code in this package can create it; the header view passed in cannot be swapped later.
 */
final class OvertimeHeaderFrequentlyToNeverHandler extends ApiCallback {

    final OvertimeDiscussDetailHeaderView headerView;

    OvertimeHeaderFrequentlyToNeverHandler(OvertimeDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
    }
}
