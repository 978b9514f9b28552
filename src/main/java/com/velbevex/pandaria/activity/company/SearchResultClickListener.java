/*
 * Opens a picked search result in CompanyDetailActivity. Before that, it records the pick in the
 * activity's history list and saves the list through SecurePrefs when the name is new.
 */
package com.velbevex.pandaria.activity.company;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.common.bean.domain.company.Company;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final CompanySearchActivity activity;

    SearchResultClickListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取所点击的item元素的值
        Company company = activity.resultAdapter.getItem(position - 1);

        // 加入历史
        int size = activity.history.size();
        // Each name is kept once, compared case-insensitively. Only a new name is put in front and
        // the whole list persisted, latest first.
        if (size > 0) {
            // The loop does not stop at a match; for history [Acme, Beta] and a pick named ACME,
            // flag ends true and nothing is added or saved.
            boolean flag = false;
            for (int i = 0; i < size; i++) {
                if (activity.history.get(i).getName().equalsIgnoreCase(company.getName())) {
                    flag = true;
                }
            }
            if (!flag) {
                activity.history.add(0, company);
                SecurePrefs.INSTANCE.put(CompanySearchActivity.historyKey, activity.history);
            }
        } else {
            // With empty history there is nothing to compare, so the pick is added and saved at
            // once.
            activity.history.add(0, company);
            SecurePrefs.INSTANCE.put(CompanySearchActivity.historyKey, activity.history);
        }

        // The detail page opens whether or not the pick was new.
        CompanyDetailActivity.start(activity, company);
    }
}
