package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Package-private final callback; the header view reference is set once in the constructor and
 * never reassigned.
 */
final class OvertimeHeaderNeverToSometimesHandler extends ApiCallback {

    final OvertimeDiscussDetailHeaderView headerView;

    OvertimeHeaderNeverToSometimesHandler(OvertimeDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
    }
}
