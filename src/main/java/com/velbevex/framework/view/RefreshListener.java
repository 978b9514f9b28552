package com.velbevex.framework.view;

/**
 * Declares two callbacks, one for a refresh and one for loading more items.
 */
public interface RefreshListener {
    void onRefresh();
    void onLoadMore();
}
