package com.velbevex.framework.activity;

/**
 * IMMEDIATELY runs even while paused. ON_FOREGROUND is queued until the next resume.
 */
public enum EventRunnable$EventOccurType {
    ON_FOREGROUND,
    IMMEDIATELY;
}
