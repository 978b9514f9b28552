package com.velbevex.pandaria.activity;

/**
 * 页面配置
 */
public final class PageConfig {

}
