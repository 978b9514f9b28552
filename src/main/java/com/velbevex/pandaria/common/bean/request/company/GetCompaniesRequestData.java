/*
 * A paged request for the company list with no filter; the page id may be left out.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;

public class GetCompaniesRequestData extends BasePageApiResquestData {
    private static final long serialVersionUID = 1L;

    /**
     * Gives no page id, so the base field stays null.
     */
    public GetCompaniesRequestData() {
    }

    public GetCompaniesRequestData(PageId pageId) {
        super(pageId);
    }
}
