/*
 * Common fields of every discussion message: its id, whether the current user liked it, and its
 * reply and like counters. The like flag and the counters have setters, so they can change after a
 * message is read; the id has only a getter.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import java.io.Serializable;

/**
 * 讨论区的一条消息，json中用_TYPE区分子类
 */
public abstract class BaseMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private MessageId id;

	/** 当前用户是否赞过 */
	private boolean isLiked;

	private MessageCounter messageCounter;

	public MessageCounter getMessageCounter() {
		return messageCounter;
	}

	public MessageId getMessageId() {
		return id;
	}

	public boolean isLiked() {
		return isLiked;
	}

	public void setIsLiked(boolean isLiked) {
		this.isLiked = isLiked;
	}

	public void setMessageCounter(MessageCounter messageCounter) {
		this.messageCounter = messageCounter;
	}
}
