/*
 * Controls on a list screen that paged callbacks use to show errors, offer more items and set up
 * retry.
 */
package com.velbevex.pandaria.api;

public interface ListController {
    void setRetryable(Retryable retryable);

    void showError();

    void showMore();

    boolean hasMore();
}
