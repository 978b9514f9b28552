/*
 * Groups four benefit sections from one inflated layout and gives each section a bind method that
 * forwards its data to the matching child view. The binds are independent, so callers may fill the
 * sections in any order or leave some unfilled.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.AnnualVacation;
import com.velbevex.pandaria.common.bean.domain.company.Facilities;
import com.velbevex.pandaria.common.bean.domain.company.HolidayAllowance;
import com.velbevex.pandaria.common.bean.domain.company.Insurance;

public class BenefitsView extends RelativeLayout {
    private InsuranceView insuranceView;
    private VacationView vacationView;
    private HolidayAllowanceView holidayAllowanceView;
    private AllowanceView allowanceView;

    public BenefitsView(final Context context) {
        super(context);
        initViews(context);
    }

    public BenefitsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BenefitsView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // In the layout editor the children are not inflated, so every bind method would hit a
        // null field there.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.bg_passed));
        } else {
            // The ids below must hold views of these exact types, or the casts throw
            // ClassCastException.
            LayoutInflater.from(context).inflate(R.layout.company_detail_benefits, this);
            insuranceView = (InsuranceView)findViewById(R.id.insurance_view);
            vacationView = (VacationView)findViewById(R.id.vacation_view);
            holidayAllowanceView = (HolidayAllowanceView)findViewById(R.id.holiday_allowance_view);
            allowanceView = (AllowanceView)findViewById(R.id.allowance_view);
        }
    }

    /**
     * Each bind here only delegates; what is shown is decided by the child view.
     */
    public final void bindVacation(final AnnualVacation vacation) {
        vacationView.bindVacation(vacation);
    }

    /**
     * Passes both Facilities records to AllowanceView, which fills two figures from each.
     */
    public final void bindAllowance(final Facilities facilities, final Facilities otherFacilities) {
        allowanceView.bind(facilities, otherFacilities);
    }

    public final void bindHolidayAllowance(final HolidayAllowance allowance) {
        holidayAllowanceView.showAllowance(allowance);
    }

    public final void bindInsurance(final Insurance insurance) {
        insuranceView.showInsurance(insurance);
    }

}
