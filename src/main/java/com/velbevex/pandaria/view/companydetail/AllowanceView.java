/*
 * Shows four figures for two Facilities records, each in a DataContentView taken from an inflated
 * layout. In the layout editor only a background colour is set and no children exist, so bind must
 * run only at real runtime.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Facilities;

public class AllowanceView extends RelativeLayout {
    private DataContentView suppliedView;
    private DataContentView allowanceView;
    private DataContentView otherSuppliedView;
    private DataContentView otherAllowanceView;

    public AllowanceView(final Context context) {
        super(context);
        initViews(context);
    }

    public AllowanceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AllowanceView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // The layout editor gets a plain colour instead of the inflated children, leaving all four
        // fields null.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.bg_passed));
        } else {
            LayoutInflater.from(context).inflate(R.layout.company_detail_allowance, this);
            suppliedView = (DataContentView)findViewById(R.id.supplied_view);
            allowanceView = (DataContentView)findViewById(R.id.allowance_money_view);
            otherSuppliedView = (DataContentView)findViewById(R.id.other_supplied_view);
            otherAllowanceView = (DataContentView)findViewById(R.id.other_allowance_money_view);
        }
    }

    /**
     * The supplied figures pass label 0, which clears their sub-label, while the two money figures
     * are formatted with their own label strings. Both arguments and their nested values are
     * dereferenced without null checks.
     */
    public final void bind(final Facilities facilities, final Facilities otherFacilities) {
        final Context context = getContext();
        suppliedView.setCountWithLabel(context, facilities.getSupplied().getData(), 0);
        allowanceView.setCountWithLabel(context, facilities.getAllowanceMoney().getMoney(), R.string.many_thousands);
        otherSuppliedView.setCountWithLabel(context, otherFacilities.getSupplied().getData(), 0);
        otherAllowanceView.setCountWithLabel(context, otherFacilities.getAllowanceMoney().getMoney(), R.string.holiday_money);
    }
}
