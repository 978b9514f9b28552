/*
 * Sends the user from registration back to login, finishing the registration activity through
 * LoginActivity.startAndFinish.
 */
package com.velbevex.pandaria.activity.login;

import android.view.View;
import android.view.View.OnClickListener;

final class BackToLoginListener implements OnClickListener {

    final RegistrationActivity activity;

    BackToLoginListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startAndFinish(activity);
    }

}
