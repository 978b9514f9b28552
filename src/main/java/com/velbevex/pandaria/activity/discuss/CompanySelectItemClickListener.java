/*
 * Returns the tapped recent company to the caller through returnSelectedCompany; unlike the search
 * result list, the list position is used unchanged as the adapter index.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.common.bean.domain.company.Company;

/**
 * 历史公司点击
 */
final class CompanySelectItemClickListener implements AdapterView.OnItemClickListener {
    final CompanySelectActivity activity;

    CompanySelectItemClickListener(CompanySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Company selectedCompany = activity.recentCompanyAdapter.getItem(position);
        activity.returnSelectedCompany(selectedCompany);
    }
}
