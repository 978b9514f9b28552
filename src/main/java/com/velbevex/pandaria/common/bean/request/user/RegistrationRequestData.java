/*
 * Carries a mobile number and password for registration and is marked for RSA encryption. validate
 * requires both fields to be non-empty, the password to have a minimum length and the mobile
 * number a maximum length.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.velbevex.pandaria.common.api.EncryptionRequired;
import com.velbevex.pandaria.common.api.EncryptionRequired.Type;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

@EncryptionRequired(type = Type.RSA)
public class RegistrationRequestData extends ApiRequestData {
  private static final long serialVersionUID = 1L;

  private String mobile;
  private String password;

  RegistrationRequestData() {
  }

  public RegistrationRequestData(String mobile, String password) {
    Preconditions.checkNotNull(mobile);
    Preconditions.checkNotNull(password);

    this.mobile = mobile;
    this.password = password;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPassword() {
    return password;
  }

  public void validate() {
    RequestValidator.requireNotEmpty("name", mobile);
    RequestValidator.requireNotEmpty("password", password);
    // Runs after requireNotEmpty, so password is not null here. A 5-char password fails and a
    // 6-char one passes.
    RequestValidator.assertTrue(ApiException.ReasonCode.INVALID_PARAMETER, "password too short", password.length() >= 6);
    // A mobile number of 20 chars passes and one of 21 fails.
    if (!Strings.isNullOrEmpty(mobile)) {
      RequestValidator.assertTrue(ApiException.ReasonCode.INVALID_PARAMETER, "mobile too long", mobile.length() <= 20);
    }
  }
}
