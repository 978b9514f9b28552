package com.velbevex.pandaria.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Slides the toast content out and removes its window afterwards.
 */
final class HideToastTask implements Runnable {

  ViewGroup view;

  public HideToastTask(ViewGroup view) {
    this.view = view;
  }

  @Override
  public final void run() {
    final View textViewContent = view.getChildAt(0);
    final TranslateAnimation ta = new TranslateAnimation(0f, 0f, 0f, -100f);
    final AlphaAnimation aa = new AlphaAnimation(1f, 0f);
    AnimationSet allAnim = new AnimationSet(false);
    allAnim.addAnimation(ta);
    allAnim.addAnimation(aa);
    allAnim.setDuration(300);
    allAnim.setAnimationListener(new HideAnimationListener(this, textViewContent));
    textViewContent.startAnimation(allAnim);
  }

}
