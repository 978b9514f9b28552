/*
 * Receives a salary appraisal from the discussion detail view and stores it in the activity's
 * salaryAppraise field, replacing any earlier one.
 */
package com.velbevex.pandaria.activity.discuss;

import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;

/**
 * The interface is named in full because this class has the same simple name.
 */
final class SalaryAppraiseListener implements com.velbevex.pandaria.view.discussdetail.SalaryAppraiseListener {

    final DiscussDetailActivity activity;

    SalaryAppraiseListener(DiscussDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppraise(SalaryAppraise salaryAppraise) {
        activity.salaryAppraise = salaryAppraise;
    }

}
