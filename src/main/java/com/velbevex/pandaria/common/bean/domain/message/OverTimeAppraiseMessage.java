/*
 * AppraisableMessage whose appraisal is an OverTimeAppraise; it adds no fields of its own.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;

/**
 * 加班评价的讨论
 */
public class OverTimeAppraiseMessage extends AppraisableMessage<OverTimeAppraise> {
	private static final long serialVersionUID = 1L;
}
