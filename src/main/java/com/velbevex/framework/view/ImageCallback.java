/*
 * Receives the success or failure outcome of an image request for a given URL.
 */
package com.velbevex.framework.view;

public interface ImageCallback {
    void onLoadSuccess(String imageUrl);
    void onLoadFailed(String imageUrl);
}
