/*
 * Opens registration from the login screen; RegistrationActivity.start also finishes the login
 * activity and plays a slide from the right.
 */
package com.velbevex.pandaria.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

final class OpenRegistrationListener implements OnClickListener {

    final LoginActivity activity;

    OpenRegistrationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegistrationActivity.start(activity);
    }

}
