package com.velbevex.pandaria.activity;

/**
 * Picks the request loadData sends: without the current pageId, or with it.
 */
public enum DiscussFragment$RequestMode {
        REFRESH_MODE, LOAD_MORE_MODE
    }
