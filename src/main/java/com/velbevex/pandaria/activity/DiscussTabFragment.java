/*
 * Hosts the discussion tab. It holds a title bar with a publish action, a segment view whose
 * listener gets this fragment, and a child container that starts with the general discussion list.
 * Results from launched activities go to whichever child was last passed to refreshFragment, and
 * they set a pending-refresh flag. The next refreshFragment call spends that flag by reloading the
 * child, if the child's view exists. Reaching onStop drops any pending refresh.
 */
package com.velbevex.pandaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.velbevex.framework.activity.AbsFragment;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.CompanyDiscussFragment;
import com.velbevex.pandaria.activity.discuss.CreateDiscussActivity;
import com.velbevex.pandaria.view.SegmentView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class DiscussTabFragment extends BaseFragment {

    DiscussFragment discussFragment;
    CompanyDiscussFragment companyDiscussFragment;

    private Fragment currentFragment;
    private boolean needsRefresh;

    /**
     * Always records the fragment as current. It reloads and clears the flag only when a refresh
     * is pending and the fragment's view exists; otherwise the flag stays set for a later call.
     */
    void refreshFragment(final AbsFragment fragment) {
        currentFragment = fragment;
        if (needsRefresh && fragment.isViewCreated()) {
            if (fragment instanceof DiscussFragment) {
                ((DiscussFragment)fragment).loadData(DiscussFragment.RequestMode.REFRESH_MODE);
            } else if (fragment instanceof CompanyDiscussFragment) {
                ((CompanyDiscussFragment)fragment).requestMessages(CompanyDiscussFragment.RequestMode.REFRESH_MODE);
            }
            needsRefresh = false;
        }
    }

    // Shows the given fragment in the content container
    void replaceFragment(final Fragment fragment) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_discuss, fragment);
        transaction.commit();
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setLayoutResId(R.layout.fragment_discuss_tab);
        setTitleWithItems(getString(R.string.nav_label_message), TitleBarAction.createDefault(), new TitleBarAction(R.id.titlebar_publish, R.string.none, false));
        discussFragment = new DiscussFragment();
        companyDiscussFragment = new CompanyDiscussFragment();
        // Only the general list is added here; the company list is created but not added.
        getChildFragmentManager().beginTransaction().add(R.id.fragment_discuss, discussFragment).commit();
    }

    @Override
    protected final void onViewReady(View convertView, Bundle savedInstanceState) {
        final SegmentView segmentView = (SegmentView)findViewById(R.id.discuss_segment_view);
        segmentView.setLabels();
        segmentView.setOnSegmentChangeListener(new DiscussTabSegmentListener(this));
        refreshFragment(discussFragment);
    }

    @Override
    public final void onActionClicked(TitleBarAction action) {
        super.onActionClicked(action);
        // super runs first and triggers back if the action is enabled. Publish then opens
        // CreateDiscussActivity with request 102 and no company extra.
        if (R.id.titlebar_publish == action.viewId) {
            startActivityForResult(new Intent(activity, CreateDiscussActivity.class), 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on currentFragment having been set by refreshFragment, which onViewReady calls.
        currentFragment.onActivityResult(requestCode, resultCode, data);
        needsRefresh = true;
    }

    @Override
    public void onStop() {
        needsRefresh = false;
        super.onStop();
    }
}
