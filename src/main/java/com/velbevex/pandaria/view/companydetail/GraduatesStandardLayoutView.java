/*
 * Vertical list that builds one GraduatesStandardItemView per SalarySpecify the first time it gets
 * a non-empty list.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.common.bean.domain.company.SalarySpecify;
import com.velbevex.pandaria.common.util.CollectionUtils;

import java.util.List;

public class GraduatesStandardLayoutView extends LinearLayout {
    /**
     * Context the item views are created with; it is stored before the edit-mode check, so it is
     * set in both cases.
     */
    private Context context;

    public GraduatesStandardLayoutView(final Context context) {
        super(context);
        initViews(context);
    }

    public GraduatesStandardLayoutView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.context = context;
        if (isInEditMode()) {
            setBackgroundColor(Color.RED);
        } else {
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    public final void setSpecifies(final List<SalarySpecify> specifies) {
        if (!CollectionUtils.isEmpty(specifies)) {
            // Only an empty layout is filled, so later calls are ignored and one instance shows
            // only its first list.
            if (getChildCount() <= 0) {
                final int count = specifies.size();
                final int padding = DensityUtil.dipToPx(getContext(), 20);
                for (int i = 0; i < count; i++) {
                    final SalarySpecify specify = specifies.get(i);
                    final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // 20dp above and to the right of every item, including the first.
                    params.setMargins(0, padding, padding, 0);
                    final GraduatesStandardItemView itemView = new GraduatesStandardItemView(context);
                    itemView.setDescription(specify.getDescription());
                    // A missing monthly or annual amount is passed as 0, which the item view shows
                    // as no documentation with its title hidden.
                    if (specify.getMonthly() != null) {
                        itemView.setMonthly(specify.getMonthly().getMoney());
                    } else {
                        itemView.setMonthly(0);
                    }
                    if (specify.getAnnual() != null) {
                        itemView.setAnnual(specify.getAnnual().getMoney());
                    } else {
                        itemView.setAnnual(0);
                    }
                    addView(itemView, params);
                }
            }
        }
    }
}
