/*
 * Callback for an API request that keeps the SalaryView it is given. It does nothing with a
 * successful response, because onSuccess has no body.
 */
package com.velbevex.pandaria.view.companydetail;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

final class NullToHigherApiCallback extends ApiCallback {
	
	final SalaryView view;
	
	NullToHigherApiCallback(SalaryView view) {
		super();
		this.view = view;
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
	}

}
