/*
 * Caches the name view of one company row for CompanyTextAdapter.
 */
package com.velbevex.pandaria.adapter;

import android.widget.TextView;

final class CompanyTextViewHolder {

    TextView nameView;
}
