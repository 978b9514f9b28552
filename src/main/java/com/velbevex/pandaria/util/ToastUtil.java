package com.velbevex.pandaria.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.R;

/**
 * Shows a short message in an overlay window at the top of the screen.
 */
public final class ToastUtil {

  public static void show(int resId) {
    show(context.getString(resId));
  }
  
  public static void show(final CharSequence text) {
    if (currentView == null || !currentView.getText().equals(text)) {
      handler.post(new ShowToastTask(text));
    }
  }

  public static void useAltBackground() {
    backgroundRes = R.drawable.toast_bg_alt;
  }

  public static void useAltIcon() {
    iconRes = R.drawable.cross_orange;
  }

  // ===========================================
  // static constants
  // ===========================================

  // dependencies
  static final Context       context        = MyApplication.getInstance();
  static final int           toastHeight    = DensityUtil.dipToPx(context, 50);
  static final int           toastTopMargin = DensityUtil.dipToPx(context, 44);
  static final int           toastPadding   = DensityUtil.dipToPx(context, 12);
  static final int           textColor      = context.getResources().getColor(R.color.darkgray_dark);
  static final WindowManager windowManager  = (WindowManager)context
      .getSystemService(Context.WINDOW_SERVICE);
  static final Handler       handler        = new Handler(Looper.getMainLooper());

  // dynamics; changeable through useAltXxx() methods, reset after each shown toast
  static int      backgroundRes = R.drawable.toast_bg_default;
  static int      iconRes       = R.drawable.tick_jasper;

  // state
  static TextView currentView;
}
