/*
 * Login result. On success it carries user and token through the base class; on failure it holds
 * only an error code, with user and token null so that isSuccess is false.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.velbevex.pandaria.common.bean.domain.user.User;

public class LoginResponseData extends AuthedUserResponseData {
  private static final long serialVersionUID = 1L;

  private ErrorCode errorCode;

  public enum ErrorCode {
    /** 账号或密码错误 */
    INVALID_ACCOUNT_OR_PASSWORD
  }

  LoginResponseData() {
  }

  public LoginResponseData(User user, String token) {
    super(user, token);
  }

  public LoginResponseData(ErrorCode errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }
}
