package com.velbevex.framework.event;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the callbacks registered for each event name and calls them on post, on the posting
 * thread.
 */
public final class EventCenter {

    public static final EventCenter instance = new EventCenter();

    private final Map<String, List<EventCallback>> callbacks = new HashMap<String, List<EventCallback>>();

    private EventCenter() {}

    public synchronized void register(String name, EventCallback callback) {
        List<EventCallback> list = callbacks.get(name);
        if (list == null) {
            list = new ArrayList<EventCallback>();
            callbacks.put(name, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized void unregister(String name, EventCallback callback) {
        List<EventCallback> list = callbacks.get(name);
        if (list != null && list.remove(callback) && list.isEmpty()) {
            callbacks.remove(name);
        }
    }

    public void post(String name, Bundle data) {
        List<EventCallback> list;
        synchronized (this) {
            // A copy, so callbacks may unregister while the event is delivered.
            list = callbacks.containsKey(name) ? new ArrayList<EventCallback>(callbacks.get(name)) : null;
        }
        if (list != null) {
            for (EventCallback callback : list) {
                callback.onEvent(name, data);
            }
        }
    }
}
