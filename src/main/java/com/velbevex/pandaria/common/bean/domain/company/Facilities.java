/*
 * Describes one facility as whether it is supplied plus an allowance amount. Both must be non-null
 * and have no setters; empty() fills each with its EMPTY constant.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 一处设施
 * 
 */
public class Facilities implements Serializable {
	private static final long serialVersionUID = 1L;

	private BooleanData supplied;

	private MoneyData allowanceMoney;

	public Facilities(BooleanData supplied, MoneyData allowanceMoney) {
		Preconditions.checkNotNull(supplied);
		Preconditions.checkNotNull(allowanceMoney);

		this.supplied = supplied;
		this.allowanceMoney = allowanceMoney;
	}

	public static Facilities empty() {
		return new Facilities(BooleanData.EMPTY, MoneyData.EMPTY);
	}

	public MoneyData getAllowanceMoney() {
		return allowanceMoney;
	}

	public BooleanData getSupplied() {
		return supplied;
	}

}
