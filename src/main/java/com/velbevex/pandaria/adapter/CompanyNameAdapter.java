/*
 * Renders each Company as one row showing its name. It inflates social_rating_item only when no
 * reusable view carries a CompanyNameViewHolder tag, and otherwise rebinds the tagged holder.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevex.framework.adapter.ItemListAdapter;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Company;

public final class CompanyNameAdapter extends ItemListAdapter<Company> {

    public CompanyNameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public final View getView(int position, View view, ViewGroup root) {
        CompanyNameViewHolder viewHolder;
        Company item = getItem(position);
        // A recycled view tagged with any other holder type is not reused, because the cast in the
        // else branch would fail on it.
        if (view == null || !(view.getTag() instanceof CompanyNameViewHolder)) {
            viewHolder = new CompanyNameViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.social_rating_item, root, false);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.salary_appraise_company_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CompanyNameViewHolder) view.getTag();
        }
        // Set on every bind so a recycled row never keeps a previous company's name.
        viewHolder.nameView.setText(item.getName());
        return view;
    }
}
