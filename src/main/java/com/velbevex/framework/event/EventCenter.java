/*
 * A single shared instance behind a private constructor, reached only through the instance field.
 */
package com.velbevex.framework.event;

/**
 * The app's event registry. Nothing registers with it, so {@link #unregister} has nothing to
 * remove.
 */
public final class EventCenter {

    public static final EventCenter instance = new EventCenter();

    private EventCenter() {}

    /**
     * The body is empty, so any name or callback is accepted without effect.
     */
    public void unregister(String name, EventCallback callback) {
    }
}
