/*
 * Wraps an inflated salary-standard layout and forwards a salary list to the
 * GraduatesStandardLayoutView found inside it. Each constructor runs initViews. In the layout
 * editor, initViews only paints a red placeholder. Otherwise it inflates the layout and caches the
 * child that setSalaries feeds.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.SalarySpecify;

import java.util.List;

public class GraduatesStandardView extends RelativeLayout {

    /**
     * Set only by the non-edit branch of initViews, so it stays null in the editor preview.
     */
    private GraduatesStandardLayoutView layoutView;

    public GraduatesStandardView(Context context) {
        super(context);
        initViews(context);
    }

    public GraduatesStandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GraduatesStandardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        if (isInEditMode()) {
            setBackgroundColor(Color.RED);
        } else {
            LayoutInflater.from(context).inflate(
                    R.layout.view_company_detail_graduates_standard, this);

            layoutView = (GraduatesStandardLayoutView) findViewById(R.id.layout_content_layout);
        }
    }

    /**
     * Passes the list straight to the cached child, so the inflation must have run first.
     */
    public final void setSalaries(List<SalarySpecify> list) {
        layoutView.setSpecifies(list);
    }
}
