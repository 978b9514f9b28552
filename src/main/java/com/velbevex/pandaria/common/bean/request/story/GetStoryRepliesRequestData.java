/*
 * Carries the parameters of a paged request for the replies under one story topic. The page
 * position goes to the base class constructor, and the topic is read back through getStoryTopicId,
 * which chooses between the current and the deprecated id field.
 */
package com.velbevex.pandaria.common.bean.request.story;

import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class GetStoryRepliesRequestData extends BasePageApiResquestData {
  private static final long serialVersionUID = 1L;

  private MessageId storyTopicId;

  @Deprecated
  private MessageId topicId;

  public GetStoryRepliesRequestData(MessageId storyTopicId) {
    this.storyTopicId = storyTopicId;
  }

  public GetStoryRepliesRequestData(MessageId storyTopicId, PageId pageId) {
    super(pageId);
    this.storyTopicId = storyTopicId;
  }

  public MessageId getStoryTopicId() {
    // The deprecated topicId wins when it is set, so a request that carries both ids returns
    // topicId.
    return topicId != null ? topicId : storyTopicId;
  }

  @Override
  public void validate() {
    // Passes when either id is set, which matches the fallback in getStoryTopicId.
    RequestValidator.assertTrue(ApiException.ReasonCode.INVALID_PARAMETER, "story topicId is null.", storyTopicId != null || topicId != null);
  }
}
