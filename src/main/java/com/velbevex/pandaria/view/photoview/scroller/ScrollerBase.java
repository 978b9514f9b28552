/*
 * Common fling-animation contract: start with fling, then call computeScroll each frame and read
 * getCurrentX and getCurrentY while it returns true.
 */
package com.velbevex.pandaria.view.photoview.scroller;

public abstract class ScrollerBase {

	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);

	public abstract boolean computeScroll();

	public abstract void forceFinished();

	public abstract boolean isFinished();

	public abstract int getCurrentX();

	public abstract int getCurrentY();
}
