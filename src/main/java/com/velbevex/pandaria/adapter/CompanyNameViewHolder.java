/*
 * Caches the name view of one company row for CompanyNameAdapter.
 */
package com.velbevex.pandaria.adapter;

import android.widget.TextView;

final class CompanyNameViewHolder {

    TextView nameView;
}
