/*
 * List adapter that shows a single full-height DefaultView row when the underlying list is empty
 * after data has been reported; otherwise it hands rows to getContentView. The DefaultView is
 * created lazily by setContentView, setRetryable or showError, and once it exists one extra view
 * type is reserved for it. getView relies on MyListView.setAdapter having set listView, which it
 * uses to size the empty row.
 */
package com.velbevex.pandaria.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.velbevex.framework.adapter.ItemListAdapter;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.Retryable;

public abstract class EmptyStateAdapter<T> extends ItemListAdapter<T>
		implements ListController {

	private DefaultView emptyView;

	MyListView listView;

	/**
	 * Set by the first notifyDataSetChanged. Until then an empty list shows no rows at all, not
	 * the empty row.
	 */
	private boolean notified;

	public EmptyStateAdapter(Activity activity) {
		super(activity);
	}

	private static DefaultView createEmptyView(Context context) {
		return new DefaultView(context);
	}

	private boolean shouldShowEmpty() {
		return notified && emptyView != null && super.getCount() == 0;
	}

	protected int getBaseViewTypeCount() {
		return 1;
	}

	protected int getBaseItemViewType(int position) {
		return 0;
	}

	protected abstract View getContentView(int position, View view,
			ViewGroup parent);

	public final void setContentView(View contentView) {
		if (emptyView == null) {
			emptyView = EmptyStateAdapter.createEmptyView(activity);
		}
		emptyView.setContentView(contentView);
	}

	@Override
	public final void setRetryable(Retryable retryable) {
		if (emptyView == null) {
			emptyView = EmptyStateAdapter.createEmptyView(activity);
		}
		emptyView.setRetryable(retryable);
	}

	@Override
	public final void showError() {
		if (emptyView == null) {
			emptyView = EmptyStateAdapter.createEmptyView(activity);
		}
		emptyView.showError();
		// Refreshes the list so that getCount and getView switch to the single empty row when
		// there is no data.
		notifyDataSetChanged();
	}

	@Override
	public final void showMore() {
		// Needs an earlier setContentView, setRetryable or showError call to have created
		// emptyView.
		emptyView.showMore();
	}

	@Override
	public final boolean hasMore() {
		return emptyView.hasMore();
	}

	@Override
	public int getCount() {
		// For example, with zero items after a notify the count is 1, so the empty row is drawn.
		return shouldShowEmpty() ? 1 : super.getCount();
	}

	@Override
	public final int getItemViewType(int position) {
		// The empty row takes the last type index: with one base type, items use 0 and the empty
		// row uses 1.
		return shouldShowEmpty() ? getViewTypeCount() - 1
				: getBaseItemViewType(position);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View itemView;
		if (shouldShowEmpty()) {
			// the empty view fills the list height left below the header views
			int emptyHeight = listView.getHeight() - MyListView.getHeaderViewsHeight(listView);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, emptyHeight);
			emptyView.setLayoutParams(params);
			itemView = emptyView;
		} else {
			itemView = getContentView(position, view, parent);
		}
		return itemView;
	}

	@Override
	public final int getViewTypeCount() {
		return emptyView != null ? getBaseViewTypeCount() + 1
				: getBaseViewTypeCount();
	}

	@Override
	public boolean isEnabled(int position) {
		// The empty row can't be clicked or selected.
		return shouldShowEmpty() ? false : super.isEnabled(position);
	}

	@Override
	public void notifyDataSetChanged() {
		notified = true;
		super.notifyDataSetChanged();
	}
}
