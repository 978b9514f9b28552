/*
 * Receives a named event together with its Bundle of data.
 */
package com.velbevex.framework.event;

import android.os.Bundle;

/**
 * Called for a named app event.
 */
public interface EventCallback {
    void onEvent(String name, Bundle data);
}
