package com.velbevex.pandaria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyDetail;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.company.*;

import org.junit.Test;

/** Company service: list paging, detail (AES with the common key), follow, appraise, search. */
public class CompanyServiceTest extends StubServerTestBase {

    private static final CompanyId C01 = new CompanyId("c01");

    private CompanyDetail detail() {
        return ((CompanyDetailResponseData) ok(new CompanyDetailRequestData(C01))).getCompanyDetail();
    }

    @Test
    public void listPagesToTheEnd() {
        GetCompaniesResponseData page = ok(new GetCompaniesRequestData());
        assertEquals(10, page.getCompanies().size());
        page = ok(new GetCompaniesRequestData(page.getNextPageId()));
        page = ok(new GetCompaniesRequestData(page.getNextPageId()));
        assertEquals(5, page.getCompanies().size());
        assertEquals("c21", page.getCompanies().get(0).getId().getId());
        assertFalse(page.hasMore());
    }

    @Test
    public void detailShowsFollowAndAppraiseOfTheCaller() {
        final CompanyDetail before = detail();
        assertEquals("蓝海科技", before.getCompany().getName());
        assertFalse(before.getCompany().isFollowing());
        assertNull(before.getSalary().getSalaryAppraise().getMyAppraise());

        ok(new FollowCompanyRequestData(C01, true));
        ok(new AppraiseCompanyRequestData(C01, Appraise.SALARY_HIGHER));
        ok(new AppraiseCompanyRequestData(C01, Appraise.OT_NEVER));
        CompanyDetail after = detail();
        assertTrue(after.getCompany().isFollowing());
        assertEquals(before.getCounter().getFollowers() + 1, after.getCounter().getFollowers());
        assertEquals(Appraise.SALARY_HIGHER, after.getSalary().getSalaryAppraise().getMyAppraise());
        assertEquals(before.getSalary().getSalaryAppraise().getHigher() + 1, after.getSalary().getSalaryAppraise().getHigher());
        assertEquals(before.getOverTime().getOverTimeAppraise().getNever() + 1, after.getOverTime().getOverTimeAppraise().getNever());
        assertTrue(((GetCompaniesResponseData) ok(new GetCompaniesRequestData())).getCompanies().get(0).isFollowing());

        // a changed vote moves the count; unfollowing takes the follower back
        ok(new AppraiseCompanyRequestData(C01, Appraise.SALARY_LOWER));
        ok(new FollowCompanyRequestData(C01, false));
        after = detail();
        assertEquals(before.getSalary().getSalaryAppraise().getHigher(), after.getSalary().getSalaryAppraise().getHigher());
        assertEquals(before.getSalary().getSalaryAppraise().getLower() + 1, after.getSalary().getSalaryAppraise().getLower());
        assertEquals(before.getCounter().getFollowers(), after.getCounter().getFollowers());
    }

    @Test
    public void searchMatchesTheKeyInNames() {
        final SearchCompaniesResponseData found = ok(new SearchCompaniesRequestData("科技"));
        assertEquals(5, found.getCompanies().size());
        for (Company company : found.getCompanies()) {
            assertTrue(company.getName().contains("科技"));
        }
        assertFalse(found.hasMore());
        assertTrue(((SearchCompaniesResponseData) ok(new SearchCompaniesRequestData("none"))).getCompanies().isEmpty());
    }

    @Test
    public void unknownCompanyIsAnInvalidParameter() {
        assertEquals(ReasonCode.INVALID_PARAMETER, reason(call(new CompanyDetailRequestData(new CompanyId("c99")))));
    }
}
