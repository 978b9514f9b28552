/*
 * Plain discussion message that adds content, a company name and the speaker's Role to
 * BaseMessage; its own fields have getters only.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.user.Role;

/**
 * 普通的讨论
 */
public class Message extends BaseMessage {
	private static final long serialVersionUID = 1L;

	private String content;

	private String companyName;

	private Role role;

	public String getCompanyName() {
		return companyName;
	}

	public String getContent() {
		return content;
	}

	public Role getRole() {
		return role;
	}
}
