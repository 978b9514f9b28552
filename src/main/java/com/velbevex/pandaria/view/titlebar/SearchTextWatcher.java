/*
 * Reports trimmed query changes from the search field to the bar's callback and shows the result
 * list only for a non-empty query.
 */
package com.velbevex.pandaria.view.titlebar;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.common.base.Strings;

final class SearchTextWatcher implements TextWatcher {

	final SearchBarView owner;
	SearchTextWatcher(SearchBarView owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable cs) {
		// Trimmed before comparing, so typing "cat " after "cat" sends no second callback.
		final String query = cs.toString().trim();

		if ((owner.listener != null)
				/* ensure query has changed */
				&& (!query.equals(owner.lastQuery))) {
			if (owner.resultView != null) {
				owner.listener.onQueryChanged(query, owner.resultView.listView);
			} else {
				owner.listener.onQueryChanged(query, null);
			}
			owner.lastQuery = query;
		}
		// Runs on every change, so the list follows the text even when no callback was sent.
		if (owner.resultView != null) {
			if (Strings.isNullOrEmpty(query)) {
				owner.resultView.hideList();
			} else {
				owner.resultView.showList();
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence cs, int start, int before, int count) {
	}
}
