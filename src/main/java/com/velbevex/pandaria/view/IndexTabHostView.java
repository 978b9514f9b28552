/*
 * Tab for the index section: it fills the shared tab layout with the index label and icon.
 * bindTabContent runs inside the base constructor, so it may only use the inherited views.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velbevex.pandaria.R;

public class IndexTabHostView extends BaseTabHostView {

	public IndexTabHostView(Context context) {
		super(context);
	}

	public IndexTabHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexTabHostView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void bindTabContent() {
		titleView.setText(getResources().getString(R.string.nav_label_index));
		iconView.setImageResource(R.drawable.ic_tab_index);
	}
}
