/*
 * Base of the string-valued id types, whose equality, hash and text all follow the wrapped id
 * string.
 */
package com.velbevex.pandaria.common.bean.domain;

import java.io.Serializable;

/**
 * 各种id的基类，json中是一个字符串
 */
public abstract class BaseId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

	protected BaseId() {
	}

	protected BaseId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		// Ids are equal only for the exact same runtime class and an equal string, so a MessageId
		// and a UserId both holding "1" differ. Two null ids of one class are equal.
		return obj != null && this.getClass().equals(obj.getClass())
				&& (id == null ? ((BaseId) obj).id == null : id.equals(((BaseId) obj).id));
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
