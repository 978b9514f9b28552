package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view. Nothing happens on success, and the view keeps its current content.
 */
final class RecessivityBenefitsSometimesToNullCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsSometimesToNullCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
