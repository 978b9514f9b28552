/*
 * Validates registration input in order: phone, then matching passwords, then password length. It
 * submits a request to RegistrationResponseHandler only when all three pass. Each failed check has
 * already shown its toast, so the method just returns.
 */
package com.velbevex.pandaria.activity.login;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.user.RegistrationRequestData;

final class RegistrationClickListener implements OnClickListener {

    final RegistrationActivity activity;
    private final TextView phoneView;

    RegistrationClickListener(RegistrationActivity activity, TextView phoneView) {
        this.activity = activity;
        this.phoneView = phoneView;
    }

    @Override
    public void onClick(View v) {
        String phone = DensityUtil.getTrimmedText(phoneView);
        if (!activity.isValidPhone(phone)) {
            return;
        }
        // Matching is checked before length, so two different short passwords report a mismatch
        // rather than being too short.
        if (!activity.checkPasswordsMatch(activity.passwordView, activity.confirmPasswordView)) {
            return;
        }
        // Only the first password field is sent, since it equals the confirm field at this point.
        String password = DensityUtil.getTrimmedText(activity.passwordView);
        if (!activity.isValidPassword(password)) {
            return;
        }

        ApiRequest request = ApiRequestHelper.createRequest(new RegistrationRequestData(phone, password));
        ApiRequestManager.INSTANCE.submit(request, new RegistrationResponseHandler(this, activity.getPageState()));
    }

}
