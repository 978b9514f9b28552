package com.velbevex.pandaria.util;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {

  final HideToastTask task;

  HideAnimationListener(HideToastTask task, View textViewContent) {
    this.task = task;
    this.view = textViewContent;
  }

  private final View view;

  @Override
  public final void onAnimationStart(Animation animation) {

  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    task.view.setVisibility(View.GONE);
    ToastUtil.windowManager.removeView(task.view);
    // prevent current view from being a zombie view if it is being hidden
    if (view == ToastUtil.currentView) {
      ToastUtil.currentView = null;
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }
}
