/*
 * Carries feedback text with an optional company name and contact details. The constructor checks
 * the content length with Guava preconditions, and validate repeats the same rule, throwing
 * ApiException with INVALID_PARAMETER instead.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class FeedbackRequestData extends ApiRequestData {
  private static final long serialVersionUID = 1L;

  private String companyName;
  private String contactInformation;
  private String content;

  public FeedbackRequestData(String content) {
    Preconditions.checkNotNull(content);
    // Content must be 11 to 1023 chars inclusive; a text of exactly 10 chars throws
    // IllegalArgumentException.
    Preconditions.checkArgument(content.length() > 10 && content.length() < 1024);
    this.content = content;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getContactInformation() {
    return contactInformation;
  }

  public String getContent() {
    return content;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setContactInformation(String contactInformation) {
    this.contactInformation = contactInformation;
  }

  @Override
  public void validate() {
    RequestValidator.requireNotEmpty("content", content);
    // Uses the same bounds as the constructor, so change both together. This exception carries a
    // null message, unlike the ones from the RequestValidator helpers.
    if (!(content.length() > 10 && content.length() < 1024)) {
      throw new ApiException(ReasonCode.INVALID_PARAMETER, null);
    }
  }
}
