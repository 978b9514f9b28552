/*
 * Checkable row whose checked state is the visibility of its check mark. It takes its initial
 * label and state from android:text and android:checked. When a RadioGroup is set, checking this
 * button makes the group uncheck the previously checked button. Clicks only ever check it, never
 * uncheck it.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public class RadioButton extends LinearLayout implements Checkable {

	private ImageView checkMark;

	private RadioGroup group;

	public RadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.radio_button, this);
		
		if (isInEditMode()) {
			return;
		}
		
		TextView textView = (TextView) findViewById(R.id.checkbox_text);
		checkMark = (ImageView) findViewById(R.id.checkbox_mark);
		if (attrs != null) {
			// android:text is read as a string resource id, not as literal text.
			textView.setText(attrs.getAttributeResourceValue(
					"http://schemas.android.com/apk/res/android", "text", 0));
			checkMark.setVisibility(attrs.getAttributeBooleanValue(
					"http://schemas.android.com/apk/res/android", "checked", false) ? View.VISIBLE : View.INVISIBLE);
		}
		setOnClickListener(new RadioButtonClickListener(this));
	}
	
	final void setRadioGroup(RadioGroup group) {
		this.group = group;
	}

	@Override
	public boolean isChecked() {
		// Edit mode reports checked, because checkMark is not looked up there.
		return isInEditMode() ? true : checkMark.getVisibility() == View.VISIBLE;
	}

	@Override
	public void setChecked(boolean checked) {
		if (isInEditMode()) {
			return;
		}
		
		checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
		// Only checking notifies the group. The group unchecks the old button with false, which
		// does not call back, so there is no loop.
		if (group != null && checked) {
			group.checkButton(this);
		}
	}

	@Override
	public void toggle() {
		// A button is unchecked only when its group checks another one.
		if (!isChecked()) {
			setChecked(true);
		}
	}
}
