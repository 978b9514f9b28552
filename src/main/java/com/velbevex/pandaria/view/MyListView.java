/*
 * XListView that records the header views added to it, other than XListViewHeader instances, so
 * that their summed height can be read. When it is given an EmptyStateAdapter, it hands that
 * adapter a reference back to itself. EmptyStateAdapter uses both to size its empty row to the
 * space left below the headers.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.velbevex.framework.view.XListView;
import com.velbevex.framework.view.XListViewHeader;

import java.util.ArrayList;
import java.util.List;

public class MyListView extends XListView {

	List<View> headerViews = new ArrayList<View>();
	private EmptyStateAdapter<?> adapter;

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sum of the heights of the added header views, excluding the pull-to-refresh header.
	 */
	static int getHeaderViewsHeight(MyListView view) {
		int height = 0;
		for (View header : view.headerViews) {
			height = header.getHeight() + height;
		}
		return height;
	}

	@Override
	public void addHeaderView(View v, Object data, boolean isSelectable) {
		super.addHeaderView(v, data, isSelectable);
		// The header is still added to the list; it is only left out of the height sum.
		if (v instanceof XListViewHeader) {
			return;
		}
		headerViews.add(v);
	}

	@Override
	public boolean removeHeaderView(View v) {
		// Removing a view that was never recorded leaves headerViews unchanged.
		headerViews.remove(v);
		return super.removeHeaderView(v);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter instanceof EmptyStateAdapter<?>) {
			this.adapter = (EmptyStateAdapter<?>) adapter;
			// This must be set before the adapter draws, because its empty row reads this list's
			// height.
			this.adapter.listView = this;
		}
		super.setAdapter(adapter);
	}
}
