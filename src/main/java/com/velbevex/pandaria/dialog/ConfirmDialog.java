/*
 * Bottom-anchored confirm/cancel dialog that a tap outside also cancels. Confirm only calls the
 * registered ConfirmListener and leaves the dialog open, so the listener must dismiss it if
 * needed; cancel dismisses it.
 */
package com.velbevex.pandaria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velbevex.pandaria.R;

public final class ConfirmDialog extends Dialog implements OnClickListener {

    private Context context;

	private ConfirmListener listener;

	public ConfirmDialog(Context context) {
		super(context, R.style.CustomDialog);
        this.context = context;
		setCanceledOnTouchOutside(true);

		setContentView(R.layout.dlg_confirm);
		Window w = getWindow();
		WindowManager.LayoutParams params = w.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		w.setAttributes(params);

		// Both buttons route to onClick, which tells them apart by view id.
		TextView dlg_btn_confirm = (TextView) findViewById(R.id.dlg_btn_confirm);
		TextView dlg_btn_cancel = (TextView) findViewById(R.id.dlg_btn_cancel);
		dlg_btn_confirm.setOnClickListener(this);
		dlg_btn_cancel.setOnClickListener(this);

	}

	/**
	 * Replaces any earlier listener; with none set, confirm does nothing.
	 */
	public final void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.dlg_btn_confirm:
			if (listener != null) {
				listener.onConfirm();
			}
			break;
		case R.id.dlg_btn_cancel:
			dismiss();
			break;

		default:
			break;
		}

	}

}
