package com.velbevex.pandaria.view.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A confirmed single tap goes to the OnPhotoTapListener, a double tap zooms.
 */
final class PhotoTapListener extends GestureDetector.SimpleOnGestureListener {

	final PhotoViewAttacher attacher;

	PhotoTapListener(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (attacher.listener != null) {
			attacher.listener.onBack();
		}
		return true;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		attacher.toggleZoom(e.getX(), e.getY());
		return true;
	}
}
