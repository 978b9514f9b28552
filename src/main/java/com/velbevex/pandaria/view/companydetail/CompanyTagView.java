/*
 * Horizontal row of text chips, one per tag string, built in code on first use.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.util.CollectionUtils;

import java.util.List;

public class CompanyTagView extends LinearLayout {
    /**
     * This is the only constructor, so creating one needs an AttributeSet.
     */
    public CompanyTagView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            setBackgroundColor(Color.RED);
        else
            setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void setTags(final List<String> tags) {
        if (!CollectionUtils.isEmpty(tags)) {
            // Chips are built only while the row is empty, so later calls change nothing, even
            // with different tags. A null or empty list is ignored.
            if (getChildCount() <= 0) {
                final int tagCount = tags.size();
                final int tagHorizonPadding = DensityUtil.dipToPx(getContext(), 10.0f);
                final int verticalPadding = DensityUtil.dipToPx(getContext(), 5.0f);
                for (int i = 0; i < tagCount; i++) {
                    final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Every chip after the first gets a 10dp left margin, so gaps fall only
                    // between chips.
                    if (i != 0) {
                        params.setMargins(tagHorizonPadding, 0, 0, 0);
                    }
                    final TextView tv = new TextView(getContext());
                    tv.setBackgroundResource(R.drawable.bg_tag_item);
                    // Each chip gets 10dp side padding, 5dp top and bottom padding, and 14sp text.
                    tv.setPadding(tagHorizonPadding, verticalPadding, tagHorizonPadding, verticalPadding);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(tags.get(i));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tv.setTextColor(getResources().getColor(R.color.company_text_tag));
                    addView(tv, params);
                }
            }
        }
    }
}
