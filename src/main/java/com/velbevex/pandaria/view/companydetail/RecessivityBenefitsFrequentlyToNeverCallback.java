package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps a reference to the benefits view. Its success handler is empty and updates nothing.
 */
final class RecessivityBenefitsFrequentlyToNeverCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsFrequentlyToNeverCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
