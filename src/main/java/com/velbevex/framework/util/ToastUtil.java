/*
 * Shows short-duration Toasts from either a string resource id or any text, in whatever Context
 * the caller passes.
 */
package com.velbevex.framework.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {}

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null text shows as "null"; Toast itself refuses a null text.
     */
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, String.valueOf(text), Toast.LENGTH_SHORT).show();
    }
}
