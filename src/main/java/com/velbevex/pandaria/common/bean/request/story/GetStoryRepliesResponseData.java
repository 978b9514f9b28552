/*
 * Holds one page of story replies sent back to a client, with the next page id kept by the base
 * class. The message counter is set by no constructor and stays null until setMessageCounter is
 * called.
 */
package com.velbevex.pandaria.common.bean.request.story;

import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.request.BasePageApiResponseData;

import java.util.List;

public class GetStoryRepliesResponseData extends BasePageApiResponseData {
  private static final long serialVersionUID = 1L;

  private MessageCounter messageCounter;
  private List<ReplyMessage> replies;

  public GetStoryRepliesResponseData(List<ReplyMessage> replies) {
    // Passes a null next page id to the base class.
    this(replies, null);
  }

  public GetStoryRepliesResponseData(List<ReplyMessage> replies, PageId pageId) {
    this.replies = replies;
    setNextPageId(pageId);
  }

  public MessageCounter getMessageCounter() {
    return messageCounter;
  }

  public List<ReplyMessage> getReplies() {
    return replies;
  }

  public void setMessageCounter(MessageCounter messageCounter) {
    this.messageCounter = messageCounter;
  }
}
