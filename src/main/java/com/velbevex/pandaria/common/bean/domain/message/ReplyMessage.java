/*
 * One reply to a message: the replier's avatar id, content, counters, creation time, who the
 * replier is and their appraisal. Only whois has a setter; every other field is read-only here, so
 * a reply's content and counts stay as they were read.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;

import java.io.Serializable;

/**
 * 对一条消息的回复
 */
public class ReplyMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 回复者头像的id */
	private ImageId avatarId;

	private String content;

	private MessageCounter messageCounter;

	/** 毫秒 */
	private long createTime;

	private Whois whois;

	/** 回复者的评价 */
	private Appraise appraise;

	public Appraise getAppraise() {
		return appraise;
	}

	public ImageId getAvatarId() {
		return avatarId;
	}

	public String getContent() {
		return content;
	}

	public long getCreateTime() {
		return createTime;
	}

	public MessageCounter getMessageCounter() {
		return messageCounter;
	}

	public Whois getWhois() {
		return whois;
	}

	public void setWhois(Whois whois) {
		this.whois = whois;
	}
}
