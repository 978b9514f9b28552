package com.velbevex.framework.activity;

import com.velbevex.framework.event.EventCallback;

/**
 * The event callback plus a rule for whether delivery may wait for the resumed state.
 */
public interface EventRunnable extends EventCallback {

    EventRunnable$EventOccurType getOccurType();

}
