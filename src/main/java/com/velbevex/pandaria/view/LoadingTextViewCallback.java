/*
 * Animation callback that invalidates its LoadingTextView on each frame, so onDraw paints the next
 * loading frame.
 */
package com.velbevex.pandaria.view;

final class LoadingTextViewCallback implements AnimationCallback {

	final LoadingTextView view;

	LoadingTextViewCallback(LoadingTextView view) {
		this.view = view;
	}

	@Override
	public final void onFrame() {
		view.invalidate();
	}
}
