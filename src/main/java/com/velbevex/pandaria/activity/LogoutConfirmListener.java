/*
 * On confirm, closes the fragment's logout dialog and logs out through UserManager. It then calls
 * getTitleBarHelper, so the status button repaints for the logged-out state.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.pandaria.dialog.ConfirmListener;
import com.velbevex.pandaria.manager.UserManager;

/** 
 * 确认登出对话框监听器
 */
final class LogoutConfirmListener implements ConfirmListener {
	
	final MoreFragment fragment;
	LogoutConfirmListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onConfirm() {
		fragment.logoutDialog.dismiss();
		UserManager.INSTANCE.logout();
		fragment.getTitleBarHelper();
	}

}
