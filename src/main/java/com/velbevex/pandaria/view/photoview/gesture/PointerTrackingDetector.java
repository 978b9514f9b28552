/*
 * Makes the drag detector follow one pointer by id across multi-touch. Before the base logic runs,
 * it updates that id on down, up and pointer-up. It then turns the id into the index the
 * coordinate hooks read, so a drag carries on with the remaining finger.
 */
package com.velbevex.pandaria.view.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class PointerTrackingDetector extends BaseGestureDetector {

  /**
   * -1 means no pointer is being tracked.
   */
  private int activePointerId = -1;
  private int activePointerIndex = 0;

  public PointerTrackingDetector(Context context) {
    super(context);
  }

  @Override
  final float getEventX(MotionEvent event) {
    try {
      return event.getX(activePointerIndex);
    } catch (Exception e) {
      return event.getX();
    }
  }

  @Override
  final float getEventY(MotionEvent event) {
    try {
      return event.getY(activePointerIndex);
    } catch (Exception e) {
      return event.getY();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        this.activePointerId = ev.getPointerId(0);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        this.activePointerId = -1;
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // Example: an action of 0x0106 masks to 0x0100 and shifts to pointer index 1.
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == this.activePointerId) {
          // This was our active pointer going up. Choose a new
          // active pointer and adjust accordingly.
          final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
          this.activePointerId = ev.getPointerId(newPointerIndex);
          // Resetting the last point to the new pointer keeps the next move delta from jumping by
          // the distance between the fingers.
          lastX = ev.getX(newPointerIndex);
          lastY = ev.getY(newPointerIndex);
        }
        break;
    }

    // Must run before the base reads coordinates; with no active pointer it looks up id 0.
    this.activePointerIndex = ev.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
    return super.onTouchEvent(ev);
  }
}
