package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;

/**
 * Paged message request with no fields beyond the base page id. The constructors differ only in
 * whether a page id is given, for example the nextPageId of a MyMessagesResponseData.
 */
public class MyMessagesRequestData extends BasePageApiResquestData {
    private static final long serialVersionUID = 1L;

    /**
     * Leaves the page id null.
     */
    public MyMessagesRequestData() {
    }

    /**
     * pageId is passed to the base unchecked and may be null.
     */
    public MyMessagesRequestData(PageId pageId) {
        super(pageId);
    }
}
