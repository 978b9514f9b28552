/*
 * Implements the scroller contract with android.widget.OverScroller; subclasses reach the wrapped
 * instance through the protected field.
 */
package com.velbevex.pandaria.view.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

@TargetApi(9)
public class OverScrollerScroller extends ScrollerBase {

	protected final OverScroller scroller;
	private boolean restartPending = false;

	public OverScrollerScroller(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public final void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY) {
		// The two trailing zeros give no overscroll range, so the fling stops at the given bounds
		// instead of bouncing past them.
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
	}

	@Override
	public boolean computeScroll() {
		if (restartPending) {
			scroller.computeScrollOffset();
			restartPending = false;
		}
		// Returns true while the animation runs, after moving the current position forward.
		return scroller.computeScrollOffset();
	}

	@Override
	public final void forceFinished() {
		scroller.forceFinished(true);
	}

	@Override
	public final boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public final int getCurrentX() {
		return scroller.getCurrX();
	}

	@Override
	public final int getCurrentY() {
		return scroller.getCurrY();
	}
}
