/*
 * Handles a tap on a message. It drops the message's id from the activity's unread ids, records
 * which item was tapped and opens DiscussDetailActivity for a result.
 */
package com.velbevex.pandaria.activity.more;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.activity.discuss.DiscussDetailActivity;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.util.CollectionUtils;

final class MyMessageItemClickListener implements AdapterView.OnItemClickListener {
	final MyMessageActivity activity;

	MyMessageItemClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The list position is one ahead of the adapter index, so position 1 maps to adapter item
		// 0.
		BaseMessage item = activity.adapter.getItem(position - 1);
		// Nothing is removed when messageIds is null, empty or lacks this id; otherwise the id is
		// removed and the list is redrawn.
		if (!CollectionUtils.isEmpty(activity.messageIds) && activity.messageIds.contains(item.getMessageId())){
			activity.messageIds.remove(item.getMessageId());
			activity.adapter.notifyDataSetChanged();
		}

        // Stored so onActivityResult can update this same item when the detail screen returns.
        activity.clickedPosition = position - 1;
		DiscussDetailActivity.startForResult(activity, activity.adapter.getItem(position - 1));
	}
}
