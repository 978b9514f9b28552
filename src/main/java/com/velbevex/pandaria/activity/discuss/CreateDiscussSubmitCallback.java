/*
 * On a successful post of a new discussion, clears the saved draft text. It then finishes
 * CreateDiscussActivity with result code 22 and an extra saying whether a new discussion was
 * created.
 */
package com.velbevex.pandaria.activity.discuss;

import android.content.Intent;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.activity.PageState;
import com.velbevex.pandaria.api.ApiCallback;

final class CreateDiscussSubmitCallback extends ApiCallback {
    final CreateDiscussSubmitClickListener parent;

    CreateDiscussSubmitCallback(CreateDiscussSubmitClickListener parent, PageState pageState) {
        super(pageState);
        this.parent = parent;
    }

    @Override
    protected final void onSuccess(ApiRequest request, ApiResponse response) {

        // 清除缓存
        SecurePrefs.INSTANCE.clear("create_discuss_text");

        response.getApiResponseData();
        //发表成功 带结果返回
        Intent intent = new Intent();

        // 是否创建新的话题
        intent.putExtra("STR_HAS_CREATE_NEW_DISCUSS", parent.activity.hasCreatedDiscuss);
        // The draft is cleared only in onSuccess, so a failed post keeps it. The result code and
        // extra reach the caller once finish runs.
        parent.activity.setResult(22, intent);
        parent.activity.finish();
    }
}
