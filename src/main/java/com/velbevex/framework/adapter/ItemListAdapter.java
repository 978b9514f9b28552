/*
 * BaseAdapter over a caller-supplied list whose row ids are their positions; subclasses supply
 * getView.
 */
package com.velbevex.framework.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.velbevex.pandaria.common.util.CollectionUtils;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    public Activity activity;

    protected List<T> items;

    public ItemListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<T> itemList) {
        // Keeps the given list itself rather than a copy, then tells the attached view to refresh.
        items = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range.
        return CollectionUtils.isEmpty(items) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
