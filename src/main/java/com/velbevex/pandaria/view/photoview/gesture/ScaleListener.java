/*
 * Forwards pinch scale factors and focus points from the platform detector to the owner's
 * GestureListener, which must be set before a pinch starts.
 */
package com.velbevex.pandaria.view.photoview.gesture;

import android.view.ScaleGestureDetector;

final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener
{
  final ScaleGestureHandler owner;

  ScaleListener(ScaleGestureHandler owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector)
  {
    float scaleFactor = detector.getScaleFactor();

    // Returning false for a NaN or infinite factor leaves the detector accumulating the change
    // until a usable factor is reported.
    if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
      owner.listener.onScale(scaleFactor , detector.getFocusX() , detector.getFocusY());
      return true;
    }
    return false;
  }

  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
  }

  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    return true;
  }
}
