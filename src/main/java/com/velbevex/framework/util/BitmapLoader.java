/*
 * Decodes the image file at a local path into a full-size Bitmap, with no sampling options and no
 * caching.
 */
package com.velbevex.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {

    private BitmapLoader() {}

    /**
     * @return null if the file cannot be decoded
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
