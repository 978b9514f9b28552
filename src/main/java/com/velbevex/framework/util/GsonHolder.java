/*
 * An enum singleton that builds one Gson from the common GsonHolder when the enum is initialized
 * and returns that same instance to every caller.
 */
package com.velbevex.framework.util;

import com.google.gson.Gson;

/**
 * The app's configured Gson (common.json.GsonHolder), built once, so requests are written with the
 * same rules responses are read with.
 */
public enum GsonHolder {
    INSTANCE;

    private final Gson gson = new com.velbevex.pandaria.common.json.GsonHolder().getGson();

    public Gson getGson() {
        return gson;
    }
}
