package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Holds the benefits view, though the empty success handler never touches it or anything else.
 */
final class RecessivityBenefitsFrequentlyToNullCallback extends ApiCallback {
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsFrequentlyToNullCallback(final RecessivityBenefitsView recessivityBenefitsView) {
        benefitsView = recessivityBenefitsView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
    }
}
