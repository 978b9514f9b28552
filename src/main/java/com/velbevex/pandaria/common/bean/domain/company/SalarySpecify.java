/*
 * Salary of one position: a description plus monthly and annual amounts as MoneyData, all set once
 * by the constructor and only read afterwards. The constructor checks none of them, so any may be
 * null.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import java.io.Serializable;

/**
 * 一个职位的薪水
 * 
 */
public class SalarySpecify implements Serializable {
	private static final long serialVersionUID = 1L;

	private String description;

	/** 月薪 */
	private MoneyData monthly;

	/** 年薪 */
	private MoneyData annual;

	public SalarySpecify(String description, MoneyData monthly, MoneyData annual) {
		this.description = description;
		this.monthly = monthly;
		this.annual = annual;
	}

	public MoneyData getAnnual() {
		return annual;
	}

	public String getDescription() {
		return description;
	}

	public MoneyData getMonthly() {
		return monthly;
	}
}
