/*
 * Holds a company's pay data: per-position salary entries, the salary appraisal, the probation
 * discount, annual bonus timing and a free-text description. The constructor requires the entry
 * list to pass the CollectionUtils.isEmpty check and requires non-null appraisal, discount and
 * delay. It accepts a null send type or description. getAnnualBonusSendType turns a null send type
 * into IMMEDIATELY on first read. updateFrom replaces everything except the appraisal.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.velbevex.pandaria.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 钱
 * 
 */
public class Salary implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 年终奖的类型
	 * 
	 */
	public enum AnnualBonusSendType {

		/** 立即发放 */
		IMMEDIATELY,

		/** 月度发放 */
		MONTHLY,

		/** 季度发放 */
		QUARTERLY,

		/** 定时发放 */
		TIMED
	}

	/** 薪水和职位 */
	private List<SalarySpecify> graduateSpecifies;

	/** 薪水评价 */
	private SalaryAppraise appraise;

	/** 试用期工资折扣 */
	private PercentData probationSalaryDiscountPercent;

	/** 年终奖多少个月之后发放 */
	private MonthNumberData annualBonusDelayMonths;

	/** 年终奖发放方式 */
	private AnnualBonusSendType annualBonusSendType;

	/** 薪资描述 */
	private String description;

	public Salary(List<SalarySpecify> graduateSpecifies, SalaryAppraise appraise, PercentData probationSalaryDiscountPercent,
			MonthNumberData annualBonusDelayMonths, AnnualBonusSendType annualBonusSendType, String description) {
		Preconditions.checkArgument(!CollectionUtils.isEmpty(graduateSpecifies));
		Preconditions.checkNotNull(appraise);
		Preconditions.checkNotNull(probationSalaryDiscountPercent);
		Preconditions.checkNotNull(annualBonusDelayMonths);

		this.graduateSpecifies = graduateSpecifies;
		this.appraise = appraise;
		this.probationSalaryDiscountPercent = probationSalaryDiscountPercent;
		this.annualBonusDelayMonths = annualBonusDelayMonths;
		this.annualBonusSendType = annualBonusSendType;
		this.description = description;
	}

	/**
	 * Supplies one SalarySpecify with a single-space string and EMPTY amounts so the list passes
	 * the constructor's check; the send type is IMMEDIATELY and the description is null.
	 */
	public static Salary empty() {
		return new Salary(Lists.newArrayList(new SalarySpecify[] { new SalarySpecify(" ", MoneyData.EMPTY, MoneyData.EMPTY) }), SalaryAppraise.empty(),
				PercentData.EMPTY, MonthNumberData.EMPTY, AnnualBonusSendType.IMMEDIATELY, null);
	}

	public MonthNumberData getAnnualBonusDelayMonths() {
		return annualBonusDelayMonths;
	}

	/**
	 * Writes the default back into the field, so this getter can change the object; after that,
	 * reads return IMMEDIATELY without taking the branch.
	 */
	public AnnualBonusSendType getAnnualBonusSendType() {
		if (this.annualBonusSendType == null) {
			this.annualBonusSendType = AnnualBonusSendType.IMMEDIATELY;
		}
		return annualBonusSendType;
	}

	/**
	 * Returns the description field, which can be null, as it is after empty().
	 */
	public String getDesString() {
		return description;
	}

	public List<SalarySpecify> getGraduateSpecifies() {
		return graduateSpecifies;
	}

	public PercentData getProbationSalaryDiscountPercent() {
		return probationSalaryDiscountPercent;
	}

	public SalaryAppraise getSalaryAppraise() {
		return appraise;
	}

	/**
	 * Copies references, so afterwards both objects share the same graduateSpecifies list;
	 * appraise is kept, just as OverTime.updateFrom keeps its appraisal.
	 */
	void updateFrom(Salary that) {
		this.graduateSpecifies = that.graduateSpecifies;
		this.probationSalaryDiscountPercent = that.probationSalaryDiscountPercent;
		this.annualBonusDelayMonths = that.annualBonusDelayMonths;
		this.annualBonusSendType = that.annualBonusSendType;
		this.description = that.description;
	}
}
