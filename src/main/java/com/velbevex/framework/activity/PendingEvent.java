/*
 * Event name and data queued by EventDispatcher while its screen is not resumed.
 */
package com.velbevex.framework.activity;

import android.os.Bundle;

/**
 * 消息存储实体类
 *
 */
final class PendingEvent {

    public final String eventName;
    public final Bundle data;

    PendingEvent(String eventName, Bundle data) {
        this.eventName = eventName;
        this.data = data;
    }

}
