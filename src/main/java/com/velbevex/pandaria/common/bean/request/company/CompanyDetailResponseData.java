/*
 * A response wrapping a single CompanyDetail, set once through the constructor with no null check.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.velbevex.pandaria.common.bean.domain.company.CompanyDetail;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class CompanyDetailResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private CompanyDetail companyDetail;

    /**
     * Accepts null, so callers of getCompanyDetail must be ready to receive it.
     */
    public CompanyDetailResponseData(CompanyDetail companyDetail) {
        this.companyDetail = companyDetail;
    }

    public CompanyDetail getCompanyDetail() {
        return companyDetail;
    }
}
