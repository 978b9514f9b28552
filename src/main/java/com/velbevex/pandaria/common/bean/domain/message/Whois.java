package com.velbevex.pandaria.common.bean.domain.message;

/**
 * 回复者是谁
 */
public enum Whois {

	/** 话题的发起人 */
	TOPIC_SENDER,

	/** 当前用户 */
	ME,

}
