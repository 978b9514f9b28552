/*
 * Empty response body for a feedback request, with no fields.
 */
package com.velbevex.pandaria.common.bean.request.user;

import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class FeedbackResponseData implements ApiResponseData {
  private static final long serialVersionUID = 1L;
}
