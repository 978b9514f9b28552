/*
 * Search callbacks plus a callback for title bar action clicks.
 */
package com.velbevex.pandaria.view.titlebar;

public interface TitleBarListener extends SearchCallback {
	void onActionClicked(TitleBarAction action);
}
