/*
 * Wraps a plain count with no unit. of() rejects negatives, and EMPTY holds -1 for an unfilled
 * value.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 数
 * 
 */
public class NumberData extends Data {
	private static final long serialVersionUID = 1L;
	
	/** 未被填写 */
	public static final NumberData EMPTY = new NumberData();

	NumberData() {
	}

	private NumberData(int number) {
		super(number);
	}

	public static NumberData of(int number) {
		Preconditions.checkArgument(number >= 0);
		return new NumberData(number);
	}

	public int getNumber() {
		return getData();
	}

	@Override
	public String toString() {
		// Concatenating with "" turns the int into its decimal text, so 7 becomes "7".
		return getData() == Data.EMPTY ? "empty" : getData()+"";
	}

}
