package com.velbevex.pandaria.common.bean.domain.user;

/**
 * 发言者的身份
 */
public enum Role {

	/** 在职员工 */
	STAFF,

	/** 学生 */
	STUDENT,

	/** 关注这家公司的人 */
	BUSINESS_CONCERNED,

	/** 离职员工 */
	LEAVING_STAFF,

	/** 路人 */
	PASSER,

}
