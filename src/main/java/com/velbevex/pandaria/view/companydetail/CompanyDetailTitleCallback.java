/*
 * An API callback that holds the company detail title view it was built with and handles the
 * success case of a request by reading the response data.
 */
package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

final class CompanyDetailTitleCallback extends ApiCallback {
    final CompanyDetailTitleView titleView;

    CompanyDetailTitleCallback(final CompanyDetailTitleView companyDetailTitleView) {
        titleView = companyDetailTitleView;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        response.getApiResponseData();
    }
}
