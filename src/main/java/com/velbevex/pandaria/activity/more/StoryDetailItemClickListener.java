/*
 * Turns a tap on a reply row into a reply prompt by focusing the input, showing the keyboard and
 * putting the floor number in the hint.
 */
package com.velbevex.pandaria.activity.more;

import android.view.View;
import android.widget.AdapterView;

final class StoryDetailItemClickListener implements AdapterView.OnItemClickListener {
    final StoryDetailActivity activity;

    StoryDetailItemClickListener(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at positions 0 and 1 are ignored; a tap at position 3 puts the number 2 into the
        // hint.
        if (position > 1) {
            this.activity.replyInput.requestFocus();
            this.activity.showSoftInput();
            this.activity.replyInput.setHint("回复" + (position - 1) + "楼:");
        }
    }
}
