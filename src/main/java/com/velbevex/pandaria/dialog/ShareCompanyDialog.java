/*
 * Bottom sheet offering two share targets for one company, plus a cancel button. Each target
 * starts a ShareTask with the company's mini-logo URL, a scene number and the application's shared
 * WeChat API object. The task reads company and context from this dialog and dismisses it when
 * done.
 */
package com.velbevex.pandaria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.util.CommonUtils;

public final class ShareCompanyDialog extends Dialog implements OnClickListener {

	Context context;

	Company company;

	public ShareCompanyDialog(Context context, Company company) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.company = company;
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		setContentView(R.layout.lay_share_panel);
		Window w = getWindow();
		WindowManager.LayoutParams params = w.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM;
		w.setAttributes(params);

		final RelativeLayout sessionLayout = (RelativeLayout) findViewById(R.id.share_friend);
		final RelativeLayout timelineLayout = (RelativeLayout) findViewById(R.id.share_timeline);
		TextView btn_cancel = (TextView) findViewById(R.id.dlg_btn_cancel);
		timelineLayout.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		sessionLayout.setOnClickListener(this);
	}

	// Unique transaction id: the type followed by the current time in milliseconds
	static String buildTransaction(String type) {
		// With a null type the id is the bare timestamp; two calls within one millisecond return
		// the same id.
		return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	private void share(int scene) {
		// Each tap starts a new task, so repeated taps before the dialog closes send repeated
		// requests.
		new ShareTask(this, CommonUtils.getBannerImageUrl(company.getMiniLogoId()), scene, MyApplication.getInstance()
				.getWxApi()).execute();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_friend:
			// Scene 0 for share_friend and 1 for share_timeline are passed unchanged into the
			// request's scene field.
			share(0);
			break;
		case R.id.share_timeline:
			share(1);
			break;
		case R.id.dlg_btn_cancel:
			dismiss();
		default:
			break;
		}
	}
}
