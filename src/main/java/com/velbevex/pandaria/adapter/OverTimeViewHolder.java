/*
 * Adds the percent text and three progress circles the overtime appraisal row fills.
 */
package com.velbevex.pandaria.adapter;

import android.widget.TextView;

import com.velbevex.pandaria.view.companydetail.OverTimeCircleView;

final class OverTimeViewHolder extends BaseViewHolder {

    TextView percentView;

    OverTimeCircleView frequentlyCircle;

    OverTimeCircleView sometimesCircle;

    OverTimeCircleView neverCircle;
}
