package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Package-private final callback; each instance serves exactly one SalaryDiscussDetailHeaderView,
 * fixed when it is constructed.
 */
final class SalaryHeaderHigherToLowerHandler extends ApiCallback {

    final SalaryDiscussDetailHeaderView headerView;

    SalaryHeaderHigherToLowerHandler(SalaryDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
    }
}
