/*
 * Event callback that also declares whether it may run while its screen is paused.
 */
package com.velbevex.framework.activity;

import com.velbevex.framework.event.EventCallback;

public interface EventRunnable extends EventCallback {

    EventOccurType getOccurType();

    enum EventOccurType {
        ON_FOREGROUND,
        IMMEDIATELY;
    }

}
