/*
 * Holds miscellaneous company facts, namely whether attendance is tracked and a working-time text,
 * both fixed at construction except through updateFrom.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.Serializable;

/**
 * 杂类
 * 
 */
public class Misc implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_WOKING_TIME = "9:00 - 18:00";


	/** 是否有考勤 */
	private BooleanData hasAttendance;

	/**
	 * Free text such as DEFAULT_WOKING_TIME; it is never null or empty when set through the
	 * constructor.
	 */
	private String workingTime;


	public BooleanData getAttendance() {
		return hasAttendance;
	}
	

	public String getWorkingTime() {
		return workingTime;
	}
	
	/**
	 * Attendance is required, and workingTime must not satisfy Strings.isNullOrEmpty. empty() uses
	 * DEFAULT_WOKING_TIME for the working time.
	 */
	public Misc(BooleanData hasAttendance,String workingTime) {
		Preconditions.checkNotNull(hasAttendance);
		Preconditions.checkArgument(!Strings.isNullOrEmpty(workingTime));
		this.hasAttendance = hasAttendance;
		this.workingTime = workingTime;
	}

	public static Misc empty() {
		return new Misc(BooleanData.EMPTY,DEFAULT_WOKING_TIME);
	}
	
	/**
	 * Copies both values without rechecking them, so a null or empty working time in that would be
	 * stored as is; that itself must be non-null.
	 */
	void updateFrom(Misc that) {
		this.hasAttendance = that.hasAttendance;
		this.workingTime = that.workingTime;
	}
}
