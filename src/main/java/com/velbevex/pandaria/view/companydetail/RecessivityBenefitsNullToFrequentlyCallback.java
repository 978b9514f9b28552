package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps a benefits view reference. The success handler is empty and changes no state at all.
 */
final class RecessivityBenefitsNullToFrequentlyCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsNullToFrequentlyCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
