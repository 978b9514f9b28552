/*
 * Opens the discussion detail for the message at a fixed list position, looking the message up in
 * the adapter only when clicked.
 */
package com.velbevex.pandaria.adapter;

import android.view.View;

import com.velbevex.pandaria.activity.discuss.DiscussDetailActivity;

final class DiscussClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    private final int position;

    DiscussClickListener(MessageAdapter a, int p) {
        adapter = a;
        position = p;
    }

    @Override
    public final void onClick(View v) {
        DiscussDetailActivity.start(adapter.activity, adapter.getItem(position));
    }
}
