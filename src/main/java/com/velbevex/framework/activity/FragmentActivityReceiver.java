/*
 * Receiver for AbsFragmentActivity. The app-exit action finishes the activity; any other broadcast
 * goes first to the activity hook, then to each registered fragment listener in insertion order.
 */
package com.velbevex.framework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbevex.framework.IntentNames;

final class FragmentActivityReceiver extends BroadcastReceiver {
    final AbsFragmentActivity activity;

    FragmentActivityReceiver(AbsFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (IntentNames.appExitAction.equals(action)) {
            activity.finish();
        } else {
            activity.onReceiveBroadcast(context, intent);
            // Iterates the live list, so listeners must not be added or removed from inside
            // onBroadcast.
            for (BroadcastListener l : activity.fragmentListeners) {
                l.onBroadcast(context, intent);
            }
        }
    }
}
