/*
 * Frame, built from code only, that inflates a text layout and shows the fixed empty hint string
 * in it.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public class TextEmptyView extends FrameLayout {

	private TextView messageText;

	public TextEmptyView(Context context) {
		super(context);
		inflate(context, R.layout.empty_text_view, this);
		messageText = (TextView) findViewById(R.id.empty_hint_text);
		messageText.setText(R.string.empty_hint_text);
	}
}
