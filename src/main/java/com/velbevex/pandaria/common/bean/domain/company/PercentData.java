/*
 * Wraps a percentage that of() restricts to 0..100 inclusive; EMPTY holds -1 for an unfilled
 * value.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 百分比
 * 
 */
public class PercentData extends Data {
	private static final long serialVersionUID = 1L;

	/** 未被填写 */
	public static final PercentData EMPTY = new PercentData();

	PercentData() {
	}

	private PercentData(int percent) {
		super(percent);
	}

	public static PercentData of(int percent) {
		Preconditions.checkArgument(percent >= 0 && percent <= 100);
		return new PercentData(percent);
	}

	public int getPercent() {
		return getData();
	}

	@Override
	public String toString() {
		// For example, 15 prints as "15%" and the sentinel as "empty".
		return getData() == Data.EMPTY ? "empty" : getData() + "%";
	}

}
