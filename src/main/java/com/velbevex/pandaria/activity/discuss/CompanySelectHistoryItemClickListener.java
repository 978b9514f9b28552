/*
 * Handles a tap on a company search result. If the company is not already in the activity's
 * recent-companies list, it appends the company and saves the list through SecurePrefs under the
 * activity's cache key. In every case the company is then returned through returnSelectedCompany.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.common.bean.domain.company.Company;

import java.util.Collections;

/**
 * 搜索结果点击
 */
final class CompanySelectHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final CompanySelectActivity activity;

    CompanySelectHistoryItemClickListener(CompanySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted by one: list position 1 maps to search adapter item 0.
        Company selectedCompany = activity.searchAdapter.getItem(position - 1);
        int recentSize = activity.recentCompanies.size();
        // onInit reversed the list for display; back to the stored order before appending.
        Collections.reverse(activity.recentCompanies);
        boolean contains = false;
        if (recentSize > 0) {
            // Names are compared ignoring case and the loop never stops early. For example, a
            // stored name abc matches a tapped ABC, so nothing is added or saved.
            for (int i = 0; i < recentSize; i++) {
                Company company = activity.recentCompanies.get(i);
                // 如果最近浏览包含该公司
                contains |= company.getName().equalsIgnoreCase(selectedCompany.getName());
            }
            // When the company is already present nothing is saved, and the in-memory list keeps
            // the reversed order.
            if (!contains) {
                activity.recentCompanies.add(selectedCompany);
                SecurePrefs.INSTANCE.put(CompanySelectActivity.companyNameCache, activity.recentCompanies);
            }
        } else {
            // An empty list takes the same add-and-save path without running the duplicate check.
            activity.recentCompanies.add(selectedCompany);
            SecurePrefs.INSTANCE.put(CompanySelectActivity.companyNameCache, activity.recentCompanies);
        }
        activity.returnSelectedCompany(selectedCompany);
    }
}
