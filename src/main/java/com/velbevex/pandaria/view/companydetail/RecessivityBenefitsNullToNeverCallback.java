package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps the benefits view reference. Success does nothing, so the view is left as it was.
 */
final class RecessivityBenefitsNullToNeverCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsNullToNeverCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
