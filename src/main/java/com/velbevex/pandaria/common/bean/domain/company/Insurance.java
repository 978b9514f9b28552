/*
 * Holds three insurance facts: a base percentage, a supplementary housing fund percentage and
 * whether medical cover exists. All three must be non-null, and empty() fills them with the EMPTY
 * constants.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 保险
 * 
 */
public class Insurance implements Serializable {
	private static final long serialVersionUID = 1L;

	private PercentData basePrecent;

	private PercentData supplementaryHousingFundPercent;

	private BooleanData hasMedical;

	public Insurance(PercentData basePrecent, PercentData supplementaryHousingFundPercent, BooleanData hasMedical) {
		Preconditions.checkNotNull(basePrecent);
		Preconditions.checkNotNull(supplementaryHousingFundPercent);
		Preconditions.checkNotNull(hasMedical);

		this.basePrecent = basePrecent;
		this.supplementaryHousingFundPercent = supplementaryHousingFundPercent;
		this.hasMedical = hasMedical;
	}

	public static Insurance empty() {
		return new Insurance(PercentData.EMPTY, PercentData.EMPTY, BooleanData.EMPTY);
	}

	public PercentData getBasePercent() {
		return basePrecent;
	}

	/**
	 * Returns the hasMedical field; BooleanData.EMPTY here means unknown, which getBoolean would
	 * still read as false.
	 */
	public BooleanData getMedical() {
		return hasMedical;
	}

	public PercentData getSupplementaryHousingFundPercent() {
		return supplementaryHousingFundPercent;
	}
}
