/*
 * Callback for an API request that keeps the SalaryView it is given. Its success handler is empty,
 * so a successful response leaves the view as it was.
 */
package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

final class HigherToNullApiCallback extends ApiCallback {
    final SalaryView salaryView;

    HigherToNullApiCallback(final SalaryView salaryView) {
        this.salaryView = salaryView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
