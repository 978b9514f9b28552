/*
 * Registration result. On success it carries user and token through the base class; on failure it
 * holds one error code, either a bad mobile format or a mobile number that is already registered.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.velbevex.pandaria.common.bean.domain.user.User;

public class RegistrationResponseData extends AuthedUserResponseData {
  private static final long serialVersionUID = 1L;

  public enum ErrorCode {
    /** 手机号格式错误 */
    MOBILE_FORMAT_ERROR,
    /** 手机号已经注册 */
    MOBILE_ALREADY_REGISTERED
  }

  /**
   * Stays null on success.
   */
  private ErrorCode errorCode;

  RegistrationResponseData() {
  }

  public RegistrationResponseData(User user, String token) {
    super(user, token);
  }

  public RegistrationResponseData(ErrorCode errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }
}
