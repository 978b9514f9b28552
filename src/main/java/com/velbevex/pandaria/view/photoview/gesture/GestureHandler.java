/*
 * Contract for a source that takes MotionEvents and reports gestures to a listener.
 */
package com.velbevex.pandaria.view.photoview.gesture;

import android.view.MotionEvent;

public abstract interface GestureHandler {

	abstract void setListener(GestureListener listener);

	abstract boolean onTouchEvent(MotionEvent ev);

	abstract boolean isScaling();
}
