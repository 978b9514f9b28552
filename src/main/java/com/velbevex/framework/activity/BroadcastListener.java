/*
 * Callback through which a host activity forwards received broadcasts to its fragments.
 */
package com.velbevex.framework.activity;

import android.content.Context;
import android.content.Intent;

public interface BroadcastListener {
   void onBroadcast(Context context, Intent intent);
}
