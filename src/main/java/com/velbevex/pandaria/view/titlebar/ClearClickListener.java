/*
 * Click handler for the search bar's clear button: hides the soft keyboard, then asks the bar's
 * callback, if any, to show results.
 */
package com.velbevex.pandaria.view.titlebar;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {

	final SearchBarView owner;
	ClearClickListener(SearchBarView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.hideKeyboard();
		if (owner.listener != null) {
			owner.listener.showResults();
		}
	}
}
