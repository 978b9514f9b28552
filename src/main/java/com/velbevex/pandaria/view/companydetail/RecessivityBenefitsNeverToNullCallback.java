package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view. Success changes nothing, so the view keeps its current state.
 */
final class RecessivityBenefitsNeverToNullCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsNeverToNullCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
