/*
 * Process-wide in-memory bitmap cache keyed by URL. Each entry is weighed by its pixel byte count,
 * and the least recently used bitmaps are evicted once the total passes the limit.
 */
package com.velbevex.framework.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory LRU of bitmaps keyed by image URL, sized to an eighth of the heap.
 */
public final class BitmapCache {

    public static final BitmapCache instance = new BitmapCache();

    /**
     * The limit is in bytes, e.g. a 256 MB heap gives 32 MB, so sizeOf must report bytes as well.
     */
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private BitmapCache() {}

    /**
     * @return null on a miss
     */
    public Bitmap get(String url) {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
