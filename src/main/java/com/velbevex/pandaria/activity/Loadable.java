package com.velbevex.pandaria.activity;

/**
 * 表示可见可隐藏的加载状态
 */
public interface Loadable {

	/**
	 * 显示等待状态
	 */
	void show();

	/**
	 * 隐藏等待状态
	 */
	void hide();

}
