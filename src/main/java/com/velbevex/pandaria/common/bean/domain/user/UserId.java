/*
 * String id of a user; the package-private no-arg constructor leaves the id null.
 */
package com.velbevex.pandaria.common.bean.domain.user;

import com.velbevex.pandaria.common.bean.domain.BaseId;

public class UserId extends BaseId {
	private static final long serialVersionUID = 1L;

	public UserId(String value) {
		super(value);
	}

	UserId() {
	}
}
