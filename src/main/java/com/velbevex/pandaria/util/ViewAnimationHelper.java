package com.velbevex.pandaria.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 控件动画
 */
public final class ViewAnimationHelper {

  private ViewAnimationHelper() {
  }

  /**
   * A short pop: the view grows to 1.3x around its centre and shrinks back, 300 ms in all.
   */
  public static void animate(View view) {
    ScaleAnimation animation = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F,
        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    animation.setDuration(150);
    animation.setRepeatCount(1);
    animation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(animation);
  }
}
