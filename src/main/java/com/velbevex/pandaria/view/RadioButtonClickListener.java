package com.velbevex.pandaria.view;

import android.view.View;

/**
 * Click listener that forwards each click to the button's toggle, which checks the button if it is
 * not already checked.
 */
final class RadioButtonClickListener implements View.OnClickListener {

	final RadioButton button;

	RadioButtonClickListener(RadioButton button) {
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		button.toggle();
	}
}
