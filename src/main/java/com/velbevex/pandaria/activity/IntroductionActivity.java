package com.velbevex.pandaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.view.StoryImgDetailViewPager;

/**
 * Shows the introduction pages in a swipeable pager.
 */
public class IntroductionActivity extends BaseFragmentActivity {

	public static void start(Activity activity){
		activity.startActivity(new Intent(activity, IntroductionActivity.class));
	}

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setContentView(2130903047);

        final StoryImgDetailViewPager viewPager = (StoryImgDetailViewPager)findViewById(R.id.viewpager);
        // Uses the support manager because the adapter holds support fragments.
        viewPager.setAdapter(new IntroductionActivity$MyPagerAdapter(this, getSupportFragmentManager()));
    }
}
