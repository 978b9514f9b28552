/*
 * Holds annual leave as two day counts, national and corporate, either of which may be the EMPTY
 * sentinel, and sums them.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import java.io.Serializable;

/**
 * 年假
 * 
 */
public class AnnualVacation implements Serializable {
	private static final long serialVersionUID = 1L;

	private DayNumberData nationalDays;

	private DayNumberData corporateDays;

	public AnnualVacation(DayNumberData nationalDays, DayNumberData corporateDays) {
		this.nationalDays = nationalDays;
		this.corporateDays = corporateDays;
	}

	public static AnnualVacation empty() {
		return new AnnualVacation(DayNumberData.EMPTY, DayNumberData.EMPTY);
	}

	public DayNumberData getCorporateDays() {
		return corporateDays;
	}

	public DayNumberData getNationalDays() {
		return nationalDays;
	}
	
	/**
	 * Returns -1 when both parts are empty; otherwise it adds only the filled parts, so national 5
	 * with corporate empty gives 5, and national 5 with corporate 10 gives 15.
	 */
	public int getSum() {
		int ret = -1;
		if(!nationalDays.isEmpty()) {
			ret = nationalDays.getDayNumber();
		}
		if(!corporateDays.isEmpty()) {
			if(ret>=0) {
				ret = ret+corporateDays.getDayNumber();
			} else {
				ret = corporateDays.getDayNumber();
			}				
		}
		return ret;
	}

}
