/*
 * Lazily creates one dialog-style and one progress-bar-style loading indicator for an activity and
 * caches each one. Repeated calls return the same instance, which shares its shown state.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;

/**
 * 用来提供不同类型的等待状态
 */
public final class LoadableProvider {

	private DialogLoadable dialogLoadable;
	private ProgressBarLoadable progressBarLoadable;
	private Activity activity;

	public LoadableProvider(Activity activity) {
		this.activity = activity;
	}

	public final DialogLoadable getDialogLoadable() {
		if (dialogLoadable == null) {
			dialogLoadable = new DialogLoadable(activity);
		}
		return dialogLoadable;
	}

	public final ProgressBarLoadable getProgressBarLoadable() {
		if (progressBarLoadable == null) {
			progressBarLoadable = new ProgressBarLoadable(activity);
		}
		return progressBarLoadable;
	}

}
