/*
 * Base class for the integer-valued wrappers. Two instances are equal only when they have the same
 * concrete class and the same value, and hashCode is the raw value.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import java.io.Serializable;

/**
 * 公司数据中数值的包装类，用 {@link #EMPTY} 区分未被填写与填写的值。
 * 
 */
public abstract class Data implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 未被填写 */
	public static final int EMPTY = -1;

	private int data = EMPTY;

	protected Data(int data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && this.getClass().equals(obj.getClass()) && this.data == ((Data) obj).data;
	}

	public int getData() {
		return data;
	}

	@Override
	public int hashCode() {
		return this.data;
	}

	public boolean isEmpty() {
		return data == EMPTY;
	}

	/**
	 * Leaves data at EMPTY through the field initializer; each subclass builds its shared EMPTY
	 * constant through this constructor.
	 */
	Data() {
	}
}
