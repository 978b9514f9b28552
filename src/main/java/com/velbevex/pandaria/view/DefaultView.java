/*
 * Frame that holds an optional content view together with an inflated error view, and shows only
 * one of them at a time. The error view starts hidden, and its retry button routes through onClick
 * to the registered Retryable. showError and showMore flip the two views' visibility in opposite
 * directions, and hasMore reports which one is current.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ListController;
import com.velbevex.pandaria.api.Retryable;

public class DefaultView extends FrameLayout implements View.OnClickListener,
		ListController {

	private View contentView;
	private View emptyView;

	private Retryable emptyListener;

	public DefaultView(Context context) {
		super(context);
		// Only the constructor used from code fills the parent; inflated instances take their size
		// from XML.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		initView(context);
	}

	public DefaultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DefaultView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		if (isInEditMode()) {
			setBackgroundColor(Color.GRAY);
		}

		// The view is inflated with attachToRoot false and added by hand, so emptyView holds the
		// layout's root rather than this frame.
		emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,
				this, false);
		addView(emptyView);
		emptyView.setVisibility(View.GONE);
		emptyView.findViewById(R.id.retry_on_error).setOnClickListener(this);
	}

	public final void setContentView(View contentView) {
		// Passing the same view does nothing, and passing null only removes the current one.
		// Because emptyView was added first, a new content view is drawn above it.
		if (this.contentView == contentView) {
			return;
		}
		if (this.contentView != null) {
			removeView(this.contentView);
		}
		this.contentView = contentView;

		if (contentView != null) {
			addView(contentView);
		}
	}

	@Override
	public final void setRetryable(Retryable retryable) {
		emptyListener = retryable;
	}

	@Override
	public final void showError() {
		emptyView.setVisibility(View.VISIBLE);

		if (contentView != null) {
			contentView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void showMore() {
		emptyView.setVisibility(View.GONE);

		if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final boolean hasMore() {
		// True while the error view is showing, that is, after showError and before showMore or a
		// retry click.
		return emptyView.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onClick(View v) {
		// Without a Retryable the click does nothing. Otherwise the content is shown again before
		// retry runs, so retry can call showError itself.
		if (emptyListener != null) {
			showMore();
			emptyListener.retry();
		}
	}
}
