package com.velbevex.pandaria.story;

import com.velbevex.pandaria.common.bean.domain.message.MessageId;

import java.io.Serializable;

public class OurStoryBean implements Serializable {

  private static final long serialVersionUID = 1L;
  /** URL of the image. */
  private String            imgUrl;
  private int               drawableResId;

  /**
   * @return the messageId
   */
  public MessageId getMessageId() {
    return messageId;
  }

  /**
   * @param messageId the messageId to set
   */
  public void setMessageId(MessageId messageId) {
    this.messageId = messageId;
  }

  private MessageId messageId;

  /**
   * @return the imgUrl
   */
  public String getImgUrl() {
    return imgUrl;
  }

  /**
   * @return the imageDrawableId
   */
  public int getImageDrawableId() {
    return drawableResId;
  }

  /**
   * @param imageDrawableId the imageDrawableId to set
   */
  public void setImageDrawableId(int imageDrawableId) {
    this.drawableResId = imageDrawableId;
  }

  /**
   * @param imgUrl the imgUrl to set
   */
  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }
}
