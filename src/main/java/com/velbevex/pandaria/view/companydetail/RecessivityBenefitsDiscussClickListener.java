/*
 * Click listener that opens the company discussion screen from the detail page for the company
 * held by a benefits view, using the context it was built with as the starting activity.
 */
package com.velbevex.pandaria.view.companydetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velbevex.pandaria.activity.company.CompanyDiscussActivity;

final class RecessivityBenefitsDiscussClickListener implements View.OnClickListener {
	private final Context context;
    final RecessivityBenefitsView benefitsView;

    RecessivityBenefitsDiscussClickListener(final RecessivityBenefitsView recessivityBenefitsView, Context context) {
        benefitsView = recessivityBenefitsView;
        this.context = context;
    }

	@Override
	public final void onClick(View v) {
		// The context must be an Activity, or the cast throws ClassCastException. The company is
		// read from the view at click time, not at construction.
		CompanyDiscussActivity.startFromDetail((Activity) context, benefitsView.company);
	}
}
