/*
 * Shows a four-page introduction in a swipeable pager. Each page uses the same fragment class and
 * is given a different layout id under STR_LAYOUT_ID. The adapter builds all four fragments up
 * front and returns the prebuilt instance for each position.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.introduct.IntroductCommonFragment;
import com.velbevex.pandaria.view.StoryImgDetailViewPager;

import java.util.ArrayList;

public class IntroductionActivity extends BaseFragmentActivity {

	/**
	 * Launches this screen from any activity without expecting a result.
	 */
	public static void start(Activity activity){
		activity.startActivity(new Intent(activity, IntroductionActivity.class));
	}

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // No title-bar method has run yet, so the layout is set without a title-bar wrapper.
        setContentView(R.layout.activity_introduction);

        final StoryImgDetailViewPager viewPager = (StoryImgDetailViewPager)findViewById(R.id.viewpager);
        // The pages are managed by this activity's support fragment manager.
        viewPager.setAdapter(new MyPagerAdapter(this, getSupportFragmentManager()));
    }

    /**
     * A static nested class, so it holds the activity only through its explicit field and not
     * through an outer-instance reference.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {

        final IntroductionActivity activity;
        private ArrayList<Fragment> fragments;

        public MyPagerAdapter(IntroductionActivity activity, FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            this.activity = activity;

            IntroductCommonFragment fragment1 = new IntroductCommonFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("STR_LAYOUT_ID", R.layout.fragment_introduction_page_1);
            fragment1.setArguments(bundle);

            IntroductCommonFragment fragment2 = new IntroductCommonFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("STR_LAYOUT_ID", R.layout.fragment_introduction_page_2);
            fragment2.setArguments(bundle2);

            IntroductCommonFragment fragment3 = new IntroductCommonFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("STR_LAYOUT_ID", R.layout.fragment_introduction_page_3);
            fragment3.setArguments(bundle3);

            IntroductCommonFragment fragment4 = new IntroductCommonFragment();
            Bundle bundle4 = new Bundle();
            bundle4.putInt("STR_LAYOUT_ID", R.layout.fragment_introduction_page_4);
            fragment4.setArguments(bundle4);

            fragments = new ArrayList<>();
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
            fragments.add(fragment4);
        }

        @Override
        public int getCount() {
            // Always 4, the number of fragments added in the constructor.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time the state pager adapter
            // asks. For example, position 2 yields the fragment with the page_3 layout.
            return fragments.get(position);
        }
    
    }
}
