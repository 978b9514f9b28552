/*
 * A base for paged requests that carry the id of the page to fetch, which is set only through the
 * constructor.
 */
package com.velbevex.pandaria.common.bean.request;

import com.velbevex.pandaria.common.bean.domain.message.PageId;

public abstract class BasePageApiResquestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private PageId nextPageId;

    /**
     * Leaves the page id null, for a request that gives no page id.
     */
    public BasePageApiResquestData() {
    }

    public BasePageApiResquestData(PageId nextPageId) {
        this.nextPageId = nextPageId;
    }

    public PageId getNextPageId() {
        return nextPageId;
    }
}
