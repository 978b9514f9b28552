package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view. A successful response is ignored and no state changes.
 */
final class RecessivityBenefitsSometimesToNeverCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsSometimesToNeverCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
