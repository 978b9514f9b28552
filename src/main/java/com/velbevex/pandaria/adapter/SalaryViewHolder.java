/*
 * Adds a salary row's percent text and its higher and lower bars, plus the appraisal copied from
 * its message on each bind.
 */
package com.velbevex.pandaria.adapter;

import android.widget.TextView;

import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.view.companydetail.SalaryProgressBarView;

final class SalaryViewHolder extends BaseViewHolder {

    TextView percentView;

    SalaryProgressBarView higherBar;

    SalaryProgressBarView lowerBar;

    Appraise myAppraise;
}
