/*
 * Callbacks for drag deltas, fling velocities and scale factors with their focus point.
 */
package com.velbevex.pandaria.view.photoview.gesture;

public abstract interface GestureListener {

	abstract void onDrag(float dx, float dy);

	abstract void onFling(float velocityX, float velocityY);

	abstract void onScale(float scaleAmount, float focusX, float focusY);
}
