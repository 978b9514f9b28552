/*
 * Opens the company detail screen for a tapped row of the index list, passing the matching item
 * from companyAdapter.
 */
package com.velbevex.pandaria.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velbevex.pandaria.activity.company.CompanyDetailActivity;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {
	
	final IndexFragment fragment;
	IndexItemClickListener(IndexFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of adapter indexes, so position 1 opens adapter item 0.
		CompanyDetailActivity.start(fragment.activity, fragment.companyAdapter.getItem(position - 1));
	}

}
