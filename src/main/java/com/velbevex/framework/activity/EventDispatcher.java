/*
 * Holds events back until the screen is resumed. onEvent runs a callback at once when resumed or
 * when its runnable is IMMEDIATELY, and queues it otherwise. resume replays the queue in arrival
 * order and clears it, and pause stops dispatching again. destroy drops the queue and unregisters
 * from EventCenter for every name it holds.
 */
package com.velbevex.framework.activity;

import android.os.Bundle;

import com.google.common.collect.Lists;
import com.velbevex.framework.event.EventCallback;
import com.velbevex.framework.event.EventCenter;
import com.velbevex.pandaria.common.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 事件传递者，保证在用户可操作的时候，执行后台界面更新
 *
 */
final class EventDispatcher implements EventCallback {

    /**
     * Starts false, so events that reach a screen not yet resumed are queued too.
     */
    private boolean resumed;
    private List<PendingEvent> pendingEvents;
    private Map<String, EventRunnable> eventRunnables;

    private void dispatch(String name, Bundle data) {
        // Looks the runnable up by name at dispatch time, so queued events reach whatever is
        // registered when they are replayed.
        eventRunnables.get(name).onEvent(name, data);
    }

    final void resume() {
        this.resumed = true;
        if (!CollectionUtils.isEmpty(pendingEvents)) {
            for (PendingEvent pendingEvent : pendingEvents) {
                dispatch(pendingEvent.eventName, pendingEvent.data);
            }
            pendingEvents.clear();
        }
    }

    /**
     * 事件回调；未恢复时非立即执行的事件会被暂存
     * 
     * @see EventCallback#onEvent(String name, Bundle data)
     */
    @Override
    public final void onEvent(String name, Bundle data) {
        EventRunnable runnable = eventRunnables.get(name);
        // For example, an ON_FOREGROUND event arriving while paused is stored and only runs on the
        // next resume.
        if (!resumed && runnable.getOccurType() != EventRunnable.EventOccurType.IMMEDIATELY) {
            if (pendingEvents == null) {
                pendingEvents = Lists.newArrayList(new PendingEvent(name, data));
            } else {
                pendingEvents.add(new PendingEvent(name, data));
            }
        } else {
            dispatch(name, data);
        }
    }

    final void pause() {
        this.resumed = false;
    }

    final void destroy() {
        if (!CollectionUtils.isEmpty(pendingEvents)) {
            pendingEvents.clear();
        }
        if (!CollectionUtils.isEmpty(eventRunnables)) {
            for (Map.Entry<String, EventRunnable> entry : eventRunnables.entrySet()) {
                EventCenter.instance.unregister(entry.getKey(), this);
            }
            eventRunnables.clear();
        }
    }

}
