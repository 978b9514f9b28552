/*
 * Remote image view whose height is its width times heightScale over widthScale, defaulting to
 * 3/4. A widthScale of 0 makes onMeasure throw ArithmeticException.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;

public class ScaledRemoteImageView extends RemoteImageView {

	private int divisor;
	private int multiplier;

	public ScaledRemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray def = context.obtainStyledAttributes(attrs,
				R.styleable.scaledLayout);
		divisor = def.getInt(R.styleable.scaledLayout_widthScale, 4);
		multiplier = def.getInt(R.styleable.scaledLayout_heightScale, 3);
		def.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For example, a width of 400 gives 400*3/4 = 300; a result of 0 falls back to normal
		// measuring.
		int expectedHeight = (width * multiplier) / divisor;

		if (expectedHeight == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// The width is also forced exact here, so the view measures exactly width by
		// expectedHeight whatever mode the parent gave.
		int forceMeasuredWidth = MeasureSpec.makeMeasureSpec(width,
				MeasureSpec.EXACTLY);
		int forceMeasuredHeight = MeasureSpec.makeMeasureSpec(expectedHeight,
				MeasureSpec.EXACTLY);
		super.onMeasure(forceMeasuredWidth, forceMeasuredHeight);
	}
}
