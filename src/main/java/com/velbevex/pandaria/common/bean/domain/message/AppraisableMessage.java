/*
 * Discussion message about an appraisal of one company, generic in the appraisal type so that
 * subclasses such as SalaryAppraiseMessage fix it. The appraisal can be replaced through its
 * setter; company id and name have only getters.
 */
package com.velbevex.pandaria.common.bean.domain.message;

import com.velbevex.pandaria.common.bean.domain.company.Appraisable;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;

/**
 * 对一家公司的评价的讨论
 */
public abstract class AppraisableMessage<T extends Appraisable> extends BaseMessage {
	private static final long serialVersionUID = 1L;

	private T appraisable;

	private CompanyId companyId;

	private String companyName;

	public T getAppraisable() {
		return appraisable;
	}

	public CompanyId getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setAppraisable(T appraisable) {
		this.appraisable = appraisable;
	}
}
