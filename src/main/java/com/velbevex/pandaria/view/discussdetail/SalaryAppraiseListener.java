/*
 * A single-method callback that hands one SalaryAppraise to its implementer.
 */
package com.velbevex.pandaria.view.discussdetail;

import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;

public interface SalaryAppraiseListener {

    void onAppraise(SalaryAppraise salaryAppraise);
}
