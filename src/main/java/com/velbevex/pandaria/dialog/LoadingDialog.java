/*
 * Spinner dialog that the user cannot dismiss with back or outside taps; the spinner's background
 * animation starts once the dialog's window is attached.
 */
package com.velbevex.pandaria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.velbevex.pandaria.R;

public final class LoadingDialog extends Dialog {

	private Animatable animation;

	public LoadingDialog(Context context) {
		super(context, R.style.NoTitleDialog);
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		// The spinner ImageView's background must be Animatable, or construction throws
		// ClassCastException.
		animation = (Animatable) ((ImageView) this.findViewById(R.id.spinnerImageView)).getBackground();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		animation.start();
	}

}
