/*
 * Builds a RelativeLayout around a screen's content, stacking an optional title bar, an optional
 * expandable search bar, the content and a 1 dp divider. Callers configure it first through the
 * title, action, listener and createListView setters. wrapContentView reads that state when it
 * first builds the root. Afterwards, showResults and hideResults toggle between the title bar and
 * the expanded search bar, and getActionView finds action views inside the root.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.common.base.Preconditions;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.titlebar.SearchBarView;
import com.velbevex.pandaria.view.titlebar.SearchResultView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;
import com.velbevex.pandaria.view.titlebar.TitleBarListener;
import com.velbevex.pandaria.view.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏创建辅助类
 */
final class TitleBarHelper {

	private Activity activity;
	private CharSequence title;
	/**
	 * Built on the first wrapContentView call and reused by every later call.
	 */
	private RelativeLayout rootLayout;
	private TitleBarListener listener;
	private List<TitleBarAction> actions;
	private SearchBarView searchBarView;
	private TitleBarView titleBarView;

	public TitleBarHelper(Activity activity) {
		this.activity = activity;
	}

	public final View wrapContentView(View contentView) {
		// Title bar and search bar are created only on the first call; later calls add more
		// content views to the same root.
		if (rootLayout == null) {
			rootLayout = new RelativeLayout(activity);
			// 标题栏
			if (!CollectionUtils.isEmpty(actions) || title != null) {
				titleBarView = new TitleBarView(activity);
				titleBarView.setId(1001);
				titleBarView.setActions(actions);
				titleBarView.setTitle(title);
				titleBarView.setListener(listener);
				rootLayout.addView(titleBarView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// 可展开搜索框
			if (searchBarView != null) {
				searchBarView.setListener(listener);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				if (titleBarView != null) {
					params.addRule(RelativeLayout.BELOW, titleBarView.getId());
				}
				searchBarView.attachTo(rootLayout, params);
				// With no title bar above it, the search bar is expanded straight away.
				if (titleBarView == null) {
					searchBarView.expand();
				}
			}
		}
		// 内容区
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		View below = null;
		// Index -1 appends the content; with a search bar the content is inserted at the search
		// bar's index, ahead of it in child order, so the search bar draws above the content.
		int index = -1;
		if (searchBarView != null) {
			below = searchBarView;
			index = rootLayout.indexOfChild(searchBarView);
		} else if (titleBarView != null) {
			below = titleBarView;
		}
		// Content and divider sit BELOW the lowest header: the search bar if present, else the
		// title bar. For example, with both headers the content goes under id 1002.
		if (below != null) {
			params.addRule(RelativeLayout.BELOW, below.getId());
		}
		rootLayout.addView(contentView, index, params);
		// 分割线
		if (below != null) {
			View bar = new View(activity);
			bar.setBackgroundResource(R.color.background);
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					DensityUtil.dipToPx(activity, 1.0F));
			params2.addRule(RelativeLayout.BELOW, below.getId());
			rootLayout.addView(bar, params2);
		}
		// 检查parent
		if (rootLayout.getParent() != null) {
			((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
		}
		// The root is detached from any former parent before being returned, so the caller can add
		// it to a new parent.
		return rootLayout;
	}

	/**
	 * 创建可搜索的ListView
	 */
	public final MyListView createListView(BaseAdapter adapter) {
		// Must run before wrapContentView builds the root, or the search bar is never attached.
		searchBarView = new SearchBarView(activity);
		// Id 1002 is the anchor that wrapContentView places the content and divider BELOW.
		searchBarView.setId(1002);
		SearchResultView searchResultView = new SearchResultView(activity);
		searchBarView.setResultView(searchResultView);
		// Returns the list that the result view builds for the adapter; the search bar holds that
		// result view.
		return searchResultView.bindAdapter(adapter);
	}

	public final void showResults() {
		// Without a title bar the search bar is the only header, so the activity is finished
		// instead of collapsing the search bar.
		if (titleBarView == null) {
			activity.finish();
		} else {
			searchBarView.collapse();
			Preconditions.checkNotNull(titleBarView, "no titlebar defined. call setTitleBar method first.");
			titleBarView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Actions keep insertion order and reach the title bar only when wrapContentView first builds it.
	 */
	public final void addAction(TitleBarAction action) {
		// A null action throws NullPointerException; the list is created on the first add.
		Preconditions.checkNotNull(action);
		if (actions == null) {
			actions = new ArrayList<TitleBarAction>();
		}
		actions.add(action);
	}

	public final void setOnActionListener(TitleBarListener listener) {
		this.listener = listener;
	}

	public final void setTitle(CharSequence title) {
		this.title = title;
	}

	public final void setTitleWithActions(CharSequence title, TitleBarAction... actions) {
		this.title = title;
		// The title is already set if this check throws; otherwise each action is appended in
		// order after any added earlier.
		Preconditions.checkNotNull(actions);
		for (TitleBarAction action : actions) {
			addAction(action);
		}
	}

	/**
	 * 根据action获取到它对应View
	 */
	public final View getActionView(TitleBarAction action) {
		// Works only after wrapContentView has built rootLayout, and finds the view by the
		// action's viewId.
		return rootLayout.findViewById(action.viewId);
	}

	/**
	 * Hides the title bar if there is one and expands the search bar; createListView must have
	 * created searchBarView first.
	 */
	public final void hideResults() {
		if (titleBarView != null) {
			titleBarView.setVisibility(View.GONE);
		}
		searchBarView.expand();
	}

}
