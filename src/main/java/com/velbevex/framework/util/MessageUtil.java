/*
 * Shows a message to the user as a long-duration Toast attached to the given activity.
 */
package com.velbevex.framework.util;

import android.app.Activity;
import android.widget.Toast;

public final class MessageUtil {

    private MessageUtil() {}

    /**
     * Shows a debug message in the given activity. Call on the main thread.
     */
    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
