package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

/**
 * Wraps the single reply that was created.
 */
public class SendReplyResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private ReplyMessage reply;

    public SendReplyResponseData(ReplyMessage reply) {
        this.reply = reply;
    }

    public ReplyMessage getReply() {
        return reply;
    }
}
