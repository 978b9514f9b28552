package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps the benefits view. A successful response leaves both the view and its data unchanged.
 */
final class RecessivityBenefitsSometimesToFrequentlyCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsSometimesToFrequentlyCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
