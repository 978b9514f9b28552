package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Only code in this package can create it; each instance stays tied to one salary header view.
 */
final class SalaryHeaderHigherToNullHandler extends ApiCallback {

    final SalaryDiscussDetailHeaderView headerView;

    SalaryHeaderHigherToNullHandler(SalaryDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
    }
}
