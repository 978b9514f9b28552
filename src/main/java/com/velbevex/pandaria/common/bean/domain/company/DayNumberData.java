/*
 * Wraps a day count. of() rejects negatives through checkArgument, and the shared EMPTY constant,
 * holding -1, marks an unfilled count.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 一个日期数
 * 
 */
public class DayNumberData extends Data {
	private static final long serialVersionUID = 1L;

	/** 未被填写 */
	public static final DayNumberData EMPTY = new DayNumberData();

	DayNumberData() {
	}

	private DayNumberData(int dayNumber) {
		super(dayNumber);
	}

	public static DayNumberData of(int dayNumber) {
		Preconditions.checkArgument(dayNumber >= 0);
		return new DayNumberData(dayNumber);
	}

	public int getDayNumber() {
		return getData();
	}

	@Override
	public String toString() {
		// Prints "empty" for the sentinel; otherwise, for example, 5 becomes "5 day".
		return getData() == Data.EMPTY ? "empty" : getData() + " day";
	}
}
