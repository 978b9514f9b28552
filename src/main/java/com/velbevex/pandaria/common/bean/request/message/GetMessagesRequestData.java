/*
 * Paged message query narrowed by an optional company id. The one-argument constructor leaves the
 * page id unset, and the two-argument one forwards it to the base. No validate is overridden,
 * since a null companyId is allowed.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;

/**
 * Messages of one company, or of all companies when companyId is null.
 */
public class GetMessagesRequestData extends BasePageApiResquestData {
    private static final long serialVersionUID = 1L;

    private CompanyId companyId;

    public GetMessagesRequestData(CompanyId companyId) {
        this.companyId = companyId;
    }

    public GetMessagesRequestData(CompanyId companyId, PageId pageId) {
        super(pageId);
        this.companyId = companyId;
    }

    public CompanyId getCompanyId() {
        return companyId;
    }
}
