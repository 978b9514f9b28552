/*
 * A page of companies plus the id of the next page; hasMore reports whether one is left.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResponseData;

import java.util.List;

public class GetCompaniesResponseData extends BasePageApiResponseData {
    private static final long serialVersionUID = 1L;

    private List<Company> companies;

    public GetCompaniesResponseData(List<Company> companies) {
        // Passing null as the next page id makes hasMore return false.
        this(companies, null);
    }

    public GetCompaniesResponseData(List<Company> companies, PageId nextPageId) {
        // Stores the list as given, with no copy and no null check.
        this.companies = companies;
        setNextPageId(nextPageId);
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
