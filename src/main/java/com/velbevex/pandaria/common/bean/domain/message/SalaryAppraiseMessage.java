/*
 * AppraisableMessage whose appraisal is a SalaryAppraise; it adds no fields of its own.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;

/**
 * 薪水评价的讨论
 */
public class SalaryAppraiseMessage extends AppraisableMessage<SalaryAppraise> {
	private static final long serialVersionUID = 1L;
}
