package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Used when the higher vote is withdrawn. Success does nothing, since the view already updated.
 */
final class SalaryNullCallback extends ApiCallback {
    final SalaryView salaryView;

    SalaryNullCallback(final SalaryView salaryView) {
        this.salaryView = salaryView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
