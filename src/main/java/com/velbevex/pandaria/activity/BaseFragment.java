/*
 * Base for the app's fragments. It builds a title-bar helper on the host activity the first time a
 * title method is called. If that happened before view creation, it wraps the fragment's view in
 * the title bar. Enabled title-bar actions go back through the host activity. Page state comes
 * from the host, which must be a BaseFragmentActivity.
 */
package com.velbevex.pandaria.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbevex.framework.activity.AbsFragment;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;
import com.velbevex.pandaria.view.titlebar.TitleBarListener;

public abstract class BaseFragment extends AbsFragment implements TitleBarListener {

    private TitleBarHelper titleBarHelper;

    /**
     * Built with the activity from getActivity(), and with this fragment as the action listener.
     */
    private TitleBarHelper getTitleBarHelper() {
        if (titleBarHelper == null) {
            titleBarHelper = new TitleBarHelper(getActivity());
            titleBarHelper.setOnActionListener(this);
        }
        return titleBarHelper;
    }

    /**
     * A disabled action does nothing; an enabled action with any id triggers the host's back
     * handling.
     */
    @Override
    public void onActionClicked(TitleBarAction action) {
        if (action.enabled) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onQueryChanged(final String query, final MyListView listView) {
    }

    public final void setTitle(final CharSequence title) {
        getTitleBarHelper().setTitle(title);
    }

    public final void setTitleWithItems(final CharSequence title, final TitleBarAction... actions) {
        getTitleBarHelper().setTitleWithActions(title, actions);
    }

	public final void addTitleBarItem(final TitleBarAction action) {
		getTitleBarHelper().addAction(action);
	}

    /**
     * Casts the host activity, so a host that is not a BaseFragmentActivity throws
     * ClassCastException here.
     */
    public final PageState getPageState() {
        return ((BaseFragmentActivity)activity).getPageState();
    }

	@Override
	public final void hideResults() {
        getTitleBarHelper().hideResults();
	}

	@Override
	public final void showResults() {
		getTitleBarHelper().showResults();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Only wrapped when a title bar call came before view creation, such as one made in
		// onInit.
		if (titleBarHelper != null) {
            view = titleBarHelper.wrapContentView(view);
        }
		return view;
	}
}
