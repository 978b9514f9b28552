/*
 * Hides the soft keyboard and, while the activity is not finishing, opens a CompanyNameDialog with
 * a title from resources, prefilled with the activity's last searched keyword.
 */
package com.velbevex.pandaria.activity.discuss;

import android.app.Activity;
import android.view.View;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.dialog.CompanyNameDialog;
import com.velbevex.pandaria.util.KeyboardUtil;

/**
 * 搜索公司
 */
final class CompanySelectSearchClickListener implements View.OnClickListener {
    final CompanySelectActivity activity;

    CompanySelectSearchClickListener(CompanySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        KeyboardUtil.hide(activity);
        Activity context = activity;
        String keyword = activity.keyword;
        // The finishing check prevents showing a dialog on an activity that is closing, which
        // Android can reject with a window error.
        if (context != null && !context.isFinishing()) {
            String title = context.getResources().getString(R.string.company_search_dialog_title);
            new CompanyNameDialog(context, title, keyword).show();
        }
    }
}
