package com.velbevex.pandaria.activity.company;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.common.bean.domain.company.Company;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final CompanySearchActivity activity;

    HistoryItemClickListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    /**
     * List position 0 is the header, so items are shifted by one. A click on the header or the
     * footer opens nothing.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转至公司主页
        if( position-1 >= 0 && position-1 < activity.historyAdapter.getCount() ) {
            Company company = activity.historyAdapter.getItem(position - 1);
            CompanyDetailActivity.start(activity, company);
        }
    }
}
