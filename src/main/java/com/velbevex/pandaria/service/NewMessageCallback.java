package com.velbevex.pandaria.service;

import android.content.Intent;

import com.velbevex.framework.api.ApiListener;
import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesResponseData;
import com.velbevex.pandaria.common.util.CollectionUtils;

final class NewMessageCallback implements ApiListener {

  NewMessageCallback(DetectNewMessageService service) {
    this.service = service;
  }

  private final DetectNewMessageService service;

  @Override
  public final void onAttached() {

  }

  @Override
  public final void onResponse(ApiRequest request, ApiResponse response) {
    if (response.getException() != null) {
      return;
    }
    GetUnreadMessagesResponseData responseData = (GetUnreadMessagesResponseData)response
        .getApiResponseData();
    if (!CollectionUtils.isEmpty(responseData.getMessageIds())) {// has new message
      service.sendBroadcast(new Intent(Broadcasts.unreadMessage));
    } else {
      service.sendBroadcast(new Intent(Broadcasts.noUnreadMessage));
    }
  }
}
