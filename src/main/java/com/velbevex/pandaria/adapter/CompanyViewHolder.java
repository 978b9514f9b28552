/*
 * Plain holder of the five views of one company row, filled once per inflation by CompanyAdapter
 * and read back from the row's tag.
 */
package com.velbevex.pandaria.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;

/**
 * Cached views of one company row, kept as the view tag.
 */
final class CompanyViewHolder {

    RemoteImageView logoView;
    TextView nameView;
    TextView descriptionView;
    TextView rateView;
    RatingBar ratingBar;
}
