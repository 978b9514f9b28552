/*
 * Header row showing a name and an open or closed status in two text views from an inflated
 * layout.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public class BaseInfoView extends RelativeLayout {

    private TextView nameView;
    private TextView statusView;

    public BaseInfoView(final Context context) {
        super(context);
        initViews(context);
    }

    public BaseInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseInfoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // In the layout editor only a colour is set, leaving both fields null, so setInfo needs a
        // real runtime.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.bg_passed));
        } else {
            LayoutInflater.from(context).inflate(R.layout.company_detail_base_info, this);
            nameView = (TextView)findViewById(R.id.name_view);
            statusView = (TextView)findViewById(R.id.status_view);
        }
    }

    /**
     * Status shows the open string when isOpen is true and the close string otherwise; the name is
     * shown as given.
     */
    public final void setInfo(final String name, final boolean isOpen) {
        nameView.setText(name);
        if (isOpen) {
            statusView.setText(getResources().getString(R.string.open));
        } else {
            statusView.setText(getResources().getString(R.string.close));
        }
    }

}
