/*
 * An API callback bound to one normal discuss-detail header view, given at construction and held
 * in a field; on success it reads the response data and returns without changing that view.
 */
package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

final class NormalDiscussDetailHeaderHandler extends ApiCallback {

    final NormalDiscussDetailHeaderView headerView;

    NormalDiscussDetailHeaderHandler(NormalDiscussDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    protected final void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse) {
        apiResponse.getApiResponseData();
    }
}
