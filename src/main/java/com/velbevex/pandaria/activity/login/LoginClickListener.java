/*
 * Validates the phone and password typed on the login screen. When both pass, it submits a login
 * request whose response goes to LoginResponseHandler. The phone is checked first, so a bad phone
 * shows only its own toast and the password is never read.
 */
package com.velbevex.pandaria.activity.login;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.user.LoginRequestData;

final class LoginClickListener implements OnClickListener {

    final LoginActivity activity;
    private final TextView phoneView;
    private final TextView passwordView;
    private final TextView loginButton;

    LoginClickListener(LoginActivity activity, TextView phoneView, TextView passwordView, TextView loginButton) {
        this.activity = activity;
        this.phoneView = phoneView;
        this.passwordView = passwordView;
        this.loginButton = loginButton;
    }

    @Override
    public void onClick(View view) {
        String phone = DensityUtil.getTrimmedText(phoneView);
        // Each check shows its own toast, so returning here adds no further message.
        if (!activity.isValidPhone(phone)) {
            return;
        }
        String password = DensityUtil.getTrimmedText(passwordView);
        if (!activity.isValidPassword(password)) {
            return;
        }

        ApiRequest request = ApiRequestHelper.createRequest(new LoginRequestData(phone, password));
        // The activity's page state serves as the Loadable. The button is passed along so the
        // success path can lock it.
        ApiRequestManager.INSTANCE.submit(request, new LoginResponseHandler(this, activity.getPageState(), loginButton));
    }

}
