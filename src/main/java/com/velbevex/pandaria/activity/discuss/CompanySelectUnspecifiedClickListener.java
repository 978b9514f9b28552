/*
 * Returns a placeholder company that has no id and uses the localized unspecified-company label as
 * its name.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Company;

/**
 * 暂不指定公司
 */
final class CompanySelectUnspecifiedClickListener implements View.OnClickListener {
    final CompanySelectActivity activity;

    CompanySelectUnspecifiedClickListener(CompanySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // CreateDiscussSubmitClickListener compares the name view against this same label and
        // sends a null company name when it matches.
        Company selectedCompany = new Company(null, activity.getResources().getString(R.string
                .unspecified_company), null);
        activity.returnSelectedCompany(selectedCompany);
    }
}
