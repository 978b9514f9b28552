/*
 * Abstract base for anything a user can appraise. Subclasses name their AppraiseType, and the
 * current user's appraisal is held and replaced through a plain getter and setter.
 */
package com.velbevex.pandaria.common.bean.domain.company;

import java.io.Serializable;

/**
 * 可被评价的数据
 * 
 */
public abstract class Appraisable implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 当前用户的评价，null表示未评价 */
	private Appraise myAppraise;

	public abstract AppraiseType getAppraiseType();

	public Appraise getMyAppraise() {
		return myAppraise;
	}

	public void setMyAppraise(Appraise myAppraise) {
		this.myAppraise = myAppraise;
	}
}
