/*
 * Extends the scroll view so that, after a finger lift without a fling, the view glides until the
 * child under its center is centered. onLayout records each container child's left edge, and
 * onSizeChanged keeps half the view width. onTouchEvent uses both to pick the snap target. fling
 * halves the velocity and marks the gesture so no snap runs.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class AdvancedHorizontalScrollView extends HorizontalScrollView {

	private int halfWidth;
	private boolean flinging;
	/**
	 * Holds the left edge of each container child and is filled by onLayout. It starts with room
	 * for 100 children and grows when the container holds more.
	 */
	private int[] childOffsets = new int[100];
	private long lastScrollTime;
	private ViewGroup container;
	private int snapIndex;

	public AdvancedHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void fling(int velocityX) {
		flinging = true;
		// The velocity is halved before the base fling, so flings travel a shorter distance.
		super.fling(velocityX / 2);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// The base class throws on a second child, so container is always the only direct child.
		container = (ViewGroup) child;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		ViewGroup container = this.container;
		if (container.getChildCount() > 0) {
			if (childOffsets.length < container.getChildCount()) {
				childOffsets = new int[container.getChildCount()];
			}
			int offset = 0;
			for (int index = 0; index < container.getChildCount(); index++) {
				View childView = container.getChildAt(index);
				int viewWidth = childView.getWidth();
				// Offsets are running sums of child widths: widths 100, 150 and 80 give 0, 100 and
				// 250.
				childOffsets[index] = offset;
				offset += viewWidth;
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		lastScrollTime = SystemClock.uptimeMillis();
		float velocity = getScroller().getCurrVelocity();
		// Below a velocity of 30 the scroller is told to finish, which cuts off the slow tail of a
		// fling.
		if (velocity < 30) {
			getScroller().forceFinished();
			String vv = "" + getScroller().getCurrVelocity();
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		halfWidth = w / 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The base handler runs first because it calls fling on a fast lift, and that sets
		// flinging before the check below.
		boolean ret = super.onTouchEvent(ev);
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			if (!flinging) {
				int snapX;
				// 镜头中点
				int flagX = halfWidth + getScrollX();
				String msg = "scrollX:" + getScrollX();
				int snapWidth = 0;
				// 找到中点所在的子视图
				for (snapIndex = 0; snapIndex < container.getChildCount(); snapIndex++) {
					if (flagX > childOffsets[snapIndex]) {
						if (snapIndex == container.getChildCount() - 1) {
							snapWidth = container.getWidth() - childOffsets[snapIndex];
						} else {
							snapWidth = childOffsets[snapIndex + 1] - childOffsets[snapIndex];
						}
						if (flagX <= childOffsets[snapIndex] + snapWidth) {
							break;
						}
					}
				}
				// Centers the chosen child. With halfWidth 200, scrollX 150 and offsets 0, 100 and
				// 250 in a 400-wide container, flagX is 350 and child 2 spans 250 to 400. So snapX
				// is 75 + 250 - 200 = 125, and the view scrolls by -25.
				snapX = snapWidth / 2 + childOffsets[snapIndex] - halfWidth;
				// A negative target is raised to 0, so a narrow first child never pulls the view
				// before the start.
				if (snapX < 0) {
					snapX =  0;
				}
				if (getScrollX() != snapX) {
					int scrollY = getScrollY();
					smoothScrollBy (snapX - getScrollX() , scrollY - getScrollY());
				}
			}
			// The flag is reset on every lift, so each new gesture can snap again.
			flinging = false;
			break;
		}
		return ret;
	}
}
