/*
 * Tab for the message section: it fills the shared tab layout with the message label and the
 * discuss icon. bindTabContent runs inside the base constructor, so it may only use the inherited
 * views.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velbevex.pandaria.R;

public class DiscussTabHostView extends BaseTabHostView {

	public DiscussTabHostView(Context context) {
		super(context);
	}

	public DiscussTabHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiscussTabHostView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void bindTabContent() {
		titleView.setText(getResources().getString(R.string.nav_label_message));
		iconView.setImageResource(R.drawable.ic_tab_discuss);
	}
}
