/*
 * Shows a company's annual holiday allowance as a money figure with a unit label. The constructors
 * call initViews, which inflates the layout into this view and caches the DataContentView child.
 * showAllowance later writes into that child.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.HolidayAllowance;

public class HolidayAllowanceView extends RelativeLayout {

    /**
     * Cached by initViews from the inflated layout. It stays null in edit mode, where only a
     * background color is set.
     */
    private DataContentView allowanceView;

    public HolidayAllowanceView(Context context) {
        super(context);
        initViews(context);
    }

    public HolidayAllowanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HolidayAllowanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.cl_yellow_light_bg));
        } else {
            LayoutInflater.from(context).inflate(
                    R.layout.view_company_detail_holiday_allowance, this);

            allowanceView = (DataContentView) findViewById(R.id.view_content_allowance_data);
        }
    }

    /**
     * A null allowance leaves the current display untouched. Both branches pass the annual money
     * amount with the same unit string. A positive amount such as 3000 stays 3000 after integer
     * division by 1. Zero or negative amounts are passed on as they are.
     */
    public final void showAllowance(HolidayAllowance allowance) {
        if (allowance != null) {
            if (allowance.getAnnualMoney().getMoney() > 0) {
                int money = allowance.getAnnualMoney().getMoney() / 1;
                allowanceView.setCountWithLabel(getContext(), money,
                        R.string.text_view_salaryslip_money_common_unit);
            } else {
                allowanceView.setCountWithLabel(getContext(), allowance.getAnnualMoney().getMoney(),
                        R.string.text_view_salaryslip_money_common_unit);
            }
        }
    }
}
