/*
 * Returns to the client the single reply message created by a send-reply request; the constructor
 * sets it and it is only read after that.
 */
package com.velbevex.pandaria.common.bean.request.story;

import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class SendStoryReplyResponseData implements ApiResponseData {
  private static final long serialVersionUID = 1L;

  private ReplyMessage reply;

  public SendStoryReplyResponseData(ReplyMessage reply) {
    this.reply = reply;
  }

  public ReplyMessage getReply() {
    return reply;
  }
}
