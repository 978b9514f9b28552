/*
 * Photo tap listener for an image detail fragment; when its back callback fires, it closes the
 * whole hosting activity.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.pandaria.view.photoview.OnPhotoTapListener;

final class StoryImgTapListener implements OnPhotoTapListener {
    final StoryImgDetailFragment fragment;

    StoryImgTapListener(StoryImgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBack() {
        this.fragment.getActivity().finish();
    }
}
