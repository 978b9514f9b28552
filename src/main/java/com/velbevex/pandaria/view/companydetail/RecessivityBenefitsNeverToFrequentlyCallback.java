package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view. Success is ignored, so nothing on screen is refreshed by it.
 */
final class RecessivityBenefitsNeverToFrequentlyCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsNeverToFrequentlyCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
