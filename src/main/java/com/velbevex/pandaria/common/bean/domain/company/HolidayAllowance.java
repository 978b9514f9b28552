/*
 * Holds the yearly total of holiday allowance money. The value must be non-null, has no setter and
 * is MoneyData.EMPTY when unfilled, as in empty().
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 节日补助
 * 
 */
public class HolidayAllowance implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 一年节日的补助总钱 */
	private MoneyData annualMoney;

	public HolidayAllowance(MoneyData annualMoney) {
		Preconditions.checkNotNull(annualMoney);

		this.annualMoney = annualMoney;
	}

	public static HolidayAllowance empty() {
		return new HolidayAllowance(MoneyData.EMPTY);
	}

	public MoneyData getAnnualMoney() {
		return annualMoney;
	}

}
