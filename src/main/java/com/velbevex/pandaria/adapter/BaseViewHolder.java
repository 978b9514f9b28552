/*
 * Holds the name, like and reply views every message row holder extends.
 */
package com.velbevex.pandaria.adapter;

import android.widget.TextView;

class BaseViewHolder {

    TextView companyNameView;
    TextView likesView;
    TextView repliesView;
}
