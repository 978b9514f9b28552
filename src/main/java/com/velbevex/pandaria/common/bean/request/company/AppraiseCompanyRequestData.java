/*
 * A request to appraise a company, pairing its id with an Appraise value; both are required.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class AppraiseCompanyRequestData extends ApiRequestData {
	private static final long serialVersionUID = 1L;

	private CompanyId id;
	private Appraise appraise;

	public AppraiseCompanyRequestData(CompanyId id, Appraise appraise) {
		// A null id or appraise fails here with NullPointerException; validate repeats the same
		// checks for the server side.
		Preconditions.checkNotNull(id);
		Preconditions.checkNotNull(appraise);

		this.id = id;
		this.appraise = appraise;
	}
	public Appraise getAppraise() {
		return appraise;
	}
	public CompanyId getId() {
		return id;
	}

	/**
	 * Overrides the no-op base check; RequestValidator rejects either field when it is null.
	 */
	public void validate() {
        RequestValidator.requireNotNull("id", id);
        RequestValidator.requireNotNull("appraise", appraise);
	}
}
