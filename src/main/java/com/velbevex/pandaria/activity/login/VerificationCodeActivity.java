/*
 * Adds no members, so all its behavior comes from AuthedUserResponseActivity.
 */
package com.velbevex.pandaria.activity.login;

public class VerificationCodeActivity extends AuthedUserResponseActivity {
}
