/*
 * Pairs a tracked activity with its own foreground state, starting as background.
 */
package com.velbevex.framework.activity;

import android.app.Activity;

final class ActivityRecord {
    Activity activity;
    ForegroundState state;

    ActivityRecord(Activity activity) {
        this.activity = activity;
        this.state = ForegroundState.BACKGROUND;
    }
}
