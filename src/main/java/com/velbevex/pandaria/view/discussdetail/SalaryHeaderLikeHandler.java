package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Package-private final callback bound to one SalaryDiscussDetailHeaderView; the binding is fixed
 * at construction and never changes.
 */
final class SalaryHeaderLikeHandler extends ApiCallback {

    final SalaryDiscussDetailHeaderView headerView;

    SalaryHeaderLikeHandler(SalaryDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
        apiResponse.getApiResponseData();
    }
}
