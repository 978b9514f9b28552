/*
 * Callback told which Segment has been selected.
 */
package com.velbevex.pandaria.view;

import com.velbevex.pandaria.view.SegmentView.Segment;

public interface SegmentSelectListener {
    void onSegmentSelected(Segment segment);
}
