/*
 * Runs download results on the main looper. Each message carries a URL and an outcome; the handler
 * removes every callback waiting on that URL from the loader's pending map and notifies those
 * still reachable.
 */
package com.velbevex.framework.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

final class CallbackHandler extends Handler
{
    // ___________________________________________________________________ //
    
    final ImageLoader loader;
    
    // ___________________________________________________________________ //
    
    CallbackHandler(ImageLoader loader, Looper looper)
    {
        super(looper);
        this.loader = loader;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void handleMessage(Message msg)
    {
        // Only messages tagged 9000 by ImageLoader.sendResult are handled; anything else is
        // dropped.
        if (msg == null || msg.what != 9000)
            return;
        
        final String imageUrl = (String) msg.obj;
        
        // Locks the loader singleton, the same monitor the synchronized requestImage holds, so a
        // request cannot join a list while it is being removed and notified.
        synchronized (ImageLoader.instance) {
            final List<WeakReference<ImageCallback>> callbacks =
                    loader.pendingCallbacks.remove(imageUrl);
            
            if (callbacks == null)
                return;
            
            for (WeakReference<ImageCallback> callbackRef : callbacks) {
                ImageCallback callback = callbackRef.get();
                // Callbacks already garbage collected are skipped; arg1 9001 means success, any
                // other value failure.
                if (callback != null)
                    if (msg.arg1 == 9001)
                        callback.onLoadSuccess(imageUrl);
                    else
                        callback.onLoadFailed(imageUrl);
            }
        }
    }
}
