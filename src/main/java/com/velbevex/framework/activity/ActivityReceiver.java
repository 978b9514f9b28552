/*
 * Broadcast receiver for AbsActivity that finishes the activity on the app-exit action and passes
 * every other matching broadcast to its onReceiveBroadcast hook.
 */
package com.velbevex.framework.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velbevex.framework.IntentNames;

final class ActivityReceiver extends BroadcastReceiver {
    final AbsActivity activity;

    ActivityReceiver(AbsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant comes first, so a null action is not an error and falls through to the
        // hook.
        if (IntentNames.appExitAction.equals(action)) {
            activity.finish();
        } else {
            activity.onReceiveBroadcast(context, intent);
        }
    }
}
