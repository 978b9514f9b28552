package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;
import com.velbevex.pandaria.common.util.RequestValidator;

/**
 * Paged query for the replies to one topic message. The constructor stores the topic id without
 * checking it; a missing topic id is caught only when validate runs, through RequestValidator
 * under the name topicId. pageId goes to the base unchecked.
 */
public class GetRepliesRequestData extends BasePageApiResquestData {
    private static final long serialVersionUID = 1L;

    private MessageId topicId;

    public GetRepliesRequestData(MessageId topicId, PageId pageId) {
        super(pageId);
        this.topicId = topicId;
    }

    public MessageId getTopicId() {
        return topicId;
    }

    @Override
    public void validate() {
        RequestValidator.requireNotNull("topicId", topicId);
    }
}
