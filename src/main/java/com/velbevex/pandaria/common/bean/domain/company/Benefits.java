/*
 * Groups a company's benefit parts: insurance, annual vacation, holiday allowance, and two
 * Facilities instances held as dinningHall and shuttleBus. The constructor rejects null parts.
 * empty() builds each part from that part's own empty() factory, so every field starts with
 * unfilled values rather than null. Within the package, updateFrom overwrites all five parts from
 * another instance.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 福利大类
 * 
 */
public class Benefits implements Serializable {
	private static final long serialVersionUID = 1L;

	private Insurance insurance;

	private AnnualVacation annualVacation;

	private HolidayAllowance holidayAllowance;

	private Facilities dinningHall;

	private Facilities shuttleBus;

	/**
	 * All five parts are passed to Preconditions.checkNotNull before they are stored. Use the empty() factories for
	 * parts that are not known.
	 */
	public Benefits(Insurance insurance, AnnualVacation annualVacation, HolidayAllowance holidayAllowance, Facilities dinningHall,
			Facilities shuttleBus) {
		Preconditions.checkNotNull(insurance);
		Preconditions.checkNotNull(annualVacation);
		Preconditions.checkNotNull(holidayAllowance);
		Preconditions.checkNotNull(dinningHall);
		Preconditions.checkNotNull(shuttleBus);

		this.insurance = insurance;
		this.annualVacation = annualVacation;
		this.holidayAllowance = holidayAllowance;
		this.dinningHall = dinningHall;
		this.shuttleBus = shuttleBus;
	}

	public static Benefits empty() {
		return new Benefits(Insurance.empty(), AnnualVacation.empty(), HolidayAllowance.empty(), Facilities.empty(), Facilities.empty());
	}

	public AnnualVacation getAnnualVacation() {
		return annualVacation;
	}

	public Facilities getDinningHall() {
		return dinningHall;
	}

	public HolidayAllowance getHolidayAllowance() {
		return holidayAllowance;
	}

	public Insurance getInsurance() {
		return insurance;
	}

	public Facilities getShuttleBus() {
		return shuttleBus;
	}

	/**
	 * Assigns the other instance's references without copying them or rechecking for null, so both
	 * objects then share the same part objects; CompanyDetail.updateFrom calls it.
	 */
	void updateFrom(Benefits that) {
		this.insurance = that.insurance;
		this.annualVacation = that.annualVacation;
		this.holidayAllowance = that.holidayAllowance;
		this.dinningHall = that.dinningHall;
		this.shuttleBus = that.shuttleBus;
	}
}
