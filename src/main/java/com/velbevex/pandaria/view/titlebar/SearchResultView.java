/*
 * Overlay panel under the search bar with a dimmed background and a result list built by
 * bindAdapter. While the list is not expanded, the panel reports key and touch events as handled
 * without passing them to the list. showList and hideList switch that state along with the list's
 * visibility.
 */
package com.velbevex.pandaria.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.MyListView;

public class SearchResultView extends FrameLayout {
	MyListView listView;
	BaseAdapter adapter;

	private boolean expanded;
	/**
	 * Translucent black scrim of default search panel
	 */
	private static final int scrimColor = Color.argb(100, 0, 0, 0);

	public SearchResultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public SearchResultView(Context context)
	{
		super(context);
		initView();
	}

	public SearchResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView()
	{
		this.expanded = false;
		this.setVisibility(View.GONE);
		this.setBackgroundColor(scrimColor);
	}
	/**
	 * Each call replaces the previous list with a new one for the adapter and returns it, so
	 * callers must use the returned list from then on.
	 */
	public final MyListView bindAdapter(BaseAdapter adapter)
	{
		if (listView != null) {
			removeView(listView);
		}
		this.adapter = adapter;
		this.listView = new MyListView(getContext());
		this.listView.setBackgroundResource(R.drawable.frame_search_result);
		this.listView.setAdapter(adapter);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(this.listView, flp);
		return listView;
	}
	final void show() {
		// Starts from a hidden list, so bindAdapter must have been called before show, hideList or
		// showList.
		hideList();
		this.setVisibility(View.VISIBLE);
	}
	final void hide() {
		this.setVisibility(View.GONE);
	}
	final void hideList() {
		this.expanded = false;
		this.listView.setVisibility(View.INVISIBLE);
	}
	final void showList() {
		this.expanded = true;
		this.listView.setVisibility(View.VISIBLE);
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return this.expanded ? super.dispatchKeyEvent(event) : true;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return this.expanded ? super.dispatchTouchEvent(event) : true;
	}
}
