/*
 * Builds the registration screen. The phone, password and confirm-password fields are given to a
 * ButtonEnabler for the submit button, whose taps go to RegistrationClickListener, and the back
 * control returns to login. The two password views are package fields because the click listener
 * reads them directly.
 */
package com.velbevex.pandaria.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class RegistrationActivity extends AuthedUserResponseActivity {

    TextView passwordView;
    TextView confirmPasswordView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
        // The caller is finished, so the login screen is replaced rather than kept beneath. The
        // transition slides in from the right and out to the left.
        activity.finish();
        activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.register), TitleBarAction.backAction);
        setContentView(R.layout.registrationdetail);

        TextView phoneView = (TextView) findViewById(R.id.setUserNametext);
        passwordView = (TextView) findViewById(R.id.setPasswordtext);
        confirmPasswordView = (TextView) findViewById(R.id.secondSetPasswordtext);
        TextView submitButton = (TextView) findViewById(R.id.submit);

        ButtonEnabler buttonEnabler = new ButtonEnabler(submitButton);
        buttonEnabler.addField(phoneView);
        buttonEnabler.addField(passwordView);
        buttonEnabler.addField(confirmPasswordView);

        submitButton.setOnClickListener(new RegistrationClickListener(this, phoneView));
        findViewById(R.id.back).setOnClickListener(new BackToLoginListener(this));
    }

    @Override
    public void onBackPressed() {
        // Plays an exit slide to the right with no enter animation. Unlike the back control, this
        // path does not start the login screen itself.
        super.onBackPressed();
        this.overridePendingTransition(0, R.anim.to_right);
    }
}
