package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps the benefits view reference. Success is ignored entirely, so the view stays as it was.
 */
final class RecessivityBenefitsFrequentlyToSometimesCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsFrequentlyToSometimesCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
