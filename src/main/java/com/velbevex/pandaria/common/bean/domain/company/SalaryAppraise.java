/*
 * Salary appraisal counts, stored as two non-negative ints fixed at construction; empty() returns
 * a fresh instance with both counts at zero.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

/**
 * 薪水被评价
 * 
 */
public class SalaryAppraise extends Appraisable {
	private static final long serialVersionUID = 1L;

	private int higher;

	private int lower;

	public SalaryAppraise(int higher, int lower) {
		// Guava checkArgument throws IllegalArgumentException on a negative count, so new
		// SalaryAppraise(-1, 0) fails.
		Preconditions.checkArgument(higher >= 0);
		Preconditions.checkArgument(lower >= 0);

		this.higher = higher;
		this.lower = lower;
	}

	public static SalaryAppraise empty() {
		return new SalaryAppraise(0, 0);
	}

	@Override
	public AppraiseType getAppraiseType() {
		return AppraiseType.SALARY;
	}

	public int getHigher() {
		return higher;
	}

	public int getLower() {
		return lower;
	}
}
