/*
 * One-shot layout listener that stores the header's content height on the XListView after a global
 * layout, when measured sizes are available.
 */
package com.velbevex.framework.view;

import android.view.ViewTreeObserver;

final class XListViewLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener
{
    // ___________________________________________________________________ //
    
    final XListView listView;
    
    // ___________________________________________________________________ //
    
    XListViewLayoutListener(XListView xListView)
    {
        this.listView = xListView;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void onGlobalLayout()
    {
        listView.headerHeight = listView.header.getContentHeight();
        // Unregisters itself so the height is captured once, not on every later layout pass.
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
