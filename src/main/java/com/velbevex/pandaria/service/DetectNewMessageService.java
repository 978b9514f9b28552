package com.velbevex.pandaria.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.velbevex.framework.util.MainThread;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesRequestData;
import com.velbevex.pandaria.manager.UserManager;

/**
 * 新消息检测服务. While it runs it asks the server for unread messages once a minute, only when a
 * user is logged in; NewMessageCallback broadcasts the answer. It runs while the app is in the
 * foreground: the application starts it there and stops it in the background.
 */
public class DetectNewMessageService extends Service implements Runnable {

  /** 检测间隔 */
  private static final long INTERVAL = 60 * 1000L;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A repeated start restarts the cycle instead of adding a second one.
    MainThread.removeCallbacks(this);
    run();
    return START_NOT_STICKY;
  }

  @Override
  public final void run() {
    if (UserManager.INSTANCE.isLoggedIn()) {
      ApiRequestHelper.send(new GetUnreadMessagesRequestData(), new NewMessageCallback(this));
    }
    MainThread.postAtTime(this, SystemClock.uptimeMillis() + INTERVAL);
  }

  @Override
  public void onDestroy() {
    MainThread.removeCallbacks(this);
    super.onDestroy();
  }
}
