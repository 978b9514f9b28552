/*
 * Serves remote images to views. getBitmap checks the in-memory BitmapCache, then the disk cache
 * written by ImageDownloadTask. requestImage records who should hear about a URL. Callbacks per
 * URL are held weakly in pendingCallbacks, so a request does not keep its requester alive. The
 * first request for a URL starts one download and later ones only join its list. The download
 * thread calls sendResult, which posts to CallbackHandler on the main looper, and that handler
 * removes the list and notifies it.
 */
package com.velbevex.framework.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.velbevex.framework.executor.ExecutorManager;
import com.velbevex.framework.util.BitmapCache;
import com.velbevex.framework.util.BitmapLoader;
import com.velbevex.framework.util.Sha1Util;
import com.velbevex.framework.util.StorageDirs;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImageLoader
{
    // ___________________________________________________________________ //
    
    public static final ImageLoader instance = new ImageLoader();
    
    /**
     * Keyed by image URL; an entry lives from the first request until CallbackHandler handles its
     * result. Guarded by this object's monitor.
     */
    final Map<String, List<WeakReference<ImageCallback>>>
            pendingCallbacks = Maps.newHashMap();
    
    private Handler mainHandler;
    
    // ___________________________________________________________________ //
    
    private ImageLoader()
    {
        mainHandler =
                new CallbackHandler(this, Looper.getMainLooper());
    }
    
    // ___________________________________________________________________ //
    
    public static Bitmap getBitmap(String imageUrl)
    {
        // Memory first, then disk; a disk hit is put into the memory cache so the next call skips
        // the file read.
        Bitmap bitmap = BitmapCache.instance.get(imageUrl);
        
        if (bitmap == null) {
            bitmap = loadFromDisk(imageUrl);
            if (bitmap != null) {
                BitmapCache.instance.put(imageUrl, bitmap);
            }
        }
        
        return bitmap;
    }
    
    private static Bitmap loadFromDisk(String imageUrl)
    {
        String dir = StorageDirs.getExternalDir("imageCache/");
        // Must build the same path ImageDownloadTask renames to: the image cache directory plus
        // the SHA-1 of the URL.
        String imagePath =
                (dir != null)? dir + Sha1Util.sha1(imageUrl) : null;
        
        Bitmap bitmap = null;
        if (!Strings.isNullOrEmpty(imagePath) && new File(imagePath).exists()) {
            try {
                // An out-of-memory error while decoding yields null, as if the file were absent.
                bitmap = BitmapLoader.loadBitmap(imagePath);
            } catch (OutOfMemoryError e) {}
        }
        
        return bitmap;
    }
    
    // ___________________________________________________________________ //
    
    public final synchronized void requestImage(
            ImageCallback callback, String imageUrl)
    {
        // A null callback or URL is ignored and starts no download.
        if (callback == null || imageUrl == null)
            return;
        
        // check first to avoid repeated loads
        List<WeakReference<ImageCallback>> callbacks =
                pendingCallbacks.get(imageUrl);
        // A download for this URL is already outstanding, so the callback joins it instead of
        // starting another, unless that same object is already listed.
        if (callbacks != null) {
            for (WeakReference<ImageCallback> existingCallback : callbacks)
                if (callback == existingCallback.get())
                    // we already have this
                    return;
            callbacks.add(new WeakReference<ImageCallback>(callback));
            return;
        }
        
        // no repeat found, make a new request
        callbacks = new ArrayList<WeakReference<ImageCallback>>();
        callbacks.add(new WeakReference<ImageCallback>(callback));
        pendingCallbacks.put(imageUrl, callbacks);
        // Only the first request for a URL gets here, so each outstanding URL has a single task.
        ExecutorManager.INSTANCE.executeImageDownload(
                new ImageDownloadTask(imageUrl));
    }
    
    // ___________________________________________________________________ //
    
    final void sendResult(boolean load, String imageUrl)
    {
        Message msg = Message.obtain();
        msg.what = 9000;
        msg.obj = imageUrl;
        // arg1 carries the outcome, 9001 success and 9002 failure, as CallbackHandler reads it.
        msg.arg1 = load? 9001 : 9002;
        mainHandler.sendMessage(msg);
    }
}
