/*
 * Fills three insurance figures on a company detail screen: the base percentage, the supplementary
 * housing fund percentage and the medical data. initViews inflates the layout into this view and
 * caches the three DataContentView children. showInsurance then fills all three in one pass.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Insurance;

public class InsuranceView extends RelativeLayout {

    private DataContentView medicalView;
    private DataContentView housingFundView;
    private DataContentView basePercentView;

    public InsuranceView(Context context) {
        super(context);
        initViews(context);
    }

    public InsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InsuranceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * In the layout editor only a background color is applied, and the three children stay null.
     * Outside the editor, all three are looked up by id in the inflated layout.
     */
    private void initViews(Context context) {
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.cl_yellow_light_bg));
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_company_detail_insurance, this);

            basePercentView = (DataContentView) findViewById(R.id.view_content_base_percent);
            housingFundView = (DataContentView) findViewById(R.id.view_content_housing_fund);
            medicalView = (DataContentView) findViewById(R.id.view_content_medical);
        }
    }

    /**
     * Reads each nested value without null checks, so insurance and its base percent, housing fund
     * and medical parts must all be present. The housing fund figure is labelled with the
     * null-info string.
     */
    public final void showInsurance(Insurance insurance) {
        basePercentView.setCountValue(getContext(), insurance.getBasePercent().getPercent());
        // 扩展福利
        housingFundView.setCountWithLabel(getContext(), insurance
                .getSupplementaryHousingFundPercent().getPercent(), R.string.text_view_null_info);
        medicalView.setDashValue(getContext(), insurance.getMedical().getData());
    }

}
