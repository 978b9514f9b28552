/*
 * Header view that inflates its layout into itself from each of its three constructors. The
 * inflation also runs in the layout editor, since the edit-mode check comes after it.
 */
package com.velbevex.pandaria.view.searchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;

public class SearchHistoryHeaderView extends RelativeLayout {

	public SearchHistoryHeaderView(Context context) {
		super(context);
		initLayout(context);
	}

	public SearchHistoryHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public SearchHistoryHeaderView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initLayout(context);
	}

	private void initLayout(Context context) {
		// Passing this as root attaches the inflated views directly as children of this
		// RelativeLayout.
		inflate(context, R.layout.view_header, this);
		if(isInEditMode()) {
			return;
		}
	}
}
