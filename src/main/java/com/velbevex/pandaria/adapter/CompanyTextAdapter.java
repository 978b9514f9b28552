/*
 * Renders each Company as a text row holding only its name. The row layout is inflated once per
 * view, and later binds reuse the CompanyTextViewHolder stored in its tag.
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

public final class CompanyTextAdapter extends ItemListAdapter<Company> {

    public CompanyTextAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public final View getView(int position, View view, ViewGroup root) {
        CompanyTextViewHolder viewHolder;
        // The name is read before the reuse check, so getItem must return a non-null Company for
        // every position shown.
        String item = getItem(position).getName();
        if (view == null || !(view.getTag() instanceof CompanyTextViewHolder)) {
            viewHolder = new CompanyTextViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.social_rating_item, root, false);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.salary_appraise_company_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CompanyTextViewHolder) view.getTag();
        }
        // Rewritten on each bind because a recycled row still shows the old text.
        viewHolder.nameView.setText(item);
        return view;
    }
}
