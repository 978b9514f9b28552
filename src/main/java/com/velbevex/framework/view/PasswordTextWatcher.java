/*
 * A text watcher bound to one ImagePasswordEditText. After every edit it hands the edited text to
 * that view's refreshImageSpans. The before-change and on-change callbacks do nothing.
 */
package com.velbevex.framework.view;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordTextWatcher implements TextWatcher {

	final ImagePasswordEditText editText;

	PasswordTextWatcher(ImagePasswordEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * This runs after the edit has been applied, so the spans are rebuilt from the final text.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		editText.refreshImageSpans(s);
	}

}
