/*
 * After a reply is posted successfully, stores the returned reply on DiscussDetailActivity and
 * marks it as the user's own. It then hides the keyboard, clears the input and restores the
 * default hint, and finally asks the activity to reload replies in MY_REPLY mode.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.domain.message.Whois;
import com.velbevex.pandaria.common.bean.request.message.SendReplyResponseData;
import com.velbevex.pandaria.util.KeyboardUtil;

final class DiscussReplySubmitCallback extends ApiCallback {
    final DiscussDetailActivity activity;

    DiscussReplySubmitCallback(DiscussDetailActivity activity, PageState pageState) {
        super(pageState);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        SendReplyResponseData data = (SendReplyResponseData) response.getApiResponseData();
        activity.replyMessage = data.getReply();
        // The reply is stored and marked before requestReplies is called, so the reload runs with
        // it already on the activity.
        activity.replyMessage.setWhois(Whois.ME);

        // 隐藏软键盘
        KeyboardUtil.hide(activity);
        // 清空输入框
        activity.replyEdit.setText(null);
        // Restoring the hint replaces any floor-number hint set by a tap on a reply row.
        activity.replyEdit.setHint(activity.getResources().getString(R.string.hint_reply_message));
        // 刷新最新页数
        activity.requestReplies(DiscussDetailActivity.RequestMode.MY_REPLY);
    }
}
