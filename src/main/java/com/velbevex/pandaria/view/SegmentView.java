/*
 * Two-button toggle where one side is selected at a time. setSegment marks the chosen text as
 * selected, highlighted and unclickable, restores the other text, and reports the change to the
 * listener. The view starts on left during construction, before any listener can be set, so that
 * first choice is never reported.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public class SegmentView extends LinearLayout {

	public enum Segment {

		left, right

	}

	private Segment segment;

	private TextView leftText;

	private TextView rightText;

	private int selectedColor;

	private int normalColor;

	private SegmentSelectListener listener;

	public SegmentView(Context context) {
		super(context);
		initView(context);
	}

	public SegmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.segment_view, this);
		
		if (isInEditMode()) {
			return;
		}
		
		// These are set outside edit mode only; in edit mode the texts and colors stay unset.
		selectedColor = this.getResources().getColor(R.color.DeepSkyBlue);
		normalColor = this.getResources().getColor(R.color.LightGray);

		leftText = (TextView) findViewById(R.id.segment_button_left);
		leftText.setOnClickListener(new LeftClickListener(SegmentView.this));

		rightText = (TextView) findViewById(R.id.segment_button_right);
		rightText.setOnClickListener(new RightClickListener(SegmentView.this));

		setSegment(Segment.left);
	}

	public final void setLabels() {
		leftText.setText(R.string.segment_hot_topic);
		rightText.setText(R.string.segment_hot_question);
	}

	public final void setSegment(Segment segment) {
		// Choosing the current segment again neither restyles the texts nor notifies the listener.
		if (this.segment == segment) {
			return;
		}
		this.segment = segment;

		TextView button = segment == Segment.left ? leftText : rightText;
		// Making the selected side unclickable keeps a tap on it from selecting it again.
		button.setClickable(false);
		button.setSelected(true);
		button.setTextColor(selectedColor);

		button = segment == Segment.left ? rightText : leftText;
		button.setClickable(true);
		button.setSelected(false);
		button.setTextColor(normalColor);

		if (listener != null) {
			listener.onSegmentSelected(segment);
		}
	}

	public final void setOnSegmentChangeListener(SegmentSelectListener listener) {
		this.listener = listener;
	}
}
