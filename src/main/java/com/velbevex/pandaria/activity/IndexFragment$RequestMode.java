package com.velbevex.pandaria.activity;

/**
 * Picks the request loadData sends: without the current pageId, or with it.
 */
public enum IndexFragment$RequestMode {
        REFRESH_MODE, LOAD_MORE_MODE
    }
