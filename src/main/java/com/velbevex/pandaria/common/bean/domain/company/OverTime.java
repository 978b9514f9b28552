/*
 * Holds overtime facts: whether overtime is paid and the appraisal tallies. Both must be non-null,
 * and empty() starts with an unfilled flag and zero tallies.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 加班
 * 
 */
public class OverTime implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 是否有加班费 */
	private BooleanData hasAllowance;

	/** 加班评价 */
	private OverTimeAppraise appraise;

	public OverTime(BooleanData hasAllowance, OverTimeAppraise appraise) {
		Preconditions.checkNotNull(hasAllowance);
		Preconditions.checkNotNull(appraise);

		this.hasAllowance = hasAllowance;
		this.appraise = appraise;
	}

	public static OverTime empty() {
		return new OverTime(BooleanData.EMPTY, OverTimeAppraise.empty());
	}

	public BooleanData getAllowance() {
		return hasAllowance;
	}

	public OverTimeAppraise getOverTimeAppraise() {
		return appraise;
	}

	/**
	 * Replaces only hasAllowance and keeps this instance's appraise object, so its appraisal
	 * tallies remain after an update from another OverTime.
	 */
	void updateFrom(OverTime that) {
		this.hasAllowance = that.hasAllowance;
	}
}
