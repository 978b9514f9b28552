/*
 * RelativeLayout whose height follows its width by the ratio heightScale over widthScale, taken
 * from the scaledLayout attributes and defaulting to 3/8. Only the height is forced; the width
 * spec is passed through unchanged.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;

public class ScaledRelativeLayout extends RelativeLayout {

	private final int divisor;
	private final int multiplier;

	public ScaledRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray def = context.obtainStyledAttributes(attrs,
				R.styleable.scaledLayout);
		// widthScale is the divisor and heightScale the multiplier. A divisor of 0 throws
		// ArithmeticException in onMeasure.
		divisor = def.getInt(R.styleable.scaledLayout_widthScale, 8);
		multiplier = def.getInt(R.styleable.scaledLayout_heightScale, 3);
		def.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For example, a width of 800 with the defaults gives 800*3/8 = 300. The integer division
		// truncates any remainder.
		int expectedHeight = (width * multiplier) / divisor;

		// A result of 0, as for a width of 0 or 2 with the defaults, falls back to the parent's
		// normal measuring.
		if (expectedHeight == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int forceMeasuredHeight = MeasureSpec.makeMeasureSpec(expectedHeight,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, forceMeasuredHeight);
	}
}
