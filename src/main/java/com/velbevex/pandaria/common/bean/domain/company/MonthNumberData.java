/*
 * Wraps a month count, which Salary uses for the delay before the annual bonus is paid. of()
 * rejects negatives, and EMPTY holds -1 for an unfilled count.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 月份数
 * 
 */
public class MonthNumberData extends Data {
	private static final long serialVersionUID = 1L;

	/** 未被填写 */
	public static final MonthNumberData EMPTY = new MonthNumberData();

	MonthNumberData() {
	}

	private MonthNumberData(int monthNumber) {
		super(monthNumber);
	}

	public static MonthNumberData of(int monthNumber) {
		Preconditions.checkArgument(monthNumber >= 0);
		return new MonthNumberData(monthNumber);
	}

	public int getMonthNumber() {
		return getData();
	}

	@Override
	public String toString() {
		// For example, 2 prints as "2 month" and the sentinel as "empty".
		return getData() == Data.EMPTY ? "empty" : getData() + " month";
	}
}
