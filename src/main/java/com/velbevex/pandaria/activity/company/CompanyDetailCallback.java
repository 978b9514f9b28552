/*
 * Handles the company detail response by unwrapping CompanyDetail and binding its title, counters,
 * salary, benefits, overtime and misc parts to the views handed over by CompanyDetailActivity. It
 * then swaps the placeholder for the content. Loading state and the list controller go to
 * PagedApiCallback, and only the success path is overridden here. onSuccess reaches into the
 * activity for titleView, commentCount and the launching Company, so it relies on onInit having
 * assigned them first.
 */
package com.velbevex.pandaria.activity.company;

import android.view.View;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.PagedApiCallback;
import com.velbevex.pandaria.common.bean.domain.company.Benefits;
import com.velbevex.pandaria.common.bean.domain.company.CompanyDetail;
import com.velbevex.pandaria.common.bean.domain.company.Misc;
import com.velbevex.pandaria.common.bean.domain.company.OverTime;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailResponseData;
import com.velbevex.pandaria.view.DefaultView;
import com.velbevex.pandaria.view.companydetail.BaseInfoView;
import com.velbevex.pandaria.view.companydetail.BenefitsView;
import com.velbevex.pandaria.view.companydetail.RecessivityBenefitsView;
import com.velbevex.pandaria.view.companydetail.SalaryView;

final class CompanyDetailCallback extends PagedApiCallback {
    final CompanyDetailActivity activity;
    private final SalaryView salaryView;
    private final BenefitsView benefitsView;
    private final RecessivityBenefitsView recessivityBenefitsView;
    private final BaseInfoView baseInfoView;
    private final View container;
    private final DefaultView defaultView;

    /**
     * defaultView_temp is kept as the placeholder to hide; as CompanyDetailActivity calls this,
     * the same object also arrives as listController.
     */
    CompanyDetailCallback(CompanyDetailActivity activity, Loadable loadable, ListController listController, SalaryView salaryView, BenefitsView benefitsView, RecessivityBenefitsView recessivityBenefitsView, BaseInfoView baseInfoView, View container, DefaultView defaultView_temp) {
        super(loadable, listController);
        this.activity = activity;
        this.salaryView = salaryView;
        this.benefitsView = benefitsView;
        this.recessivityBenefitsView = recessivityBenefitsView;
        this.baseInfoView = baseInfoView;
        this.container = container;
        this.defaultView = defaultView_temp;
    }

    @Override
    protected final void onSuccess(ApiRequest originalRequest, ApiResponse response) {
        // The cast assumes the response carries CompanyDetailResponseData; any other type throws
        // ClassCastException.
        CompanyDetail companyDetail = ((CompanyDetailResponseData) response.getApiResponseData()).getCompanyDetail();

        // title
        activity.titleView.bind(companyDetail.getCompany());

        // 评论数
        activity.commentCount = companyDetail.getCounter().getComments();
        // commentCount, set just above, is the base that onActivityResult adds to; the full
        // counter goes to the title view.
        activity.titleView.setCounter(companyDetail.getCounter());

        // salary
        salaryView.bind(companyDetail.getSalary(), companyDetail.getCompany().getId());

        // benefits
        Benefits benefits = companyDetail.getBenefits();
        // Each benefit part has its own binder, and the dining hall and shuttle bus share one
        // allowance call.
        benefitsView.bindInsurance(benefits.getInsurance());
        benefitsView.bindVacation(benefits.getAnnualVacation());
        benefitsView.bindHolidayAllowance(benefits.getHolidayAllowance());
        benefitsView.bindAllowance(benefits.getDinningHall(),benefits.getShuttleBus());

        // recess benefits
        OverTime overTime = companyDetail.getOverTime();
        // Misc supplies the working time and attendance flag for the base info section.
        Misc misc = companyDetail.getMisc();
        // The other-benefits section gets the Company from the launch intent rather than the one
        // in the response.
        recessivityBenefitsView.bind(overTime.getOverTimeAppraise(),overTime.getAllowance(),activity.company);

        // base info
        baseInfoView.setInfo(misc.getWorkingTime(), misc.getAttendance().getBoolean());

        // These run last, so if any binding step above throws, the placeholder stays shown and the
        // content stays hidden.
        container.setVisibility(View.VISIBLE);
        defaultView.setVisibility(View.GONE);
    }
}
