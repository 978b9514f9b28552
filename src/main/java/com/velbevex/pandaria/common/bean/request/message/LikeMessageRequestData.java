/*
 * Like or unlike request for one message. The id is checked twice: the constructor throws
 * NullPointerException at once through Guava checkNotNull, and validate repeats the check through
 * RequestValidator, which also covers an instance built without the constructor, for example by
 * deserialization.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

/**
 * Likes a message, or takes the like back when isLike is false.
 */
public class LikeMessageRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private MessageId id;
    private boolean isLike;

    public LikeMessageRequestData(MessageId id, boolean isLike) {
        Preconditions.checkNotNull(id);

        this.id = id;
        this.isLike = isLike;
    }

    public MessageId getMessageId() {
        return id;
    }

    public boolean isLike() {
        return isLike;
    }

    @Override
    public void validate() {
        RequestValidator.requireNotNull("id", id);
    }
}
