/*
 * Shared base for the login and registration responses. On success subclasses pass user and token
 * up; on failure they use the no-argument path and leave both null.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.velbevex.pandaria.common.bean.domain.user.User;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

/**
 * base class of login / register response, contains user info and token.
 */
public abstract class AuthedUserResponseData implements ApiResponseData {
  private static final long serialVersionUID = 1L;

  private User user;
  private String token;

  /**
   * Leaves user and token null, so isSuccess reports false.
   */
  AuthedUserResponseData() {
  }

  public AuthedUserResponseData(User user, String token) {
    this.user = user;
    this.token = token;
  }

  public String getToken() {
    return token;
  }

  public User getUser() {
    return user;
  }

  /**
   * Success needs both values, so a user with a null token still counts as failure.
   */
  public boolean isSuccess() {
    return user != null && token != null;
  }
}
