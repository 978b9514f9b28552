/*
 * Shows one figure as a main value with an optional sub-value, both from an inflated layout. The
 * four setters share a convention: -1 shows the no-documentation text on a tag background with 6dp
 * by 2dp padding, and 0 shows an empty-state text. Any other value, negative ones included, takes
 * the method's own last branch. Styling set in one branch is not reset by the others, so a reused
 * view keeps, for example, the padding set for -1.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;

public class DataContentView extends FrameLayout {
    private TextView valueView;
    private TextView subValueView;

    public DataContentView(final Context context) {
        super(context);
        initViews(context);
    }

    public DataContentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DataContentView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // In the layout editor only a colour is set and both text fields stay null, so no setter
        // can run there.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.bg_passed));
        } else {
            LayoutInflater.from(context).inflate(R.layout.company_detail_data_content_view, this);
            valueView = (TextView)findViewById(R.id.value_view);
            subValueView = (TextView)findViewById(R.id.sub_value_view);
        }
    }

    /**
     * For 0 this shows the no-content text with no background at 22sp. Other values fill the
     * people_per_unit string with value as its argument, also at 22sp in the dark primary colour.
     */
    public final void setCountValue(final Context context, final int value) {
        if (-1 == value) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.btn_tag_bg);
            valueView.setText(getContext().getString(R.string.no_documentation));
            // 6dp left and right, 2dp top and bottom around the tag text.
            final int leftPadding = DensityUtil.dipToPx(context, 6.0f);
            final int topPadding = DensityUtil.dipToPx(context, 2.0f);
            valueView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        } else if (value == 0) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(0);
            valueView.setTextColor(getResources().getColor(R.color.text_primary_dark));
            valueView.setText(context.getString(R.string.no_content));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            valueView.setVisibility(VISIBLE);
            valueView.setBackgroundResource(0);
            valueView.setTextColor(getResources().getColor(R.color.text_primary_dark));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            subValueView.setVisibility(GONE);
            valueView.setText(String.format(context.getString(R.string.people_per_unit), value));
        }
    }

    /**
     * The positive branch shows both views but writes only the sub-value; the main value keeps
     * whatever text it already has.
     */
    public final void setCountWithLabel(final Context context, final int value, final int labelResId) {
        if (-1 == value) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.btn_tag_bg);
            valueView.setText(getContext().getString(R.string.no_documentation));
            final int leftPadding = DensityUtil.dipToPx(context, 6.0f);
            final int topPadding = DensityUtil.dipToPx(context, 2.0f);
            valueView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        } else if (value == 0) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            // Unlike setCountValue, 0 here uses the empty-data background and the have_no text.
            valueView.setBackgroundResource(R.drawable.ic_empty_data_bg);
            valueView.setText(context.getString(R.string.have_no));
        } else {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(VISIBLE);
            // labelResId 0 means no label, so the sub-value is cleared rather than formatted, as
            // AllowanceView does for its supplied counts.
            if (labelResId == 0) {
                subValueView.setText(null);
            } else {
                // The label resource is used as a format string, with value as its argument.
                subValueView.setText(String.format(context.getString(labelResId), value));
            }
        }
    }

    /**
     * Positive values only make the main value visible and hide the sub-value; no text is set, so
     * the layout's text or an earlier call's text stays.
     */
    public final void setDashValue(final Context context, final int value) {
        if (-1 == value) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.btn_tag_bg);
            valueView.setText(getContext().getString(R.string.no_documentation));
            final int leftPadding = DensityUtil.dipToPx(context, 6.0f);
            final int topPadding = DensityUtil.dipToPx(context, 2.0f);
            valueView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        } else if (value == 0) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.ic_empty_data_bg);
            valueView.setText(context.getString(R.string.have_no));
        } else {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
        }
    }

    /**
     * Positive values fill the many_year string with value as its argument, shown at 22sp in the
     * dark primary colour.
     */
    public final void setTextValue(final Context context, final int value) {
        if (-1 == value) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.btn_tag_bg);
            valueView.setText(getContext().getString(R.string.no_documentation));
            final int leftPadding = DensityUtil.dipToPx(context, 6.0f);
            final int topPadding = DensityUtil.dipToPx(context, 2.0f);
            valueView.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        } else if (value == 0) {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(R.drawable.ic_empty_data_bg);
            valueView.setText(context.getString(R.string.have_no));
        } else {
            valueView.setVisibility(VISIBLE);
            subValueView.setVisibility(GONE);
            valueView.setBackgroundResource(0);
            valueView.setTextColor(getResources().getColor(R.color.text_primary_dark));
            valueView.setText(String.format(context.getString(R.string.many_year), value));
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
    }

}
