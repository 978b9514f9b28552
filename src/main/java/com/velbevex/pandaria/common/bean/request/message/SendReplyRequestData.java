/*
 * Body of a reply to one topic message. Both fields are set once by the constructor and are
 * checked only when validate runs, in order: topic id first, then emptiness, then length.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.google.common.base.Strings;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

/**
 * A reply to a message. validate requires a topic id and content of 1 to 200 chars.
 */
public class SendReplyRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private MessageId topicId;
    private String content;

    public SendReplyRequestData(MessageId topicId, String content) {
        this.topicId = topicId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public MessageId getTopicId() {
        return topicId;
    }

    @Override
    public void validate() {
        RequestValidator.requireNotNull("topicId", topicId);
        // Strings.isNullOrEmpty covers both null and "", and this check comes before the length
        // check, which dereferences content.
        RequestValidator.assertFalse(ApiException.ReasonCode.INVALID_PARAMETER, "content should not be empty.", Strings.isNullOrEmpty(content));
        // String.length counts UTF-16 chars, so 200 chars pass and 201 fail, and a character
        // outside the Basic Multilingual Plane counts as two.
        RequestValidator.assertFalse(ApiException.ReasonCode.INVALID_PARAMETER, "content too long.", content.length() > 200);
    }
}
