/*
 * Builds the login screen. The login button is handed to a ButtonEnabler along with the phone and
 * password fields, its taps go to LoginClickListener, and the register button opens registration.
 * The static helpers start this screen from another activity, with or without finishing the
 * caller.
 */
package com.velbevex.pandaria.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class LoginActivity extends AuthedUserResponseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void startAndFinish(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        // super.onInit registers for loginSuccess, which is how this screen finishes after a
        // successful login.
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.login), TitleBarAction.backAction);
        setContentView(R.layout.login);

        TextView loginButton = (TextView) findViewById(R.id.login_button);

        TextView phoneView = (TextView) findViewById(R.id.login_phoneEditText);
        TextView passwordView = (TextView) findViewById(R.id.login_passwordEditText);

        ButtonEnabler buttonEnabler = new ButtonEnabler(loginButton);
        buttonEnabler.addField(phoneView);
        buttonEnabler.addField(passwordView);

        loginButton.setOnClickListener(new LoginClickListener(this, phoneView, passwordView, loginButton));
        findViewById(R.id.register_button).setOnClickListener(new OpenRegistrationListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays an exit slide to the right, with no enter animation for the screen beneath.
        this.overridePendingTransition(0, R.anim.to_right);
    }
}
