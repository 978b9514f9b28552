/*
 * Runs when the splash delay ends. Users who have already seen this version go to the main screen.
 * Otherwise the introduction screen opens and the per-version flag is set in secure preferences.
 * Either way, the splash activity is finished.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.MyApplication;

/**
 * 启动页延时跳转
 */
final class LaunchRunnable implements Runnable {

	final SplashActivity activity;
	LaunchRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SplashActivity a = activity;
		// The key embeds the version code, so each version has its own flag; for example, version
		// 12 reads key introducion12.
		PrefKey creator = PrefKey.of("splashActivity", "introducion" + MyApplication.getInstance().getVersionCode(),
				Boolean.class);
		// 已看过本版本引导页则进入主页，否则显示引导页
		if (SecurePrefs.INSTANCE.getBoolean(creator)) {
			a.navigateTo(MainActivity.class);
		} else {
			IntroductionActivity.start(a);
			SecurePrefs.INSTANCE.put(creator, true);
		}
		a.finish();
	}

}
