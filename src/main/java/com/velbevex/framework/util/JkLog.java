/*
 * Writes messages to the Android log under the fixed tag JkLog, mapping each Level to the matching
 * android.util.Log priority.
 */
package com.velbevex.framework.util;

import android.util.Log;

public final class JkLog {

    public enum Level {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private JkLog() {}

    public static void log(Level level, String message) {
        Log.println(level.priority, "JkLog", message);
    }
}
