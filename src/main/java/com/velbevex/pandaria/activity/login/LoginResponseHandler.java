/*
 * Handles a completed login request. On a success flag it locks the login button, shows a success
 * toast and schedules LoginSuccessRunnable two seconds later to save the user. Otherwise it shows
 * a failure toast.
 */
package com.velbevex.pandaria.activity.login;

import android.widget.TextView;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.user.LoginResponseData;
import com.velbevex.pandaria.util.ToastUtil;

final class LoginResponseHandler extends ApiCallback {

    final LoginClickListener clickListener;
    private final TextView loginButton;

    LoginResponseHandler(LoginClickListener clickListener, Loadable loadable, TextView loginButton) {
        super(loadable);
        this.clickListener = clickListener;
        this.loginButton = loginButton;
    }

    @Override
    protected void onSuccess(ApiRequest request, ApiResponse apiResponse) {
        LoginResponseData responseData = (LoginResponseData) apiResponse.getApiResponseData();
        if (responseData.isSuccess()) {
            // The button is made unclickable so another tap cannot start a second login during the
            // delay.
            loginButton.setClickable(false);
            // The style calls come before show so the success toast uses the alternate background
            // and icon.
            ToastUtil.useAltBackground();
            ToastUtil.useAltIcon();
            ToastUtil.show(R.string.toast_login_success);
            // Let the success toast show before the user is saved and the screen closes
            loginButton.postDelayed(new LoginSuccessRunnable(this, request, responseData), 2000L);
        } else {
            ToastUtil.show(R.string.loginFailed);
        }
    }

}
