/*
 * Clears the search history from the footer button, wiping storage, the in-memory list and the
 * adapter, and hides the header and footer.
 */
package com.velbevex.pandaria.activity.company;

import android.view.View;

import com.velbevex.framework.util.SecurePrefs;

final class HistoryClearClickListener implements View.OnClickListener {
    final CompanySearchActivity activity;

    HistoryClearClickListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 删除sp中的信息
        SecurePrefs.INSTANCE.clear("searchCompanyName");
        // 清空ui
        activity.history.clear();
        // clear() keeps the same list object, so later picks still add to the list that onResume
        // shows.
        activity.historyAdapter.setItems(null);
        // 隐藏提示
        activity.historyHeader.setVisibility(View.GONE);
        activity.historyFooter.setVisibility(View.GONE);
    }
}
