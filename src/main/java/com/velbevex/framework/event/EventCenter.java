package com.velbevex.framework.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the callbacks registered for each event name.
 */
public final class EventCenter {

    public static final EventCenter instance = new EventCenter();

    private final Map<String, List<EventCallback>> callbacks = new HashMap<String, List<EventCallback>>();

    private EventCenter() {}

    public synchronized void unregister(String name, EventCallback callback) {
        List<EventCallback> list = callbacks.get(name);
        if (list != null && list.remove(callback) && list.isEmpty()) {
            callbacks.remove(name);
        }
    }
}
