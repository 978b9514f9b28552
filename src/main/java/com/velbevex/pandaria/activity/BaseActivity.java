/*
 * Base for the app's plain activities. It lazily builds a title-bar helper and a page helper on
 * first use, wraps content views in the title bar, and swallows touches for 300 ms after onInit.
 * It also reports pause and resume to MobclickAgent and plays a slide-in animation when launching
 * for a result. Order matters: setContentView wraps only if a title-bar method ran before it, so a
 * subclass sets its title first and then its layout. Any enabled title-bar action acts as back
 * unless a subclass overrides onActionClicked.
 */
package com.velbevex.pandaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velbevex.framework.activity.AbsActivity;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;
import com.velbevex.pandaria.view.titlebar.TitleBarListener;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AbsActivity implements TitleBarListener {

    /**
     * Uptime in milliseconds taken at the end of onInit and read by dispatchTouchEvent.
     */
    private long start;
    /**
     * Created on the first title-bar call, with this activity as its action listener. If no
     * title-bar method is ever called it stays null, and content views are then set unwrapped.
     */
    private TitleBarHelper titleBarHelper;
    private PageHelper pageHelper;

    /**
     * Creates the helper on the first call and reuses it afterwards; page config and state both
     * come through it.
     */
    private PageHelper getPageHelper() {
        if (pageHelper == null) {
            pageHelper = new PageHelper(this);
        }
        return pageHelper;
    }

    private TitleBarHelper getTitleBarHelper() {
        if (titleBarHelper == null) {
            titleBarHelper = new TitleBarHelper(this);
            titleBarHelper.setOnActionListener(this);
        }
        return titleBarHelper;
    }

    public final PageConfig getPageConfig() {
        return getPageHelper().getPageConfig();
    }

    public final PageState getPageState() {
        return getPageHelper().getPageState();
    }

    public final View getTitleBarView(TitleBarAction action) {
        return getTitleBarHelper().getActionView(action);
    }

    public final MyListView createListView(BaseAdapter adapter) {
        return getTitleBarHelper().createListView(adapter);
    }

    @Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		start = SystemClock.uptimeMillis();
	}

	@Override
    public void onQueryChanged(final String query, final MyListView listView) {
    }

	/**
	 * Every enabled action triggers back, whatever its id; disabled actions are ignored.
	 */
	@Override
    public void onActionClicked(TitleBarAction action) {
        if (action.enabled) {
            onBackPressed();
        }
    }

    public final void setTitleWithItems(final CharSequence title, final TitleBarAction... actions) {
        getTitleBarHelper().setTitleWithActions(title, actions);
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
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches in the first 300 ms after onInit are consumed and reach no view. For example,
		// if init ran at uptime 1000, a touch at 1250 is dropped and one at 1300 is delivered.
		if (SystemClock.uptimeMillis() - start < 300) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Inflates the layout and passes it on to setContentView(View), so layout-id calls get the
	 * same title-bar wrapping as view calls.
	 */
	@Override
	public void setContentView(final int layoutResID) {
		final View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(final View view) {
		// Wraps only if the helper exists at this moment; a title set later does not rewrap a view
		// that is already set.
		super.setContentView((titleBarHelper != null) ? titleBarHelper.wrapContentView(view) : view);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params) {
		super.setContentView((titleBarHelper != null) ? titleBarHelper.wrapContentView(view) : view, params);
	}

    /**
     * The from_right enter animation applies after every launch routed through this two-argument
     * method.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.from_right, R.anim.exit_none);
    }
}
