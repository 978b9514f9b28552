/*
 * Typed identifier for a company, built on BaseId from a string value.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.velbevex.pandaria.common.bean.domain.BaseId;

public class CompanyId extends BaseId {
	private static final long serialVersionUID = 1L;

	public CompanyId(String value) {
		super(value);
	}

	CompanyId() {
	}
}
