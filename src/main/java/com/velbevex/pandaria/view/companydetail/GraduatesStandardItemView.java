/*
 * Displays one salary standard row: a description plus monthly and annual amounts, from an
 * inflated layout. An amount above zero is shown with thousand separators. Zero or below switches
 * that amount to the no-documentation tag style and hides its title. The empty styling is applied
 * once and never undone, so each instance should receive its amounts once, as
 * GraduatesStandardLayoutView does.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.util.CommonUtils;

public class GraduatesStandardItemView extends RelativeLayout {
    private TextView descriptionView;
    private TextView monthlyView;
    private TextView annualView;

    public GraduatesStandardItemView(final Context context) {
        super(context);
        initViews(context);
    }

    public GraduatesStandardItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GraduatesStandardItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // The layout editor shows only a red background, and the text fields stay null.
        if (isInEditMode()) {
            setBackgroundColor(Color.RED);
        } else {
            LayoutInflater.from(context).inflate(R.layout.company_detail_graduates_standard_item, this);
            descriptionView = (TextView)findViewById(R.id.description_view);
            monthlyView = (TextView)findViewById(R.id.monthly_view);
            annualView = (TextView)findViewById(R.id.annual_view);
        }
    }

    public final void setMonthly(final int value) {
        // Zero and negative amounts both take the empty branch.
        if (value > 0) {
            // Passes the plain decimal digits, e.g. "12000", to CommonUtils.addThousandSeparators.
            monthlyView.setText(CommonUtils.addThousandSeparators(String.valueOf(value)));
        } else {
            // Fresh wrap-content params with a 4dp top margin replace the inflated ones, dropping
            // any other margins set in the layout.
            final LinearLayout.LayoutParams monthlyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            monthlyParams.setMargins(0, DensityUtil.dipToPx(getContext(), 4), 0, 0);
            monthlyView.setLayoutParams(monthlyParams);
            // The monthly title is hidden, so only the tag remains.
            findViewById(R.id.monthly_title).setVisibility(GONE);
            // Sets the style, then the tag background, the text and 6dp by 2dp padding, matching
            // DataContentView's look for -1.
            monthlyView.setTextAppearance(getContext(), R.style.company_detail_empty_value_title_style);
            monthlyView.setBackgroundResource(R.drawable.btn_tag_bg);
            monthlyView.setText(getContext().getString(R.string.no_documentation));
            final int leftPadding = DensityUtil.dipToPx(getContext(), 6);
            final int topPadding = DensityUtil.dipToPx(getContext(), 2);
            monthlyView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        }
    }

    public final void setDescription(final String description) {
        descriptionView.setText(description);
    }

    /**
     * Works like setMonthly for the annual amount, except that the title is hidden before the
     * params are replaced.
     */
    public final void setAnnual(final int value) {
        if (value > 0) {
            annualView.setText(CommonUtils.addThousandSeparators(String.valueOf(value)));
        } else {
            findViewById(R.id.annual_title).setVisibility(GONE);
            final LinearLayout.LayoutParams annualLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            annualLayoutParams.setMargins(0, DensityUtil.dipToPx(getContext(), 4), 0, 0);
            annualView.setLayoutParams(annualLayoutParams);
            annualView.setTextAppearance(getContext(), R.style.company_detail_empty_value_title_style);
            annualView.setBackgroundResource(R.drawable.btn_tag_bg);
            annualView.setText(getContext().getString(R.string.no_documentation));
            final int leftPadding = DensityUtil.dipToPx(getContext(), 6);
            final int topPadding = DensityUtil.dipToPx(getContext(), 2);
            annualView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        }
    }

}
