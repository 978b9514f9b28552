/*
 * ViewPager whose touch interception catches IllegalArgumentException and
 * ArrayIndexOutOfBoundsException and reports no interception instead.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StoryImgDetailViewPager extends ViewPager {

	public StoryImgDetailViewPager(Context context) {
		super(context);
	}

	public StoryImgDetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			// When either exception is caught, result stays false, so the event goes on to the
			// child views.
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		return result;
	}
}
