/*
 * A relative layout that inflates view_create_company and shows a formatted company-name line. All
 * three constructors go through initView. In the layout editor it only paints a blue background,
 * and setName fills the name text from a string resource.
 */
package com.velbevex.pandaria.view.creatediscuss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public class CreateCompanyView extends RelativeLayout {

    private TextView nameText;
    private TextView detailText;

    public CreateCompanyView(Context context) {
        super(context);
        initView(context);
    }

    public CreateCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CreateCompanyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // In the layout editor no children are inflated or looked up, so nameText stays null in
        // that mode.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.blue));
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.view_create_company, this);
        this.nameText = (TextView) findViewById(R.id.name);
        this.detailText = (TextView) findViewById(R.id.detail);
    }
    
    /**
     * Substitutes name into the no_such_company format string. This needs initView to have
     * inflated the layout, that is, to have run outside edit mode.
     */
    public final void setName(String name) {
        this.nameText.setText(String.format(getResources().getString(
        		R.string.no_such_company), 
        		name));
    }

}
