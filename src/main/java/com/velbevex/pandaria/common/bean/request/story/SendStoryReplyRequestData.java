/*
 * Carries a reply to post under a story topic, made of the topic id and the reply text, and checks
 * both in validate.
 */
package com.velbevex.pandaria.common.bean.request.story;

import com.google.common.base.Strings;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class SendStoryReplyRequestData extends ApiRequestData {
  private static final long serialVersionUID = 1L;

  private MessageId storyTopicId;
  private String content;

  public SendStoryReplyRequestData(MessageId storyTopicId, String content) {
    super();
    this.storyTopicId = storyTopicId;
    this.content = content;
  }

  public String getContent() {
    return content;
  }

  public MessageId getStoryTopicId() {
    return storyTopicId;
  }

  @Override
  public void validate() {
    // Each check throws an ApiException on failure, so the first failure ends validation. The
    // null-or-empty content check must stay before the length check, because content.length()
    // would throw NullPointerException on null content.
    RequestValidator.requireNotNull("storyTopicId", storyTopicId);
    RequestValidator.assertFalse(ApiException.ReasonCode.INVALID_PARAMETER, "content shold not be empty.", Strings.isNullOrEmpty(content));
    // Content of up to 200 chars passes and 201 fails. Length counts UTF-16 units, so a character
    // outside the Basic Multilingual Plane counts as two.
    RequestValidator.assertFalse(ApiException.ReasonCode.INVALID_PARAMETER, "content too long.", content.length() > 200);
  }
}
