/*
 * Runs after the login success delay and saves the returned user through the login activity,
 * reached via the handler's click listener.
 */
package com.velbevex.pandaria.activity.login;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.pandaria.common.bean.request.user.LoginResponseData;

final class LoginSuccessRunnable implements Runnable {

    final LoginResponseHandler handler;
    private final ApiRequest request;
    private final LoginResponseData data;

    LoginSuccessRunnable(LoginResponseHandler handler, ApiRequest request, LoginResponseData data) {
        this.handler = handler;
        this.request = request;
        this.data = data;
    }

    @Override
    public void run() {
        // saveAuthedUser broadcasts loginSuccess, which finishes the activity.
        handler.clickListener.activity.saveAuthedUser(request, data);
    }

}
