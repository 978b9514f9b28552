/*
 * Click handler on the collapsed search bar itself; it asks the bar's callback, if set, to hide
 * results.
 */
package com.velbevex.pandaria.view.titlebar;

import android.view.View;

final class SearchBarClickListener implements View.OnClickListener {

	final SearchBarView owner;
	SearchBarClickListener(SearchBarView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.hideResults();
		}
	}
}
