/*
 * TextView that, while loading, hides its text and draws a frame animation at its center, and
 * swallows touches. show builds the drawable lazily and wires a callback that redraws this view on
 * each frame. hide stops the animation and restores normal drawing.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.velbevex.pandaria.activity.Loadable;

public class LoadingTextView extends TextView implements Loadable {

	private boolean running;

	private int offsetX;
	private int offsetY;

	private LoadingDrawable drawable;

	public LoadingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public final void hide() {
		if (drawable != null) {
			drawable.stop();
		}
		running = false;
	}

	@Override
	public final void show() {
		if (drawable == null) {
			drawable = LoadingDrawable.create(getContext());
			drawable.setFrameCount(12);
			drawable.setCallback(new LoadingTextViewCallback(this));

			int dw = drawable.getWidth();
			int dh = drawable.getHeight();
			int cw = getWidth();
			int ch = getHeight();

			// The offsets center the drawable and are computed only on the first show, from the
			// current size. For example, a 200×100 view with a 40×40 frame gives offsets of 80 and
			// 30; a later resize does not move the drawable.
			offsetX = (cw - dw) / 2;
			offsetY = (ch - dh) / 2;
		}
		drawable.start();
		running = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (running) {
			// Every touch is consumed while running, so the view can't be clicked.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(running) {
			int saveCount = canvas.save();
			canvas.translate(offsetX, offsetY);
			drawable.drawFrame(canvas);
			canvas.restoreToCount(saveCount);
			return;
		}
		super.onDraw(canvas);
	}
}
