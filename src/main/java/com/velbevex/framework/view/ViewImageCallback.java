/*
 * Applies ImageLoader results to a RemoteImageView, acting only when the result's URL is still the
 * one the view shows.
 */
package com.velbevex.framework.view;

import android.graphics.Bitmap;

final class ViewImageCallback implements ImageCallback
{
    // ___________________________________________________________________ //
    
    final RemoteImageView imageView;
    
    // ___________________________________________________________________ //
    
    ViewImageCallback(RemoteImageView imageView)
    {
        this.imageView = imageView;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void onLoadFailed(String imageUrl)
    {
        // The view may have been given a new URL since this request was made, so stale results are
        // dropped.
        if (imageUrl.equals(imageView.imageUrl))
            imageView.resetAnimation();
    }
    
    @Override
    public final void onLoadSuccess(String imageUrl)
    {
        if (imageUrl.equals(imageView.imageUrl)) {
            // The bitmap is read back through getBitmap, which decodes the freshly written disk
            // file and caches it; a null decode leaves the view unchanged.
            Bitmap bitmap = ImageLoader.getBitmap(imageUrl);
            if (bitmap != null)
                imageView.setBitmapImage(bitmap);
        }
    }
}
