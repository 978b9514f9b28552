/*
 * Enumerates appraisal choices, each tied to an AppraiseType. SALARY_NULL and OT_NULL are built
 * with the two-argument constructor and true, so they report isNull as true; the entries built
 * with the one-argument constructor report false.
 */
package com.velbevex.pandaria.common.bean.domain.company;

public enum Appraise {

	/** 薪水 */
	SALARY_NULL(AppraiseType.SALARY,true),
	SALARY_HIGHER(AppraiseType.SALARY), 
	SALARY_LOWER(AppraiseType.SALARY), 
	
	/** 加班 */
	OT_NULL(AppraiseType.OVERTIME,true),
	OT_NEVER(AppraiseType.OVERTIME), 
	OT_SOMETIMES(AppraiseType.OVERTIME), 
	OT_FREQUNTLY(AppraiseType.OVERTIME), ;

	private AppraiseType type;

	private boolean isNull;

	private Appraise(AppraiseType type) {
		this(type,false);
	}
	
	private Appraise(AppraiseType type,boolean isNull) {
		this.type = type;
		this.isNull = isNull;
	}

	public final AppraiseType getType() {
		return type;
	}
	
	public final boolean isNull() {
		return isNull;
	}
}
