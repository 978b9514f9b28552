/*
 * Keeps the image viewer's index label in step with the pager by rewriting it each time a page is
 * selected. The scroll and state callbacks do nothing.
 */
package com.velbevex.pandaria.activity.more;

import android.support.v4.view.ViewPager;

import com.velbevex.pandaria.R;

final class StoryImgPageChangeListener implements ViewPager.OnPageChangeListener {
    final StoryImgDetailActivity activity;

    StoryImgPageChangeListener(StoryImgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // position is zero-based. Page 0 of 5 passes 1 and 5 to the format string, so the label
        // starts at 1.
        String label = this.activity.getString(R.string.s_view_image_num, position + 1, this.activity.viewPager.getAdapter().getCount());
        // The total is read from the pager's adapter at selection time, so a changed count shows
        // up at the next selection.
        this.activity.indexText.setText(label);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
