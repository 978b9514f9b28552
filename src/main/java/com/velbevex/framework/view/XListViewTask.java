/*
 * Runnable that calls resetHeaderHeight on the given XListView when run, so that step can be
 * handed to anything that runs Runnables.
 */
package com.velbevex.framework.view;

final class XListViewTask implements Runnable
{
    // ___________________________________________________________________ //
    
    final XListView listView;
    
    // ___________________________________________________________________ //
    
    XListViewTask(XListView xListView)
    {
        this.listView = xListView;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void run()
    {
        listView.resetHeaderHeight();
    }
}
