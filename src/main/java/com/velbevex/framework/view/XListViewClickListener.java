/*
 * Click handler that makes the given XListView start loading more items, whichever view was
 * clicked.
 */
package com.velbevex.framework.view;

import android.view.View;

final class XListViewClickListener implements View.OnClickListener
{
    // ___________________________________________________________________ //
    
    final XListView listView;
    
    // ___________________________________________________________________ //
    
    XListViewClickListener(XListView xListView)
    {
        this.listView = xListView;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void onClick(View view)
    {
        listView.startLoadMore();
    }
}
