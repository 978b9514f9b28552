/*
 * Binds Company items into list rows for EmptyStateAdapter, which asks getContentView for each
 * content position. Rows are recycled through a CompanyViewHolder stored as the view tag. Each
 * bind refills the logo, name, description, numeric rate and star rating from the item at that
 * position. appendItems grows the shown list in place once a first batch exists.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.framework.view.RemoteImageView.ClipType;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.util.CommonUtils;
import com.velbevex.pandaria.view.EmptyStateAdapter;

import java.util.List;

/**
 * Company rows with logo, name, description, numeric rate and star rating.
 */
public final class CompanyAdapter extends EmptyStateAdapter<Company> {

    public CompanyAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Returns either a reused or a newly inflated row, always fully rebound, so no value from the
     * row's previous item survives.
     */
    @Override
    protected final View getContentView(int position, View view, ViewGroup root) {
        CompanyViewHolder viewHolder;
        String logoUrl;
        Company item = getItem(position);
        // A view passed in is reused only when its tag is a CompanyViewHolder; null or any other
        // view leads to a fresh inflation.
        if (view == null || !(view.getTag() instanceof CompanyViewHolder)) {
            viewHolder = new CompanyViewHolder();
            // Passing root with attachToRoot false gives the row the parent's layout params
            // without adding it; the list adds the row itself.
            view = LayoutInflater.from(activity).inflate(R.layout.company_list_item, root, false);
            viewHolder.logoView = (RemoteImageView) view.findViewById(R.id.company_logo_view);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.salary_appraise_company_name);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.company_desc_view);
            viewHolder.rateView = (TextView) view.findViewById(R.id.company_rate_view);
            viewHolder.ratingBar = (RatingBar) view.findViewById(R.id.company_rate_rating_bar);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CompanyViewHolder) view.getTag();
        }
        // Logo styling is reapplied on every bind, not only when the row is inflated.
        viewHolder.logoView.setClipType(ClipType.ROUND_CORNER);
        viewHolder.logoView.setBorderColor(R.color.bg_gray_dark);
        // FIT_XY stretches the logo to fill the view bounds, ignoring the image's aspect ratio.
        viewHolder.logoView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        // The URL is derived from the item's mini logo id by CommonUtils.getSmallImageUrl.
        logoUrl = CommonUtils.getSmallImageUrl(item.getMiniLogoId());
        // The placeholder shows until the small logo loads or when it cannot be loaded.
        viewHolder.logoView.setImageWithFallback(R.drawable.portrait_placeholder, logoUrl);
        viewHolder.nameView.setText(item.getName());
        viewHolder.descriptionView.setText(item.getDescription());
        // Rate scaled by 0.1: a rate of 85 shows as 8.5.
        viewHolder.rateView.setText(new StringBuilder(String.valueOf((float) (item.getRate() * 10
                * 0.01))).toString());

        // Same rate scaled by 0.05: a rate of 85 gives a rating of 4.25.
        viewHolder.ratingBar.setRating((float) (item.getRate() * 5 * 0.01));
        return view;
    }

    /**
     * Null or empty input does nothing. An empty adapter goes through setItems; otherwise items
     * are appended and the list redrawn.
     */
    public final void appendItems(List<Company> items) {
        if (!CollectionUtils.isEmpty(items)) {
            if (CollectionUtils.isEmpty(this.items)) {
                // With no current items the incoming list goes through setItems instead of being
                // appended.
                setItems(items);
            } else {
                // Appends to the adapter's own list; notifyDataSetChanged then makes the list
                // rebind its visible rows. Duplicates are not filtered.
                this.items.addAll(items);
                notifyDataSetChanged();
            }
        }
    }
}
