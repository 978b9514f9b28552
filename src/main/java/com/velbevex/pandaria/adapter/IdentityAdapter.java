/*
 * Shows a single-choice list of identity rows, each with a text and a color taken from a map of
 * resource ids. A radio button is checked only on the selected position.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velbevex.framework.adapter.ItemListAdapter;
import com.velbevex.pandaria.R;

import java.util.Map;

public final class IdentityAdapter extends ItemListAdapter<Map<String, Integer>> {

    /**
     * Starts at 2, so the third row is checked until setSelectedPosition changes it.
     */
    private int selectedPosition;

    public IdentityAdapter(Activity activity) {
        super(activity);
        selectedPosition = 2;
    }

    /**
     * Only stores the index; the list must be refreshed before the radio buttons change.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final View getView(int position, View view, ViewGroup root) {
        IdentityViewHolder viewHolder;
        Map<String, Integer> item = getItem(position);
        if (view == null || !(view.getTag() instanceof IdentityViewHolder)) {
            viewHolder = new IdentityViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.identity_view, root, false);
            viewHolder.textView = (TextView) view.findViewById(R.id.list_item_textview);
            viewHolder.radioButton = (RadioButton) view
                    .findViewById(R.id.identity_item_check_box);
            view.setTag(viewHolder);
        } else {
            viewHolder = (IdentityViewHolder) view.getTag();
        }
        // Both map values are resource ids: the text id goes to setText(int) and the color id
        // through getColor. A missing key makes intValue throw.
        viewHolder.textView.setText(item.get("STR_IDENTITY_CONTENT").intValue());
        viewHolder.textView.setTextColor(activity.getResources().getColor(
                item.get("STR_IDENTITY_COLOR").intValue()));
        // Set both ways because a recycled row keeps its old checked state.
        if (selectedPosition == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        viewHolder.radioButton.setFocusable(false);
        return view;
    }
}
