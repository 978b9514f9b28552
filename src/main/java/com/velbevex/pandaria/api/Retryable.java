/*
 * Single action a list controller can call to repeat a failed request.
 */
package com.velbevex.pandaria.api;

public interface Retryable {
    void retry();
}
