/*
 * FragmentActivity counterpart of AbsActivity. It registers with ForegroundTracker, requires
 * onInit overrides to call super, and listens for the app-exit action plus subclass actions. It
 * also keeps a list of BroadcastListener fragments; FragmentActivityReceiver reads that list
 * directly and forwards every non-exit broadcast to each entry after onReceiveBroadcast.
 */
package com.velbevex.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AndroidRuntimeException;

import com.velbevex.framework.IntentNames;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsFragmentActivity extends FragmentActivity {

    private boolean initialized;
    private IntentFilter intentFilter;
    private FragmentActivityReceiver receiver;
    private EventDispatcher eventHandler;
    /**
     * Package-private so FragmentActivityReceiver can iterate it; fragments add and remove
     * themselves on attach and detach.
     */
    List<BroadcastListener> fragmentListeners = new ArrayList<BroadcastListener>();

    protected void onInit(Bundle savedInstanceState) {
        this.initialized = true;
    }

    protected void onReceiveBroadcast(Context context, Intent intent) {}

    protected final void addAction(String action) {
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
        }
        intentFilter.addAction(action);
    }

    /**
     * 为要接收广播事件的fragment添加事件监听
     *
     * @param l 要添加的监听器
     * @return 是否监听成功
     */
    public final boolean addFragmentListener(BroadcastListener l) {
        // Returns false without adding when the listener is already present, so a fragment is
        // notified at most once per broadcast.
        return !fragmentListeners.contains(l) ? fragmentListeners.add(l) : false;
    }

    public final boolean removeFragmentListener(BroadcastListener l) {
        return fragmentListeners.remove(l);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForegroundTracker.register(this);
        // Reset before onInit so a missing super.onInit call is caught by the check below.
        this.initialized = false;
        onInit(savedInstanceState);
        if (!initialized) {
            throw new AndroidRuntimeException("super not called: onInit()");
        }
        // Must precede registerReceiver: it guarantees the filter exists and includes the exit
        // action alongside any actions added in onInit.
        addAction(IntentNames.appExitAction);
        this.receiver = new FragmentActivityReceiver(this);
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
    public void onPause() {
        super.onPause();
        if (eventHandler != null) {
            eventHandler.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventHandler != null) {
            eventHandler.resume();
        }
    }
    
}
