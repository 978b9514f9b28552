/*
 * Empty response body for the like request; it declares only its serial version id.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.request.ApiResponseData;

/**
 * Carries no fields, so the reply has no content.
 */
public class LikeMessageResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;
}
