/*
 * One page of messages plus the id of the next page, both taken by the constructor, with the page
 * id stored through the base setter. The list is kept by reference, so the caller's later changes
 * to it show through getMessages.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResponseData;

import java.util.List;

public class MyMessagesResponseData extends BasePageApiResponseData {
    private static final long serialVersionUID = 1L;

    /**
     * Declared with the base type, so each element is read and written with its _TYPE.
     */
    private List<BaseMessage> messages;

    public MyMessagesResponseData(List<BaseMessage> messages, PageId nextPageId) {
        this.messages = messages;
        setNextPageId(nextPageId);
    }

    public List<BaseMessage> getMessages() {
        return messages;
    }
}
