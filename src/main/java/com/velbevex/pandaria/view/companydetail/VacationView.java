/*
 * Compound view that inflates the vacation layout and fills its three DataContentView rows from an
 * AnnualVacation. The rows show the total, the national days and the corporate days, and the
 * corporate row adds the txt_day label. In a layout editor preview it only sets a background.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.AnnualVacation;

public class VacationView extends RelativeLayout {
    private DataContentView sumView, nationalDaysView, corporateDaysView;
    private Context context;

    public VacationView(Context context) {
        super(context);
        initView(context);
    }

    public VacationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VacationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.background));
            return;
        }
        // The context is kept because bindVacation passes it to each row's setter. It is set only
        // outside edit mode.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_company_detail_vacation, this);
        sumView = (DataContentView) findViewById(R.id.sumView);
        nationalDaysView = (DataContentView) findViewById(R.id.nationalDaysView);
        corporateDaysView = (DataContentView) findViewById(R.id.corporateDaysView);

    }

    public final void bindVacation(AnnualVacation vacation) {
        // A null vacation leaves all three rows as they were.
        if (null != vacation) {
            sumView.setTextValue(context, vacation.getSum());
            // A null from getNationalDays or getCorporateDays would throw NullPointerException
            // here.
            nationalDaysView.setTextValue(context, vacation.getNationalDays().getDayNumber());
            corporateDaysView.setCountWithLabel(context, vacation.getCorporateDays().getDayNumber(), R.string.txt_day);
        }
    }
}
