/*
 * Main screen with three tabs (home, discussion and more) in a FragmentTabHost that opens on the
 * home tab. It registers for three broadcast actions and uses two of them to show or hide an
 * unread badge on the more tab's indicator.
 */
package com.velbevex.pandaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.DiscussTabHostView;
import com.velbevex.pandaria.view.IndexTabHostView;
import com.velbevex.pandaria.view.MoreTabHostView;

public class MainActivity extends BaseFragmentActivity {

    /**
     * Kept as a field because the broadcast handler toggles its badge after onInit.
     */
    private MoreTabHostView moreTabHost;
    private FragmentTabHost tabHost;

    @Override
    public final void onReceiveBroadcast(Context context, Intent intent) {
        super.onReceiveBroadcast(context, intent);
        final String action = intent.getAction();
        // The constant comes first in equals, so a null action matches nothing instead of
        // throwing.
        if (Broadcasts.unreadMessage.equals(action)) {
            moreTabHost.setBadgeVisibility(View.VISIBLE);
        }
        if (Broadcasts.noUnreadMessage.equals(action)) {
            moreTabHost.setBadgeVisibility(View.GONE);
        }
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(R.layout.activity_main);

        // tabs
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Tab fragments are placed in realtabcontent through the support fragment manager.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.setBackgroundResource(R.drawable.tab_bg);
        // tabs 1
        IndexTabHostView indexTab = new IndexTabHostView(getApplicationContext());
        tabHost.addTab(tabHost.newTabSpec("index").setIndicator(indexTab), IndexFragment.class, null);
        // tabs 2
        DiscussTabHostView discussTab = new DiscussTabHostView(getApplicationContext());
        tabHost.addTab(tabHost.newTabSpec("discuss").setIndicator(discussTab), DiscussTabFragment.class, null);
        // tabs 3
        moreTabHost = new MoreTabHostView(getApplicationContext());
        tabHost.addTab(tabHost.newTabSpec("more").setIndicator(moreTabHost), MoreFragment.class, null);
       
        // Selects the home tab by the tag given in its tab spec.
        tabHost.setCurrentTabByTag("index");
        // loginSuccess is registered but has no branch in onReceiveBroadcast here; only the
        // superclass call sees it.
        addAction(Broadcasts.loginSuccess);
        addAction(Broadcasts.unreadMessage);
        addAction(Broadcasts.noUnreadMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
