/*
 * Tab for the more section, with the more label and icon. It also exposes the shared layout's
 * badge view.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velbevex.pandaria.R;

public class MoreTabHostView extends BaseTabHostView {

	public MoreTabHostView(Context context) {
		super(context);
	}

	public MoreTabHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoreTabHostView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void bindTabContent() {
		titleView.setText(getResources().getString(R.string.nav_label_more));
		iconView.setImageResource(R.drawable.ic_tab_more);
	}

	public final void setBadgeVisibility(int visibility) {
		// Takes a View visibility constant such as VISIBLE or GONE; badgeView is null in edit
		// mode.
		badgeView.setVisibility(visibility);
	}
}
