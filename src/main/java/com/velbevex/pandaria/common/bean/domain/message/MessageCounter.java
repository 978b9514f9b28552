/*
 * Reply and like counts of one message. The constructor rejects negative counts through Guava
 * checkArgument. setLikers stores its argument without a check, and replies has no setter.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 对一条消息的累计计数器
 */
public class MessageCounter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 回复数 */
	private int replies;

	/** 赞数 */
	private int likers;

	public MessageCounter(int replies, int likers) {
		Preconditions.checkArgument(replies >= 0);
		Preconditions.checkArgument(likers >= 0);

		this.replies = replies;
		this.likers = likers;
	}

	public int getLikers() {
		return likers;
	}

	public int getReplies() {
		return replies;
	}

	public void setLikers(int likers) {
		this.likers = likers;
	}
}
