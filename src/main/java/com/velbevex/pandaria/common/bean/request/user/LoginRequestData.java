/*
 * Carries the account and password for a login call. The class is marked with EncryptionRequired
 * of type RSA.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.api.EncryptionRequired;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

@EncryptionRequired(type = EncryptionRequired.Type.RSA)
public class LoginRequestData extends ApiRequestData {
  private static final long serialVersionUID = 1L;

  private String account;
  private String password;

  /**
   * Leaves both fields null, which validate then rejects.
   */
  LoginRequestData() {
  }

  public LoginRequestData(String account, String password) {
    // Rejects null but lets empty strings through; validate catches the empty values.
    Preconditions.checkNotNull(account);
    Preconditions.checkNotNull(password);

    this.account = account;
    this.password = password;
  }

  public String getAccount() {
    return account;
  }

  public String getPassword() {
    return password;
  }

  @Override
  public void validate() {
    RequestValidator.requireNotEmpty("account", account);
    RequestValidator.requireNotEmpty("password", password);
  }
}
