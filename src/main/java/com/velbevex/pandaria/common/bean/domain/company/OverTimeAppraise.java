/*
 * Counts overtime appraisals in three buckets, never, sometimes and frequntly, each of which must
 * be non-negative; empty() starts all three at zero. It reports AppraiseType.OVERTIME and is
 * returned next to the salary appraisal by CompanyDetail.getAppraiseables.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 加班被评价
 * 
 */
public class OverTimeAppraise extends Appraisable implements Serializable {
	private static final long serialVersionUID = 1L;

	private int never;

	private int sometimes;

	private int frequntly;

	public OverTimeAppraise(int never, int sometimes, int frequntly) {
		Preconditions.checkArgument(never >= 0);
		Preconditions.checkArgument(sometimes >= 0);
		Preconditions.checkArgument(frequntly >= 0);

		this.never = never;
		this.sometimes = sometimes;
		this.frequntly = frequntly;
	}

	public static OverTimeAppraise empty() {
		return new OverTimeAppraise(0, 0, 0);
	}

	@Override
	public AppraiseType getAppraiseType() {
		return AppraiseType.OVERTIME;
	}

	public int getFrequntly() {
		return frequntly;
	}

	public int getNever() {
		return never;
	}

	public int getSometimes() {
		return sometimes;
	}
}
