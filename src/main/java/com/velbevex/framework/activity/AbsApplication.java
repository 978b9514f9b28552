/*
 * Application subclass that keeps the latest created instance in a static field.
 */
package com.velbevex.framework.activity;

import android.app.Application;

public class AbsApplication extends Application {
	private static AbsApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

}
