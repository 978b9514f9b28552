/*
 * Adds the role, liked-icon and content views a plain message row needs.
 */
package com.velbevex.pandaria.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder extends BaseViewHolder {

    TextView roleView;

    ImageView likedIcon;

    TextView contentView;
}
