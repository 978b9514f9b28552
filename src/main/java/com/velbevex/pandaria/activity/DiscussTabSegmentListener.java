/*
 * Switches the discussion tab between its two child fragments when a segment is picked: the left
 * segment shows discussFragment, and any other segment shows companyDiscussFragment.
 */
package com.velbevex.pandaria.activity;

import com.velbevex.pandaria.view.SegmentSelectListener;
import com.velbevex.pandaria.view.SegmentView;

final class DiscussTabSegmentListener implements SegmentSelectListener {
	
	final DiscussTabFragment fragment;
	DiscussTabSegmentListener(DiscussTabFragment fragment) { 
		this.fragment = fragment; 
	}

	@Override
	public final void onSegmentSelected(SegmentView.Segment segment) {
		if (segment == SegmentView.Segment.left) {
			// refreshFragment runs before replaceFragment on every selection, for either segment.
			fragment.refreshFragment(fragment.discussFragment);
			fragment.replaceFragment(fragment.discussFragment);
        } else {
        	fragment.refreshFragment(fragment.companyDiscussFragment);
        	fragment.replaceFragment(fragment.companyDiscussFragment);
        }
	}

}
