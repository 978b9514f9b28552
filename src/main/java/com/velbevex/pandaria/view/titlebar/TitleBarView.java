/*
 * Title bar that inflates its layout, shows a title sized by its length and reveals action views
 * by id. Clicked text actions pass the TitleBarAction stored in the view's tag to the listener.
 */
package com.velbevex.pandaria.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.SegmentView;

import java.util.Collection;

public class TitleBarView extends FrameLayout implements View.OnClickListener {

	private TextView titleView;
	private TitleBarListener listener;

	public TitleBarView(Context context) {
		super(context);
		init(context);
	}

	public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.view_titlebar, this);
		titleView = (TextView) findViewById(R.id.title);
	}

	public final void setListener(TitleBarListener listener) {
		this.listener = listener;
	}

	public final void setTitle(CharSequence title) {
		if (title != null) {
			titleView.setVisibility(VISIBLE);
			titleView.setText(title);

			// Longer titles get smaller text: 25 characters gives 18sp, 15 gives 20sp and 8 gives
			// 22sp.
			final int length = title.length();
			if (length > 20) {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			} else if (length > 10) {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			} else {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			}

		} else {
			titleView.setVisibility(GONE);
		}
	}

	public final void setActions(Collection<TitleBarAction> actions) {
		// Only views named by the given actions are touched; views shown earlier stay visible.
		if (actions == null) {
			return;
		}

		for (TitleBarAction action : actions) {
			if (findViewById(action.viewId) instanceof TextView) {
				TextView button = (TextView) findViewById(action.viewId);
				button.setText(action.labelResId);
				// The tag carries the action to onClick; a later action with the same view id
				// replaces it.
				button.setTag(action);
				button.setVisibility(VISIBLE);
				button.setOnClickListener(this);

			} else if (findViewById(action.viewId) instanceof SegmentView) {
				SegmentView segmentView = (SegmentView) findViewById(action.viewId);
				// Segment views are only made visible; they get no label or click listener here.
				segmentView.setVisibility(VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored when no listener is set.
		if (listener != null)
			listener.onActionClicked((TitleBarAction) view.getTag());
	}
}
