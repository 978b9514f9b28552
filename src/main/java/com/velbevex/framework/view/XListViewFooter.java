/*
 * The footer for XListView. It holds a content area whose bottom margin grows as the list is
 * pulled up, plus a progress view and a hint text. setFooterState shows either the hint or the
 * progress for a state and remembers the state, which isLoading and isNoMoreData report.
 * collapseContent and expandContent switch the content between zero height and wrapped height.
 */
package com.velbevex.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevex.framework.R;

public class XListViewFooter extends LinearLayout {
    /**
     * Footer states. Every state except LOADING shows the hint.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;
    public final static int STATE_NODATA = 3;

    private View contentView;
    private View progressView;
    private TextView hintView;
    private int state = STATE_NORMAL;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, so the layout params are set after the view is added.
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jkframe_xlistview_footer, null);
        addView(root);
        root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = root.findViewById(R.id.xlistview_footer_content);
        progressView = root.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) root.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * The content's bottom margin, which XListView uses as the pull-up distance.
     */
    public final int getContentBottomMargin() {
        return ((LinearLayout.LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    /**
     * Hides both views, then shows the progress view for LOADING and the hint for every other
     * value. The hint text itself is not changed here.
     */
    public final void setFooterState(int stateToTransit) {
        
        hintView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (stateToTransit == STATE_READY) {
        	hintView.setVisibility(View.VISIBLE);
        } else if (stateToTransit == STATE_LOADING) {
        	progressView.setVisibility(View.VISIBLE);
        } else {
        	hintView.setVisibility(View.VISIBLE);
        }
        state = stateToTransit;
    }

    public final void collapseContent() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // Zero height hides the footer while it stays in the list.
        params.height = 0;
        contentView.setLayoutParams(params);
    }

    public final void setContentBottomMargin(int newBottomMargin) {
        // Negative margins are ignored, so the previous non-negative margin stays in place.
        if (newBottomMargin < 0) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.bottomMargin = newBottomMargin;
        contentView.setLayoutParams(params);
    }

    public final void expandContent() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(params);
    }

    public final boolean isLoading() {
        return state == STATE_LOADING;
    }

    public final boolean isNoMoreData() {
    	return state == STATE_NODATA;
    }

}
