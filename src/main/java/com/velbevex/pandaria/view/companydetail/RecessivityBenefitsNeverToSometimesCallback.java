package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view. Its empty success handler leaves the view and its data unchanged.
 */
final class RecessivityBenefitsNeverToSometimesCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsNeverToSometimesCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
