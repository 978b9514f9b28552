/*
 * Caches one identity row's text and radio button for IdentityAdapter.
 */
package com.velbevex.pandaria.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

final class IdentityViewHolder {

    TextView textView;
    RadioButton radioButton;
}
