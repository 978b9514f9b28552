package com.velbevex.pandaria.common.bean.domain.company;

/**
 * 评价的类型
 * 
 * @see Appraise
 * @see Appraisable
 * 
 */
public enum AppraiseType {

	/** 薪水评价 */
	SALARY,

	/** 加班评价 */
	OVERTIME,

}
