/*
 * Shows a small spinner centred over the activity's content. The first show builds a 20 dp square
 * ProgressBar with the app's progress drawable and adds it to the window. Later calls only toggle
 * its visibility.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;

/**
 * 显示进度圈形式显示等待
 */
public final class ProgressBarLoadable implements Loadable {

	private ProgressBar progressBar;
	private Activity activity;

	public ProgressBarLoadable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void hide() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public final void show() {
		if (progressBar == null) {
			int size = DensityUtil.dipToPx(activity, 20.0F);
			progressBar = new ProgressBar(activity.getApplicationContext());
			Drawable drawable = activity.getResources().getDrawable(R.drawable.progressbar);
			progressBar.setIndeterminateDrawable(drawable);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
			params.gravity = Gravity.CENTER;
			// addContentView layers the bar over the existing content; it is added once and kept,
			// and hide only sets it GONE.
			activity.getWindow().addContentView(progressBar, params);
		}
		progressBar.setVisibility(View.VISIBLE);
	}

}
