/*
 * One helper per activity, holding an empty PageConfig and a PageState whose dialog comes from a
 * LoadableProvider built on that activity.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;

/**
 * 页面辅助类, 每个页面一个, 持有页面配置和等待状态
 */
public final class PageHelper {

	private final PageConfig pageConfig = new PageConfig();
	private final PageState pageState;

	public PageHelper(Activity activity) {
		pageState = new PageState(new LoadableProvider(activity));
	}

	public final PageConfig getPageConfig() {
		return pageConfig;
	}

	public final PageState getPageState() {
		return pageState;
	}

}
