package com.velbevex.pandaria.common.json;

import com.google.gson.Gson;

/**
 * GsonHolder under the name ApiExecutor uses, so requests and responses share one configuration.
 */
public final class GsonProvider {

    public Gson getGson() {
        return new GsonHolder().getGson();
    }
}
