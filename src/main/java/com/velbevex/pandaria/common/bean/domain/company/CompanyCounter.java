/*
 * Counts followers and comments for a company. The two-argument constructor rejects negative
 * counts, while the public no-argument constructor used by empty() starts both at zero.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * 对一家公司的累计计数器
 * 
 */
public class CompanyCounter implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 关注人数 */
	private int followers;

	/** 评论数 */
	private int comments;

	public CompanyCounter(int followers, int comments) {
		Preconditions.checkArgument(followers >= 0);
		Preconditions.checkArgument(comments >= 0);

		this.followers = followers;
		this.comments = comments;
	}

	/**
	 * Returns a new counter on each call, not a shared instance.
	 */
	public static CompanyCounter empty() {
		return new CompanyCounter();
	}

	public int getComments() {
		return comments;
	}

	public int getFollowers() {
		return followers;
	}

	public void setComments(int comments) {
		this.comments = comments;
	}

	public CompanyCounter() {
	}
}
