package com.velbevex.pandaria.activity;

/**
 * 页面配置: 等待状态的显示方式
 */
public final class PageConfig {

	/**
	 * True shows the wait as a modal dialog, false as a small progress circle over the content.
	 */
	public boolean dialogLoading = true;

}
