/*
 * Static registry of live activities, kept in registration order, that derives an app-wide
 * foreground state from each activity's start and stop. The base activities call register in
 * onCreate, markForeground in onStart, markBackground in onStop and unregister in onDestroy. The
 * listener fires only when the app-wide state actually flips. All access to the record list is
 * synchronized on the class.
 */
package com.velbevex.framework.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * 切换前后台时监听器模块
 *
 */
public final class ForegroundTracker {

    private static final List<ActivityRecord> records = new ArrayList<ActivityRecord>();
    private static ForegroundListener foregroundListener;
    /**
     * App-wide state; it starts as background so the first markForeground fires onForeground.
     */
    private static ForegroundState state = ForegroundState.BACKGROUND;

    /**
     * @return 最上层未结束的Activity，没有则为null
     */
    public synchronized static Activity getForegroundActivity() {
        // Walks backwards from the newest record, returning the most recently registered activity
        // that is not finishing.
        ListIterator<ActivityRecord> iterator = records.listIterator(records.size());
        while (iterator.hasPrevious()) {
            ActivityRecord record = iterator.previous();
            Activity act = record.activity;
            if (!act.isFinishing()) {
                return act;
            }
        }
        return null;
    }

    /**
     * 注册一个宿主Activity
     * 
     * @param activity 当前宿主activity
     */
    public synchronized static void register(Activity activity) {
        records.add(new ActivityRecord(activity));
    }

    /**
     * 设置前后台切换的监听器
     * 
     * @param foregroundListener
     */
    public static void setForegroundListener(ForegroundListener foregroundListener) {
        ForegroundTracker.foregroundListener = foregroundListener;
    }

    /**
     * 注销宿主Activity
     * 
     * @param activity 当前宿主activity
     */
    public synchronized static void unregister(Activity activity) {
        Iterator<ActivityRecord> iter = records.iterator();
        while (iter.hasNext()) {
            ActivityRecord record = iter.next();
            // Removes every record of this activity, duplicates included.
            if (record.activity == activity) {
                iter.remove();
            }
        }
    }

    /**
     * 标记activity是前台状态
     * 
     * @param activity
     */
    public synchronized static void markForeground(Activity activity) {
        Iterator<ActivityRecord> iter = records.iterator();
        while (iter.hasNext()) {
            ActivityRecord record = iter.next();
            if (record.activity == activity) {
                record.state = ForegroundState.FOREGROUND;
            }
        }
        // Only the background-to-foreground transition notifies; later starts while already
        // foreground are silent.
        if (state != ForegroundState.FOREGROUND) {
            state = ForegroundState.FOREGROUND;
            if (foregroundListener != null) {
                foregroundListener.onForeground();
            }
        }
    }

    /**
     * 标记activity是后台状态
     * 
     * @param activity
     */
    public synchronized static void markBackground(Activity activity) {
        // The app counts as backgrounded only if no other record is foreground. With A and B both
        // started, stopping A leaves B foreground and nothing fires; stopping B then calls
        // onBackground.
        boolean allBackground = true;
        Iterator<ActivityRecord> iter = records.iterator();
        while (iter.hasNext()) {
            ActivityRecord record = iter.next();
            if (record.activity == activity) {
                record.state = ForegroundState.BACKGROUND;
            } else if (record.state == ForegroundState.FOREGROUND) {
                allBackground = false;
            }
        }
        if (allBackground && state != ForegroundState.BACKGROUND) {
            state = ForegroundState.BACKGROUND;
            if (foregroundListener != null) {
                foregroundListener.onBackground();
            }
        }
    }
}
