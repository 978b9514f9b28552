/*
 * Unread-message query with an empty body; everything it does is inherited from ApiRequestData.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.request.ApiRequestData;

/**
 * Carries no fields; the server knows the caller from the Token or DeviceId header.
 */
public class GetUnreadMessagesRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;
}
