/*
 * Click handler that selects the right segment of its SegmentView on every click; the clicked view
 * itself is ignored.
 */
package com.velbevex.pandaria.view;

import android.view.View;

import com.velbevex.pandaria.view.SegmentView.Segment;

final class RightClickListener implements View.OnClickListener {

    final SegmentView segmentView;

    RightClickListener(final SegmentView segmentView) {
        this.segmentView = segmentView;
    }

    @Override
    public void onClick(final View v) {
        segmentView.setSegment(Segment.right);
    }

}
