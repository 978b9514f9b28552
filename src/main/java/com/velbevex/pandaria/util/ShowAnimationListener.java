package com.velbevex.pandaria.util;

import android.view.animation.Animation;
import android.widget.FrameLayout;

final class ShowAnimationListener implements Animation.AnimationListener {

  final ShowToastTask task;

  ShowAnimationListener(ShowToastTask task, FrameLayout wrapper) {
    this.task = task;
    this.layout = wrapper;
  }

  private final FrameLayout layout;

  /**
   * Hide after 2 seconds.
   */
  @Override
  public final void onAnimationEnd(Animation animation) {
    ToastUtil.handler.postDelayed(new HideToastTask(layout), 2000);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }

  @Override
  public final void onAnimationStart(Animation animation) {

  }
}
