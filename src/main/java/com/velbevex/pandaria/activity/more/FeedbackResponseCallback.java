/*
 * Closes the feedback screen when the send succeeds, reaching the activity through the click
 * listener that created this callback.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;

final class FeedbackResponseCallback extends ApiCallback {
	final FeedbackClickListener clickListener;

	FeedbackResponseCallback(FeedbackClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
		response.getApiResponseData();
		clickListener.activity.finish();
	}
}
