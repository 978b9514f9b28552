/*
 * Base for activities that host fragments, mirroring the plain base activity. It provides lazy
 * title-bar and page helpers, title-bar wrapping of content views, a 300 ms touch guard after
 * onInit, and MobclickAgent pause and resume reporting. It also adds slide animations on launch
 * and finish. Its action handler is final, so any enabled title-bar action in such an activity
 * triggers back. Fragments read page state through this activity, so they share its single page
 * helper.
 */
package com.velbevex.pandaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velbevex.framework.activity.AbsFragmentActivity;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;
import com.velbevex.pandaria.view.titlebar.TitleBarListener;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends AbsFragmentActivity implements TitleBarListener {

    private long start;
    private TitleBarHelper titleBarHelper;
    private PageHelper pageHelper;

    private TitleBarHelper getTitleBarHelper() {
        if (titleBarHelper == null) {
            titleBarHelper = new TitleBarHelper(this);
            titleBarHelper.setOnActionListener(this);
        }
        return titleBarHelper;
    }

    /**
     * Creates the page helper on the first call. BaseFragment.getPageState also ends here, so
     * fragments and their activity use one helper.
     */
    public final PageState getPageState() {
        if (pageHelper == null) {
            pageHelper = new PageHelper(this);
        }
        return pageHelper.getPageState();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The 300 ms touch guard below counts from the end of onInit.
        start = SystemClock.uptimeMillis();
    }

    /**
     * Final, so subclasses cannot change it: any enabled action calls onBackPressed, whatever its
     * id.
     */
    @Override
    public final void onActionClicked(TitleBarAction action) {
        if (action.enabled) {
            onBackPressed();
        }
    }

    @Override
    public final void onQueryChanged(final String query, final MyListView listView) {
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
		// Touches within 300 ms of onInit are consumed. For example, init at 5000 drops a touch
		// at 5299 and delivers one at 5300.
		if (SystemClock.uptimeMillis() - start < 300) {
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * Runs right after super.finish() so that the to_right exit animation replaces the default
	 * transition.
	 */
	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit_none, R.anim.to_right);
    }

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void setContentView(final int layoutResID) {
		final View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(final View view) {
		// Wraps only if the title-bar helper already exists, so title-bar methods must run before
		// this call for the bar to appear.
		super.setContentView((titleBarHelper != null) ? titleBarHelper.wrapContentView(view) : view);
	}

	@Override
	public void setContentView(final View view, final ViewGroup.LayoutParams params) {
		super.setContentView((titleBarHelper != null) ? titleBarHelper.wrapContentView(view) : view, params);
	}

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.from_right, R.anim.exit_none);
    }
}
