package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.request.BasePageApiResponseData;

import java.util.List;

/**
 * One page of replies and a page id. The constructor's pageId is what setNextPageId records, so it
 * is the next page to ask for, not the page just returned.
 */
public class GetRepliesResponseData extends BasePageApiResponseData {
    private static final long serialVersionUID = 1L;

    private List<ReplyMessage> replies;

    public GetRepliesResponseData(List<ReplyMessage> replies, PageId pageId) {
        this.replies = replies;
        setNextPageId(pageId);
    }

    public List<ReplyMessage> getReplies() {
        return replies;
    }
}
