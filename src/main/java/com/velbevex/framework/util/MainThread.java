/*
 * Wraps one Handler bound to the main Looper, so code on any thread can queue, schedule or cancel
 * tasks there.
 */
package com.velbevex.framework.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper through one shared Handler.
 */
public final class MainThread {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {}

    public static void post(Runnable task) {
        handler.post(task);
    }

    /**
     * uptimeMillis is measured on the SystemClock.uptimeMillis clock, not on wall time.
     */
    public static void postAtTime(Runnable task, long uptimeMillis) {
        handler.postAtTime(task, uptimeMillis);
    }

    /**
     * Removes every pending post of this exact Runnable instance.
     */
    public static void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
