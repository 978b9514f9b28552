package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.BaseId;

/**
 * String id of a message. BaseId compares by class and id string, so new MessageId("1") equals
 * STORY_TOPIC_1.
 */
public class MessageId extends BaseId {
	private static final long serialVersionUID = 1L;

	/** 我们的故事的两个话题 */
	public static final MessageId STORY_TOPIC_1 = new MessageId("1");
	public static final MessageId STORY_TOPIC_2 = new MessageId("2");

	public MessageId(String value) {
		super(value);
	}

	MessageId() {
	}
}
