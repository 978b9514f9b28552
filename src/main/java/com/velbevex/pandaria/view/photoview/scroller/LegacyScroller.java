/*
 * Implements the scroller contract with android.widget.Scroller, which has no overscroll; each
 * method delegates directly to it.
 */
package com.velbevex.pandaria.view.photoview.scroller;

import android.content.Context;
import android.widget.Scroller;

public final class LegacyScroller extends ScrollerBase {

	private final Scroller scroller;

	public LegacyScroller(Context context) {
		this.scroller = new Scroller(context);
	}

	@Override
	public final void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY) {
		// Scroller clamps the fling's end position to the given min and max bounds.
		this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	@Override
	public final boolean computeScroll() {
		// Returns true while the fling is still running, after updating the position read by
		// getCurrentX and getCurrentY.
		return this.scroller.computeScrollOffset();
	}

	@Override
	public final void forceFinished() {
		this.scroller.forceFinished(true);
	}

	@Override
	public final boolean isFinished() {
		return this.scroller.isFinished();
	}

	@Override
	public final int getCurrentX() {
		return this.scroller.getCurrX();
	}

	@Override
	public final int getCurrentY() {
		return this.scroller.getCurrY();
	}
}
