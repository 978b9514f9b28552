/*
 * The pull-down header for XListView: a container whose height follows the drag, holding an arrow,
 * a progress bar, a hint and a last-update line. The container starts at zero height with bottom
 * gravity, so its content appears from the bottom as it grows. setHeaderState moves among normal,
 * ready, refreshing, success and fail. It toggles arrow and progress visibility, rotates the arrow
 * between normal and ready, and sets the hint. Success also records the time that is shown as the
 * last update.
 */
package com.velbevex.framework.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XListViewHeader extends LinearLayout {
    /**
     * The states passed to setHeaderState. isRefreshing checks for REFRESHING.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_SUCCESS = 3;
    public final static int STATE_FAIL = 4;

    /**
     * Milliseconds that XListView uses to animate the header back and to wait after success.
     */
    public final static int RESET_DURATION = 400;
    public final static int RESET_DELAY_DURATION = 300;
    
    /**
     * Arrow rotation time in milliseconds.
     */
    private final int rotateDuration = 180;
    /**
     * A minute-precision timestamp format, shared by every header instance because it is static.
     */
    @SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private LinearLayout container;
    private ImageView arrowView;
    private ProgressBar progressBar;
    private TextView hintView;
    private TextView timeView;
    private RelativeLayout contentLayout;

    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    private int state = STATE_NORMAL;

    /**
     * Reused by showLastUpdateTime, which sets its time before formatting.
     */
    private Date lastUpdateDate = null;
    /**
     * Epoch milliseconds of the last SUCCESS. 0 means there hasn't been one yet, which hides the
     * time line.
     */
    private long lastUpdateTime = 0;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * show last update time.
     */
    private void showLastUpdateTime(long time) {
    	// Zero or less hides the time row. Otherwise the time is formatted into the string
    	// resource and shown.
    	if (time > 0) {
            lastUpdateDate.setTime(time);
            String timeStr = getResources().getString(R.string.jkframe_xlistview_header_last_time, timeFormat.format(lastUpdateDate));
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(timeStr);
    	} else {
    		timeView.setVisibility(View.GONE);
    	}
    }

    private void initView(Context context) {
        lastUpdateDate = new Date();
        // initial height should be 0, or there will be blank space if the header is hidden
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.jkframe_xlistview_header, null);
        addView(container, params);
        // Bottom gravity keeps the content pinned to the bottom edge as the container grows.
        setGravity(Gravity.BOTTOM);

        contentLayout = (RelativeLayout) findViewById(R.id.xlistview_header_content);
        arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        hintView.setTextColor(0xff333333);
        timeView = (TextView) findViewById(R.id.xlistview_header_time);
        timeView.setTextColor(0xff666666);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

        // The arrow turns 180 degrees about its centre. fillAfter keeps the final angle, so the
        // arrow stays flipped while READY.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    /**
     * The measured height of the container, which XListView treats as the pull distance. It reads
     * 0 until the first layout.
     */
    public final int getContainerHeight() {
    	return container.getHeight();
    }

    public final void setHeaderState(int stateToTransit) {
        // Repeated states are ignored, so the animations only run on a change.
        if (stateToTransit == state) {
            return;
        }

        // This first pass sets visibility. The progress bar shows only while refreshing, the arrow
        // only in NORMAL and READY, and neither after success or fail.
        if (stateToTransit == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (stateToTransit == STATE_SUCCESS || stateToTransit == STATE_FAIL) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (stateToTransit) {
        case STATE_NORMAL:
            // Flips the arrow back down only when coming from READY.
            if (state == STATE_READY) {
                arrowView.startAnimation(rotateDownAnimation);
            }
            if (state == STATE_REFRESHING) {
                arrowView.clearAnimation();
            }
            hintView.setText(R.string.jkframe_xlistview_header_hint_normal);
            showLastUpdateTime(lastUpdateTime);
            break;
        case STATE_READY:
            if (state != STATE_READY) {
                arrowView.clearAnimation();
                // Turns the arrow up and sets the ready hint.
                arrowView.startAnimation(rotateUpAnimation);
                hintView.setText(R.string.jkframe_xlistview_header_hint_ready);
            }
            showLastUpdateTime(lastUpdateTime);
            break;
        case STATE_REFRESHING:
            hintView.setText(R.string.jkframe_xlistview_header_hint_loading);
            showLastUpdateTime(lastUpdateTime);
            break;
        case STATE_SUCCESS:
            hintView.setText(R.string.jkframe_xlistview_footer_hint_success);
            // Records the success time so later NORMAL and READY states show it too.
            lastUpdateTime = System.currentTimeMillis();
            showLastUpdateTime(lastUpdateTime);
            break;
        case STATE_FAIL:
            hintView.setText(R.string.jkframe_xlistview_footer_hint_fail);
            // Failure hides the time line rather than showing the old time.
            timeView.setVisibility(View.GONE);
            break;
        default:
            break;
        }

        state = stateToTransit;
    }

    /**
     * The height of the inner content, not of the container.
     */
    public final int getContentHeight() {
        return contentLayout.getHeight();
    }

    /**
     * Clamps negative heights to 0, so pushing past the top leaves the header collapsed.
     */
    public final void setContainerHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }

    public final void setContentVisibility(int visibility) {
    	contentLayout.setVisibility(visibility);
    }
    
    public final boolean isRefreshing() {
    	return state == STATE_REFRESHING;
    }
}
