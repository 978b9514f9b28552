/*
 * Vertical container that keeps at most one child RadioButton checked. It tracks the current one
 * and unchecks it when another button reports itself checked. Buttons join the group when they are
 * added as children.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RadioGroup extends LinearLayout {

	private RadioButton checkedButton;

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}
	
	final void checkButton(RadioButton button) {
		if (checkedButton != null && checkedButton != button) {
			checkedButton.setChecked(false);
		}
		checkedButton = button;
	}
	
	@Override
	public void addView(View child, int index,
			ViewGroup.LayoutParams params) {
		if (child instanceof RadioButton) {
			RadioButton button = (RadioButton) child;
			// A button that is already checked when added becomes the current one and unchecks any
			// earlier one.
			if (button.isChecked()) {
				checkButton(button);
			}
			button.setRadioGroup(this);
		}
		super.addView(child, index, params);
	}
}
