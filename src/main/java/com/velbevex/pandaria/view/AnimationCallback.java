/*
 * Notified whenever the loading animation wants its host to draw again.
 */
package com.velbevex.pandaria.view;

public interface AnimationCallback {
    void onFrame();
}
