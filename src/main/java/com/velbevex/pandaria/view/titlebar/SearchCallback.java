/*
 * Callbacks the search bar fires for showing, hiding and querying results.
 */
package com.velbevex.pandaria.view.titlebar;

import com.velbevex.pandaria.view.MyListView;

public interface SearchCallback {

	void showResults();

	void onQueryChanged(String query, MyListView listView);

	void hideResults();
}
