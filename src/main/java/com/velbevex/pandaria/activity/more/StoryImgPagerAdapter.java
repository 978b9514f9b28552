/*
 * Supplies the image viewer's pager with one image detail fragment per message id. As a
 * FragmentStatePagerAdapter, it may destroy off-screen fragments and later recreate them through
 * getItem.
 */
package com.velbevex.pandaria.activity.more;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

final class StoryImgPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Integer> messageIds;
    final StoryImgDetailActivity activity;

    public StoryImgPagerAdapter(StoryImgDetailActivity activity, FragmentManager fm, ArrayList messageIds) {
        super(fm);
        this.activity = activity;
        this.messageIds = messageIds;
    }

    @Override
    public final int getCount() {
        // A null id list counts as empty, so the pager shows no pages.
        return this.messageIds == null ? 0 : this.messageIds.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return StoryImgDetailFragment.newInstance(this.messageIds.get(position));
    }
}
