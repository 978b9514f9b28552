package com.velbevex.pandaria.util;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

final class ShowToastTask implements Runnable {

  private CharSequence text;

  public ShowToastTask(CharSequence text) {
    this.text = text;
  }

  @Override
  public final void run() {
    TextView textViewContent = new TextView(ToastUtil.context);
    textViewContent.setBackgroundResource(ToastUtil.backgroundRes);
    ToastUtil.backgroundRes = R.drawable.toast_bg_default;
    textViewContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    textViewContent.setText(text);
    textViewContent.setTextColor(ToastUtil.textColor);
    textViewContent.setPadding(ToastUtil.toastPadding, 0, 0, 0);
    textViewContent.setCompoundDrawablePadding(ToastUtil.toastPadding);
    textViewContent.setCompoundDrawablesWithIntrinsicBounds(ToastUtil.iconRes, 0, 0, 0);
    ToastUtil.iconRes = R.drawable.tick_jasper;
    final LayoutParams params = new LayoutParams();
    params.gravity = Gravity.TOP;
    params.width = LayoutParams.MATCH_PARENT;
    params.height = ToastUtil.toastHeight;
    params.x = 0;
    params.y = ToastUtil.toastTopMargin;
    params.format = PixelFormat.RGBA_8888;
    params.type = LayoutParams.TYPE_TOAST;
    params.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE;
    FrameLayout wrapper = new FrameLayout(ToastUtil.context);
    wrapper.addView(textViewContent);
    ToastUtil.windowManager.addView(wrapper, params);
    TranslateAnimation ta = new TranslateAnimation(0f, 0f, -100f, 0f);
    AlphaAnimation aa = new AlphaAnimation(0f, 1f);
    AnimationSet allAnim = new AnimationSet(false);
    allAnim.addAnimation(ta);
    allAnim.addAnimation(aa);
    allAnim.setDuration(300);
    allAnim.setAnimationListener(new ShowAnimationListener(this, wrapper));
    textViewContent.startAnimation(allAnim);
    // associate the view with the global state
    ToastUtil.currentView = textViewContent;
  }
}
