/*
 * Reference count of pending waits for one page, driving the dialog loadable supplied by the
 * provider.
 */
package com.velbevex.pandaria.activity;

/**
 * 页面的等待状态. Requests of one page can overlap, so the wait shows with the first show and
 * hides with the last matching hide.
 */
public final class PageState implements Loadable {

	private final LoadableProvider provider;
	private int count;

	PageState(LoadableProvider provider) {
		this.provider = provider;
	}

	@Override
	public final void show() {
		if (count++ == 0) {
			provider.getDialogLoadable().show();
		}
	}

	@Override
	public final void hide() {
		// Extra hides at zero are ignored, so show, show, hide, hide, hide hides the dialog once
		// and leaves count at 0.
		if (count > 0 && --count == 0) {
			provider.getDialogLoadable().hide();
		}
	}

}
