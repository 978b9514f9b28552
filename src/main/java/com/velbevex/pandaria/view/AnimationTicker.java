/*
 * Runnable that LoadingDrawable posts for its next frame; each run calls the owner's callback
 * onFrame, or does nothing if the callback is gone.
 */
package com.velbevex.pandaria.view;

final class AnimationTicker implements Runnable {

    final LoadingDrawable owner;

    AnimationTicker(final LoadingDrawable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final AnimationCallback callback = owner.getCallback();
        if (callback != null) {
            callback.onFrame();
        }

    }
}
