package com.velbevex.pandaria.view.photoview;

/**
 * Told when the photo gets a single tap.
 */
public interface OnPhotoTapListener {

	void onBack();
}
