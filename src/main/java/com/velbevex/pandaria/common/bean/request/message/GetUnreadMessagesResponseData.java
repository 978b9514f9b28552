package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

import java.util.List;

/**
 * Ids of the caller's unread messages, held as the list passed to the constructor. The reference
 * is stored without a copy or a check, so a null list stays null.
 */
public class GetUnreadMessagesResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private List<MessageId> messageIds;

    public GetUnreadMessagesResponseData(List<MessageId> messageIds) {
        this.messageIds = messageIds;
    }

    public List<MessageId> getMessageIds() {
        return messageIds;
    }
}
