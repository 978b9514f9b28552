/*
 * Base for tab views. Each constructor inflates a shared tab layout into this RelativeLayout,
 * looks up its icon, title and badge views, and tints the title. It then calls the subclass hook,
 * which fills in the icon and the label.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;

public abstract class BaseTabHostView extends RelativeLayout {

	/**
	 * These three views are looked up only outside edit mode; in the layout editor they stay null.
	 */
	protected ImageView iconView;
	protected TextView titleView;
	protected ImageView badgeView;

	public BaseTabHostView(Context context) {
		super(context);
		initView(context);
	}

	public BaseTabHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BaseTabHostView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * View 初始化
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		if (isInEditMode()) {
			setBackgroundColor(getResources().getColor(R.color.Gray));
		} else {
			LayoutInflater.from(context).inflate(R.layout.tab_host_view, this);
			badgeView = (ImageView) findViewById(R.id.more_badge);
			iconView = (ImageView) findViewById(R.id.tab_content_icon);
			titleView = (TextView) findViewById(R.id.tab_content_text);
			titleView.setTextColor(DensityUtil.getTabTextColor(context));
			// This runs inside the superclass constructor, so a subclass's own fields are not yet
			// initialized here. Implementations should use only the inherited views.
			bindTabContent();
		}
	}

	/**
	 * 填充 tab 内容
	 */
	public abstract void bindTabContent();
}
