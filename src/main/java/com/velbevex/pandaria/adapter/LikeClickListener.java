/*
 * Toggles the like on one message row when its like view is tapped. It updates that row's icon and
 * count at once, then sends a LikeMessageRequestData through ApiRequestHelper.
 */
package com.velbevex.pandaria.adapter;

import android.view.View;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageRequestData;
import com.velbevex.pandaria.util.ViewAnimationHelper;

final class LikeClickListener implements View.OnClickListener {

    final MessageAdapter adapter;
    private final BaseMessage msg;
    private final BaseViewHolder holder;

    LikeClickListener(MessageAdapter a, BaseMessage message, BaseViewHolder h) {
        adapter = a;
        msg = message;
        holder = h;
    }

    @Override
    public final void onClick(View v) {
        // Works from the message's own state, not from the adapter fields. With 4 likers and not
        // yet liked, liked becomes true, the count becomes 5, the icon turns orange, the text
        // reads "5" and the view animates. Unliking drops the count back to 4 with no animation.
        adapter.likeCount = msg.getMessageCounter().getLikers();
        adapter.liked = !msg.isLiked();
       
        if (adapter.liked) {
            adapter.likeCount += 1;
            holder.likesView.setCompoundDrawablesWithIntrinsicBounds(adapter.activity.getResources()
                    .getDrawable(R.drawable.icon_promote_orange), null, null, null);
            holder.likesView.setText(new StringBuilder(String.valueOf(adapter.likeCount)).toString());
            ViewAnimationHelper.animate(holder.likesView);
        } else {
            adapter.likeCount -= 1;
            holder.likesView.setCompoundDrawablesWithIntrinsicBounds(adapter.activity.getResources()
                    .getDrawable(R.drawable.icon_promote), null, null, null);
            holder.likesView.setText(new StringBuilder(String.valueOf(adapter.likeCount)).toString());
        }

        // Writes the new state and count back into the message so the next bind of this row shows
        // them.
        msg.setIsLiked(adapter.liked);
        MessageCounter mc = msg.getMessageCounter();
        mc.setLikers(adapter.likeCount);
        msg.setMessageCounter(mc);
        // The request goes out after the local update, and LikeCallback is given this listener.
        ApiRequestHelper.send(new LikeMessageRequestData(msg.getMessageId(), adapter.liked),
                new LikeCallback(this));
    }
}
