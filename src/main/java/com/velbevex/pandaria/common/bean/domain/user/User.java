/*
 * Logged-in user, holding only a private UserId with no accessors here.
 */
package com.velbevex.pandaria.common.bean.domain.user;

import java.io.Serializable;

/**
 * 登录的用户
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	private UserId id;
}
