/*
 * Base activity that ties each instance into ForegroundTracker across its lifecycle and registers
 * a broadcast receiver for the app-exit action plus any actions a subclass adds. onCreate is
 * final: it calls onInit, which subclasses override and must chain to super so the initialized
 * flag is set, then registers the receiver with the collected filter. onDestroy removes the
 * tracker entry and the receiver, and pause and resume are relayed to an optional EventDispatcher.
 */
package com.velbevex.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Window;

import com.velbevex.framework.IntentNames;
import com.velbevex.framework.event.EventCallback;

/**
 * 父Activity<hr>
 * 
 */
public abstract class AbsActivity extends Activity implements EventCallback {

    private boolean initialized;
    private EventDispatcher eventHandler;
    private IntentFilter intentFilter;
    private ActivityReceiver receiver;

    /* 生命周期方法 */

    protected void onInit(Bundle savedInstanceState) {
        initialized = true;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForegroundTracker.register(this);
        Window window = getWindow();
        window.setBackgroundDrawable(null);
        // Reset before onInit so an override that skips super.onInit leaves it false and triggers
        // the exception below.
        initialized = false;
        onInit(savedInstanceState);
        if (!initialized) throw new AndroidRuntimeException("super not called: onInit()");
        // Added after onInit so the actions a subclass collected there and the exit action share
        // one filter; this also guarantees the filter is non-null before registerReceiver.
        addAction(IntentNames.appExitAction);
        receiver = new ActivityReceiver(this);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        ForegroundTracker.unregister(this);
        // Cleared after unregistering so the receiver is unregistered at most once.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (eventHandler != null) {
            eventHandler.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ForegroundTracker.markForeground(this);
    }

    @Override
    protected void onStop() {
        ForegroundTracker.markBackground(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (eventHandler != null) {
            eventHandler.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (eventHandler != null) {
            eventHandler.resume();
        }
    }

    /*成员方法*/
    protected void onReceiveBroadcast(Context context, Intent intent) {}

    @Override
    public final void onEvent(String name, Bundle data) {}

    /**
     * 发送广播
     * 
     * @param action 广播Action
     */
    public final void sendAppBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public final void navigateTo(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * 添加广播Action，子类应在 onInit()中调用
     * 
     * @param action 广播Action
     */
    protected final void addAction(String action) {
        // Created lazily so actions can be added from onInit, before onCreate registers the
        // receiver.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
        }
        intentFilter.addAction(action);
    }
}
