/*
 * Handles a completed registration request. On a success flag it saves the returned user through
 * the activity, which broadcasts loginSuccess and closes the auth screens; otherwise it shows a
 * failure toast. Unlike login, there is no delay and no button lock.
 */
package com.velbevex.pandaria.activity.login;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.user.RegistrationResponseData;
import com.velbevex.pandaria.util.ToastUtil;

final class RegistrationResponseHandler extends ApiCallback {

    final RegistrationClickListener clickListener;

    RegistrationResponseHandler(RegistrationClickListener clickListener, Loadable loadable) {
        super(loadable);
        this.clickListener = clickListener;
    }

    @Override
    protected void onSuccess(ApiRequest request, ApiResponse apiResponse) {
        RegistrationResponseData responseData = (RegistrationResponseData) apiResponse.getApiResponseData();
        if (responseData.isSuccess()) {
            // This call relies on RegistrationResponseData being an AuthedUserResponseData.
            clickListener.activity.saveAuthedUserAndGo(request, responseData);
        } else {
            ToastUtil.show(R.string.registeredFailed);
        }
    }

}
