/*
 * A TextView subclass that only exposes the two XML-inflation constructors and adds no behavior of
 * its own.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownButton extends TextView {
	
	public CountDownButton(Context context,AttributeSet attr) {
		super(context, attr);
	}
	
	public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
