/*
 * Modal dialog that asks the user for a company name, prefilled with an initial value and headed
 * by a caller-supplied message. Cancel only dismisses it. OK rejects an empty name with a toast;
 * otherwise it hands a new Company carrying the name back to the hosting Activity as a result and
 * finishes that Activity.
 */
package com.velbevex.pandaria.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.velbevex.framework.util.ToastUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Company;

public final class CompanyNameDialog extends Dialog implements OnClickListener {

	private Context		 context;
	private EditText	 nameInput;
	private CharSequence	message;
	private String	initialName;

	/**
	 * context must be an Activity, since the OK path casts it to one to set the result and finish.
	 */
	public CompanyNameDialog(Context context, CharSequence message, String initialName) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.message = message;
		this.initialName = initialName;
		setCanceledOnTouchOutside(false);

		setContentView(R.layout.dlg_edit_name);
		Window w = getWindow();
		WindowManager.LayoutParams params = w.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		w.setAttributes(params);

		TextView messageView = (TextView) findViewById(R.id.tx_msg);
		messageView.setText(message);
		TextView dlg_btn_cancel = (TextView) findViewById(R.id.dlg_btn_cancel);
		dlg_btn_cancel.setOnClickListener(this);
		TextView dlg_btn_ok = (TextView) findViewById(R.id.dlg_btn_ok);
		dlg_btn_ok.setOnClickListener(this);
		nameInput = (EditText) findViewById(R.id.et_input_name);
		nameInput.setText(this.initialName);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.dlg_btn_cancel:
				dismiss();
				break;
			case R.id.dlg_btn_ok:
				// Only an empty string is rejected; a name made only of spaces passes.
				if (Strings.isNullOrEmpty(nameInput.getText().toString())) {
					ToastUtil.show(context, R.string.tip_companyname_is_null);
				} else {
					Intent intent = new Intent();
					// The Company gets the entered name as its second argument and null for the
					// others; the caller reads it back under this extra key with result code 21.
					intent.putExtra("STR_SELECT_COMPANY_NAME", new Company(null, nameInput.getText().toString(), null));
					((Activity) context).setResult(21, intent);
					((Activity) context).finish();
				}
				break;
		}
	}
}
