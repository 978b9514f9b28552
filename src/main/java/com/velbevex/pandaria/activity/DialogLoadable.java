/*
 * Shows a non-cancelable loading dialog over the activity on show and dismisses it on hide; each
 * show replaces the stored dialog, so hide reaches only the latest one.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;

import com.velbevex.pandaria.dialog.LoadingDialog;

/**
 * 以对话框形式显示等待
 */
public final class DialogLoadable implements Loadable {

	private LoadingDialog dialog;
	private Activity activity;

	public DialogLoadable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void hide() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public final void show() {
		Activity a = activity;
		LoadingDialog loadingDialog;
		// A null or finishing activity gets no dialog, and the field is cleared so a later hide
		// does nothing.
		if (a != null && !a.isFinishing()) {
			loadingDialog = new LoadingDialog(a);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		} else {
			loadingDialog = null;
		}
		dialog = loadingDialog;
	}

}
