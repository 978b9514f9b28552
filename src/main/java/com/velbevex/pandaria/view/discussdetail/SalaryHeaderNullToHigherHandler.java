package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Package-private final callback holding one SalaryDiscussDetailHeaderView for the whole life of
 * the request.
 */
final class SalaryHeaderNullToHigherHandler extends ApiCallback {

    final SalaryDiscussDetailHeaderView headerView;

    SalaryHeaderNullToHigherHandler(SalaryDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
    }
}
