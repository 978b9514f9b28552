/*
 * Like-request callback that overrides only onSuccess from ApiCallback. The listener it is given
 * is kept in a package-visible field.
 */
package com.velbevex.pandaria.adapter;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Callback for the like request. On success it reads the response data and changes no state.
 */
final class LikeCallback extends ApiCallback {

    final LikeClickListener listener;

    LikeCallback(LikeClickListener l) {
        listener = l;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        response.getApiResponseData();
    }
}
