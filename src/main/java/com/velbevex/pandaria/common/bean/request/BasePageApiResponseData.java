/*
 * A base for paged responses that holds the id of the next page; a null id means no further page
 * is offered.
 */
package com.velbevex.pandaria.common.bean.request;

import com.velbevex.pandaria.common.bean.domain.message.PageId;

public abstract class BasePageApiResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private PageId nextPageId;

    public PageId getNextPageId() {
        return nextPageId;
    }

    /**
     * Returns true only while a next page id is set.
     */
    public boolean hasMore() {
        return nextPageId != null;
    }

    public void setNextPageId(PageId nextPageId) {
        this.nextPageId = nextPageId;
    }
}
