/*
 * Immutable description of a title bar button: the view id it drives, its label resource and an
 * enabled flag. Shared instances and factories cover back, close, clear, a spacer, a custom label
 * on the clear slot and a default action.
 */
package com.velbevex.pandaria.view.titlebar;

import com.velbevex.pandaria.R;

public final class TitleBarAction {
	public final int viewId;
	public final int labelResId;
	public final boolean enabled;

	private TitleBarAction(int id, int labelResId) {
		this(id, labelResId, true);
	}

	public TitleBarAction(int id, int labelResId, boolean enabled) {
		this.viewId = id;
		this.labelResId = labelResId;
		this.enabled = enabled;
	}

	private TitleBarAction() {
		this(R.id.titlebar_action, 0);
	}

	public static TitleBarAction backAction = new TitleBarAction(R.id.back, R.string.action_back);
	public static TitleBarAction closeAction = new TitleBarAction(R.id.close, R.string.action_close, false);
	public static TitleBarAction clearAction = new TitleBarAction(R.id.clear, R.string.action_clear);

	public static TitleBarAction createSpacer() {
		// Shares the close view id, so setActions fills the same button as closeAction.
		return new TitleBarAction(R.id.close, R.string.titlebar_space, false);
	}

	public static TitleBarAction createText(int labelResId) {
		return new TitleBarAction(R.id.clear, labelResId);
	}

	public static TitleBarAction createDefault() {
		return new TitleBarAction();
	}
}
