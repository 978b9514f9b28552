/*
 * Title-bar search box that switches between a collapsed label and an expanded text field with a
 * clear button. The clear button's visibility doubles as the expanded flag for expand and
 * collapse. Those two methods also show or hide an optional SearchResultView and the soft
 * keyboard. SearchTextWatcher handles text changes and reads lastQuery, listener and resultView
 * directly.
 */
package com.velbevex.pandaria.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;

public class SearchBarView extends LinearLayout {

	SearchResultView resultView;
	private InputMethodManager inputMethodManager;
	private TextView editText, searchLabel, clearButton;
	/**
	 * Last trimmed query passed to the callback; the text watcher uses it to skip repeated
	 * reports.
	 */
	String lastQuery = "";
    SearchCallback listener;
	/**
	 * Installed while collapsed and removed while expanded, so a tap on the bar only reaches it in
	 * the collapsed state.
	 */
	private OnClickListener openClickListener = new SearchBarClickListener(this);

	public SearchBarView(Context context) {
		super(context);
		init(context);
	}

	public SearchBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOnClickListener(openClickListener);
		final int padding = DensityUtil.dipToPx(context, 6.0F);
		final int rowHeight = context.getResources().getDimensionPixelSize(R.dimen.actionbar_height);

		this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
		this.setBackgroundResource(R.drawable.search_box_normal);
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setPadding(padding, padding, padding, padding);
		// In the layout editor the view stops after basic styling, so the child views set below
		// stay unset there.
		if(isInEditMode()) {
			return;
		}

		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_search, this, false);
		LinearLayout.LayoutParams parentLp = (LinearLayout.LayoutParams) layout.getLayoutParams();
		parentLp.weight = 1;
		// Zero width with weight 1 makes the search layout take all width left over after the
		// clear button and its 6dp margin.
		parentLp.width = 0;
		addView(layout, parentLp);

		searchLabel = (TextView) layout.findViewById(R.id.search_text);
		editText = (EditText) layout.findViewById(R.id.search_edit);
		editText.addTextChangedListener(new SearchTextWatcher(this));

		clearButton = new TextView(context);
		clearButton.setBackgroundResource(R.drawable.bg_button);
		clearButton.setText(R.string.action_clear);
		clearButton.getPaint().setFakeBoldText(true);
		clearButton.setGravity(Gravity.CENTER);
		clearButton.setVisibility(GONE);
		LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		btnLp.leftMargin = DensityUtil.dipToPx(context, 6.0F);
		addView(clearButton, btnLp);
		clearButton.setOnClickListener(new ClearClickListener(this));
	}

	final void hideKeyboard() {
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public final void expand() {
		if(clearButton.getVisibility() != VISIBLE) {
			clearButton.setVisibility(VISIBLE);
			editText.setVisibility(VISIBLE);
			editText.requestFocus();
			searchLabel.setVisibility(GONE);
			setOnClickListener(null);
			inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			/*
			 * Reset the last query so that the next text change
			 * is reported to the listener again.
			 */
			lastQuery = "";
			// Clearing the text fires the watcher with an empty query equal to the reset
			// lastQuery, so no query callback is sent, but the result list is hidden.
			editText.setText(null);
			if(resultView != null) {
				resultView.show();
			}
		}
	}

	public final void attachTo(RelativeLayout viewGroup, RelativeLayout.LayoutParams lp) {
		viewGroup.addView(this, lp);
		if(resultView != null) {
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Anchors the result panel below this bar by id, so this view needs an id, and
			// setResultView must come before attachTo for the panel to be added.
			rlp.addRule(RelativeLayout.BELOW, getId());
			viewGroup.addView(resultView, rlp);
		}
	}

	public final void setResultView(SearchResultView resultView) {
		this.resultView = resultView;
	}

	public final void setListener(SearchCallback listener) {
		this.listener = listener;
	}

	public final void collapse() {
		// Runs only when expanded; restoring the bar click listener lets a tap on the collapsed
		// bar reach the callback again.
		if(clearButton.getVisibility() == VISIBLE) {
			clearButton.setVisibility(GONE);
			hideKeyboard();
			editText.setVisibility(GONE);
			searchLabel.setVisibility(VISIBLE);
			setOnClickListener(this.openClickListener);
			if(resultView != null) {
				resultView.hide();
			}
		}
	}
}
