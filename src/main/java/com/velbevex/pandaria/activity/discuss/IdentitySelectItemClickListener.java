/*
 * Handles a tap on an identity list row. It marks that row as selected in the adapter, stores the
 * index on the selecting activity, and then asks the activity to return the chosen identity.
 */
package com.velbevex.pandaria.activity.discuss;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.velbevex.pandaria.adapter.IdentityAdapter;

final class IdentitySelectItemClickListener implements OnItemClickListener {
    final IdentitySelectActivity activity;
    private final IdentityAdapter adapter;

    IdentitySelectItemClickListener(IdentitySelectActivity activity, IdentityAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // Redraws the rows so the new selection shows.
        adapter.notifyDataSetChanged();
        activity.selectedIndex = position;
        activity.returnSelectedIdentity();
    }
}
