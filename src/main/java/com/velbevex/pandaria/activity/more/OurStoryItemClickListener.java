/*
 * Opens the story detail screen for the message behind a tapped row of the story list.
 */
package com.velbevex.pandaria.activity.more;

import android.view.View;
import android.widget.AdapterView;

final class OurStoryItemClickListener implements AdapterView.OnItemClickListener {
    final OurStoryActivity activity;

    OurStoryItemClickListener(OurStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position counts one leading row before the adapter's items, so position 1 reads item 0.
        StoryDetailActivity.start(this.activity, this.activity.adapter.getItem(position - 1).getMessageId());
    }
}
