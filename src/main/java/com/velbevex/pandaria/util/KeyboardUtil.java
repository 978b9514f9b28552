package com.velbevex.pandaria.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public final class KeyboardUtil {

  private KeyboardUtil() {
  }

  /**
   * 隐藏软键盘. "input_method" is the name of the input method service.
   */
  public static void hide(Activity activity) {
    ((InputMethodManager) activity.getSystemService("input_method"))
        .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
  }
}
