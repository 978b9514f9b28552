/*
 * Handles the client-version reply for AboutUsActivity. It copies the server's version name,
 * version code and download URL into the activity, and sets the update button's text and
 * background to match whether a newer build exists.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionResponseData;

final class AboutUsVersionCallback extends ApiCallback {
	final AboutUsActivity activity;

	AboutUsVersionCallback(AboutUsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected final void onSuccess(ApiRequest request, ApiResponse response) {
		GetClientVersionResponseData data = (GetClientVersionResponseData) response
				.getApiResponseData();
		activity.clientVersion = data.getClientVersion();
		activity.clientVersionCode = data.getClientVersionCode();
		// A newer build counts only when the server code is strictly greater. Installed 5 against
		// server 6 gives true; 6 against 6 gives false. If package info could not be read,
		// versionCode is 0, so any positive server code counts as newer.
		activity.updateAvailable = activity.clientVersionCode > activity.versionCode;
		if (activity.updateAvailable) {
			activity.update.setText(R.string.update);
			activity.update.setBackgroundColor(activity.getResources()
					.getColor(R.color.grey));
		} else {
			activity.update.setText(R.string.kFmNoSomething);
			activity.update.setBackgroundColor(activity.getResources()
					.getColor(R.color.dark_grey));
		}
		activity.downloadUrl = data.getDownloadUrl();
		activity.versionText.setText(activity.clientVersion);
	}
}
