/*
 * Callback that ConfirmDialog invokes when its confirm button is tapped.
 */
package com.velbevex.pandaria.dialog;

public interface ConfirmListener {
	public void onConfirm();
}
