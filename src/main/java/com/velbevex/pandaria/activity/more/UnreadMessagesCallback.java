/*
 * Handles the unread-messages reply for MyMessageActivity. It stores the returned message ids on
 * the activity and passes them to the adapter through setLikedIds. MyMessageItemClickListener
 * later removes ids from activity.messageIds as the user opens items.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesResponseData;

final class UnreadMessagesCallback extends ApiCallback {
    /**
     * Package-private, like the activity fields it writes.
     */
    final MyMessageActivity activity;

    UnreadMessagesCallback(MyMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        GetUnreadMessagesResponseData data = (GetUnreadMessagesResponseData) response.getApiResponseData();
        activity.messageIds = data.getMessageIds();
        activity.adapter.setLikedIds(data.getMessageIds());
    }
}
