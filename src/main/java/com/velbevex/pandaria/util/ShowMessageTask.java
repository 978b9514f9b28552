package com.velbevex.pandaria.util;

import android.app.Activity;

import com.velbevex.framework.activity.ForegroundTracker;
import com.velbevex.framework.util.MessageUtil;

final class ShowMessageTask implements Runnable {

  ShowMessageTask(String message) {
    this.message = message;
  }

  private final String message;

  @Override
  public final void run() {
    Activity foregroundActivity = ForegroundTracker.getForegroundActivity();
    if (foregroundActivity != null) {
      MessageUtil.show(foregroundActivity, message);
    }
  }
}
