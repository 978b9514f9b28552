/*
 * Adds pinch scaling on top of pointer-tracked dragging. Each event goes first to a platform
 * ScaleGestureDetector, whose ScaleListener reports to the same listener, and then to the drag
 * logic.
 */
package com.velbevex.pandaria.view.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public final class ScaleGestureHandler extends PointerTrackingDetector {
  protected final ScaleGestureDetector scaleDetector;

  public ScaleGestureHandler(Context context) {
    super(context);
    this.scaleDetector = new ScaleGestureDetector(context , new ScaleListener(this));
  }

  @Override
  public final boolean isScaling() {
    return this.scaleDetector.isInProgress();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    this.scaleDetector.onTouchEvent(ev);
    return super.onTouchEvent(ev);
  }
}
