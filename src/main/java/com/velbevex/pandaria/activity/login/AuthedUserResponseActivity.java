/*
 * Base for the login and registration screens. It gives subclasses phone and password checks that
 * show a toast and return false on bad input. It also provides a save step that logs out, stores
 * the user returned by the server and then broadcasts loginSuccess. Each screen built on it
 * registers for that action in onInit and finishes when the action arrives, so open auth screens
 * close once any of them succeeds.
 */
package com.velbevex.pandaria.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.common.bean.request.user.AuthedUserResponseData;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.manager.UserManager;
import com.velbevex.pandaria.util.ToastUtil;

public abstract class AuthedUserResponseActivity extends BaseActivity {

    @Override
    protected final void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);
        if (Broadcasts.loginSuccess.equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Subclasses that override onInit must call super so this registration happens.
        addAction(Broadcasts.loginSuccess);
    }

    protected final void saveAuthedUser(ApiRequest request, AuthedUserResponseData responseData) {
        // Calls logout before storing the new user, token and cipher. The cast requires the
        // request's encrypter to be an AesCipher.
        UserManager.INSTANCE.logout();
        UserManager.INSTANCE.saveUser(
                responseData.getUser(), responseData.getToken(), (AesCipher) request.getEncrytper());
        sendAppBroadcast(Broadcasts.loginSuccess);
    }

    protected final boolean checkPasswordsMatch(TextView passwordView, TextView confirmPasswordView) {
        String password = DensityUtil.getTrimmedText(passwordView);
        String confirmPassword = DensityUtil.getTrimmedText(confirmPasswordView);
        // Compares the trimmed texts exactly, so surrounding spaces are ignored but case matters.
        if (!password.equals(confirmPassword)) {
            ToastUtil.show(getString(R.string.toast_password_not_match));
            return false;
        }
        return true;
    }

    /**
     * Runs the same steps as saveAuthedUser; the registration success path calls this one.
     */
    protected final void saveAuthedUserAndGo(ApiRequest request, AuthedUserResponseData responseData) {
        UserManager.INSTANCE.logout();
        UserManager.INSTANCE.saveUser(
                responseData.getUser(), responseData.getToken(), (AesCipher) request.getEncrytper());
        sendAppBroadcast(Broadcasts.loginSuccess);
    }

    protected final boolean isValidPassword(String password) {
        if (Strings.isNullOrEmpty(password)) {
            ToastUtil.show(getString(R.string.emtityPassword));
            return false;
        } else if (password.length() < 6) {
            ToastUtil.show(getString(R.string.shortPassword));
            return false;
        }
        return true;
    }

    protected final boolean isValidPhone(String phone) {
        // A null or empty value, or one not starting with 1, gets the prefix message. After that,
        // fewer than 11 characters fails, so "1380013" fails on length while longer strings pass.
        if (Strings.isNullOrEmpty(phone) || !phone.startsWith("1")) {
            ToastUtil.show(getString(R.string.invalidPhonePrefix));
            return false;
        } else if (phone.length() < 11) {
            ToastUtil.show(getString(R.string.shortPhone));
            return false;
        }
        return true;
    }

}
