package com.velbevex.framework.view;

import android.widget.AbsListView;

/**
 * Adds nothing to AbsListView.OnScrollListener; it is the same scroll contract under this package.
 */
public interface ScrollListener extends AbsListView.OnScrollListener
{
}
