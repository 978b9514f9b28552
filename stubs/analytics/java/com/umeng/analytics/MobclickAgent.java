/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.umsdk:analytics). The served SDK
 * needs its companion com.umeng.umsdk:common, which no registry serves, so the app builds against
 * this plain class instead. It carries only the calls the app makes, and each does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/**
	 * Records no session start, unlike the SDK.
	 */
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
