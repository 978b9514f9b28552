package com.velbevex.pandaria.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public final class KeyboardUtil {

  private KeyboardUtil() {
  }

  /**
   * 隐藏软键盘
   */
  public static void hide(Activity activity) {
    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
  }
}
