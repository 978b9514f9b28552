/*
 * Notified by ForegroundTracker when the whole app moves between foreground and background.
 */
package com.velbevex.framework.activity;

public interface ForegroundListener {
     void onBackground();
     void onForeground();
}
