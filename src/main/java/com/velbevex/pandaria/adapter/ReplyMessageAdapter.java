/*
 * Shows each ReplyMessage through a DiscussDetailReplyView, reusing a recycled view of that type
 * or creating a new one. Replies can be added a page at a time with addItems, or one at a time
 * with addMessage, which wraps the reply in a one-element list and takes the same path.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.DiscussDetailReplyView;
import com.velbevex.pandaria.view.EmptyStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply rows of a discussion or story, each one a DiscussDetailReplyView numbered from 1.
 */
public final class ReplyMessageAdapter extends EmptyStateAdapter<ReplyMessage> {

    public ReplyMessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected final View getContentView(int position, View view, ViewGroup root) {
        // instanceof is false for null as well, so a missing or foreign view is replaced by a new
        // DiscussDetailReplyView.
        if (!(view instanceof DiscussDetailReplyView)) {
            view = new DiscussDetailReplyView(activity);
        }
        ((DiscussDetailReplyView) view).bind(getItem(position), position);
        return view;
    }

    /**
     * Null or empty input does nothing. An empty adapter goes through setItems; otherwise items
     * are appended and the list redrawn.
     */
    public final void addItems(List<ReplyMessage> moreItems) {
        if (!CollectionUtils.isEmpty(moreItems)) {
            if (CollectionUtils.isEmpty(items)) {
                setItems(moreItems);
            } else {
                // Appends to the adapter's current list without checking for replies already
                // present.
                items.addAll(moreItems);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends one reply, for example the one the user has just sent.
     */
    public final void addMessage(ReplyMessage replyMessage) {
        // The one-element list lets a single reply take the same set-or-append branch in addItems.
        List<ReplyMessage> one = new ArrayList<ReplyMessage>();
        one.add(replyMessage);
        addItems(one);
    }
}
