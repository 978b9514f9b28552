package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

/**
 * Keeps the SalaryView it was built for. onSuccess has an empty body, so a successful response
 * changes nothing on that view.
 */
final class HigherToLowerApiCallback extends ApiCallback {
	
	final SalaryView view;
	
	HigherToLowerApiCallback(SalaryView view) {
		super();
		this.view = view;
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
	}

}
