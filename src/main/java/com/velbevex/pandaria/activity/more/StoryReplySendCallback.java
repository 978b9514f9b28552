/*
 * Handles a successful reply post on the story detail screen. It keeps the returned reply on the
 * activity, clears and resets the input, then reloads replies in MY_REPLY mode. Errors fall to the
 * base class's default handling, and no loading view is shown.
 */
package com.velbevex.pandaria.activity.more;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiCallback;
import com.velbevex.pandaria.common.bean.domain.message.Whois;
import com.velbevex.pandaria.common.bean.request.story.SendStoryReplyResponseData;

final class StoryReplySendCallback extends ApiCallback {
    final StoryDetailActivity activity;

    StoryReplySendCallback(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {
        SendStoryReplyResponseData data = (SendStoryReplyResponseData) response.getApiResponseData();
        // The reply is stored before loadReplies runs, so the activity already holds it when that
        // reload starts.
        this.activity.replyMessage = data.getReply();
        // The returned reply is marked as the user's own before the keyboard is hidden.
        this.activity.replyMessage.setWhois(Whois.ME);
        this.activity.hideSoftInput();
        this.activity.replyInput.setText(null);
        this.activity.replyInput.setHint(this.activity.getResources().getString(R.string.kFmReply));
        this.activity.loadReplies(StoryDetailActivity.RequestMode.MY_REPLY);
    }
}
