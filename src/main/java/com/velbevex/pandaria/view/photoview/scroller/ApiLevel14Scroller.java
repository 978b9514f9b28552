/*
 * OverScroller-backed scroller whose computeScroll advances the animation with a single
 * computeScrollOffset call.
 */
package com.velbevex.pandaria.view.photoview.scroller;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public final class ApiLevel14Scroller extends OverScrollerScroller {

	public ApiLevel14Scroller(Context context) {
		super(context);
	}

	@Override
	public final boolean computeScroll() {
		return this.scroller.computeScrollOffset();
	}
}
