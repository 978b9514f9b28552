/*
 * Wraps an amount of money printed with a yuan suffix. of() rejects negatives, and EMPTY holds -1
 * for an unfilled amount.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 钱数
 * 
 */
public class MoneyData extends Data {
	private static final long serialVersionUID = 1L;
	
	/** 未被填写 */
	public static final MoneyData EMPTY = new MoneyData();

	MoneyData() {
	}

	private MoneyData(int money) {
		super(money);
	}

	public static MoneyData of(int money) {
		Preconditions.checkArgument(money >= 0);
		return new MoneyData(money);
	}

	public int getMoney() {
		return getData();
	}

	@Override
	public String toString() {
		// For example, 3000 prints as "3000 yuan" and EMPTY as "empty".
		return getData() == Data.EMPTY ? "empty" : getData() + " yuan";
	}

}
