/*
 * Stores a boolean in Data as 1 or 0, keeping -1 for an unfilled value.
 */
package com.velbevex.pandaria.common.bean.domain.company;

/**
 * 一个布尔值
 * 
 */
public class BooleanData extends Data {

	private static final long serialVersionUID = 1L;

	/** 未被填写 */
	public static final BooleanData EMPTY = new BooleanData();

	BooleanData() {
	}

	private BooleanData(boolean b) {
		super(b ? 1 : 0);
	}

	public static BooleanData of(boolean b) {
		return new BooleanData(b);
	}

	/**
	 * EMPTY holds -1, so it also reads as false here; call isEmpty first to tell unfilled from
	 * false.
	 */
	public boolean getBoolean() {
		return getData() > 0;
	}

	@Override
	public String toString() {
		return getData() == 1 ? "true" : getData()==0 ? "false" : "empty";
	}

}
