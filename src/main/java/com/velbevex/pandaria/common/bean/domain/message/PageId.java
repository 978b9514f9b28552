/*
 * String id of a result page; the package-private no-arg constructor leaves the id null.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.BaseId;

public class PageId extends BaseId {
	private static final long serialVersionUID = 1L;

	public PageId(String value) {
		super(value);
	}

	PageId() {
	}
}
