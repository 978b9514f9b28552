/*
 * Turns raw touch events into single-pointer drag and fling callbacks on a GestureListener. A drag
 * starts only once movement from the down point reaches the system touch slop. From then on, each
 * move reports its delta and moves the last point forward. On release, the velocity tracker fed
 * during dragging decides whether to fling.
 */
package com.velbevex.pandaria.view.photoview.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BaseGestureDetector implements GestureHandler
{
  protected GestureListener listener;
  /**
   * Point of the last reported drag step, or the down point until dragging starts; subclasses
   * reset it when the tracked pointer changes.
   */
  float lastX;
  float lastY;
  private boolean isDragging;
  /**
   * Hook for which pointer's coordinates are read; the base reads the primary pointer.
   */
  float getEventX(MotionEvent event) {
    return event.getX();
  }

  float getEventY(MotionEvent event) {
    return event.getY();
  }

  final float minFlingVelocity;
  final float touchSlop;

  public BaseGestureDetector(Context context) {
    ViewConfiguration configuration = ViewConfiguration.get(context);
    this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    this.touchSlop = configuration.getScaledTouchSlop();

  }

  private VelocityTracker velocityTracker;
  @Override
  public final void setListener(GestureListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean isScaling() {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The action is not masked, so secondary pointer down and up events match no case here.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        velocityTracker = VelocityTracker.obtain();
        if (null != velocityTracker) {
          velocityTracker.addMovement(event);
        }
        lastX = getEventX(event);
        lastY = getEventY(event);
        isDragging = false;
        break;

      case MotionEvent.ACTION_MOVE:
        float thisX = getEventX(event);
        float thisY = getEventY(event);
        float dx = thisX - lastX;
        float dy = thisY - lastY;
        if (!isDragging) {
          // lastX stays at the down point until this passes, so small moves add up: with a slop of
          // 8, a move of (3,4) gives 5 and no drag, while a later move of (6,8) gives 10 and
          // reports the whole (6,8).
          isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }
        if (isDragging) {
          // The listener must have been set by now, as it is called without a check.
          listener.onDrag(dx, dy);
          lastX = thisX;
          lastY = thisY;
          if (velocityTracker != null) {
            velocityTracker.addMovement(event);
          }
        }
        break;

      case MotionEvent.ACTION_CANCEL:
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;

      case MotionEvent.ACTION_UP:
        if (isDragging && velocityTracker != null) {
          lastX = getEventX(event);
          lastY = getEventY(event);
          velocityTracker.addMovement(event);
          velocityTracker.computeCurrentVelocity(1000); // 1000 = px/s
          final float vX = velocityTracker.getXVelocity();
          final float vY = velocityTracker.getYVelocity();
          // A fling needs the speed on either axis to reach the minimum; both velocities are
          // negated before being passed on.
          if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
            listener.onFling(-vX , -vY );
          }
        }
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
    }

    return true;
  }
}
