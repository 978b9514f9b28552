/*
 * Pages through a list of local image resource ids, with a page indicator above the pager. start
 * passes the ids and the page to open. The indicator is first filled for page 1 and then handed to
 * StoryImgPageChangeListener. The page to show comes from the intent, or from the saved state
 * after the activity is recreated.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseFragmentActivity;
import com.velbevex.pandaria.view.StoryImgDetailViewPager;

import java.util.ArrayList;
import java.util.List;

public class StoryImgDetailActivity  extends BaseFragmentActivity {

    StoryImgDetailViewPager viewPager;
    TextView indexText;
    private int currentIndex;

    /**
     * allImages must be an ArrayList, because it is cast for putIntegerArrayListExtra; any other
     * List type throws ClassCastException.
     */
    public static void start(Activity from, List<Integer> allImages, int postion){
        Intent intent = new Intent(from, StoryImgDetailActivity.class);
        intent.putIntegerArrayListExtra("local_image_res_ids",(ArrayList<Integer>) allImages);
        intent.putExtra("image_index", postion);
        from.startActivity(intent);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState){
        super.onInit(savedInstanceState);
        setContentView(R.layout.activity_our_story_img_detail);
        // Defaults to -1 when the intent has no "image_index" extra.
        currentIndex = getIntent().getIntExtra("image_index", -1);
        ArrayList<Integer> imageResIds = getIntent().getIntegerArrayListExtra("local_image_res_ids");
        viewPager = (StoryImgDetailViewPager) findViewById(R.id.as_view_pager);
        StoryImgPagerAdapter adapter = new StoryImgPagerAdapter(this, getSupportFragmentManager(), imageResIds);
        viewPager.setAdapter(adapter);
        indexText = (TextView) findViewById(R.id.as_indicator);
        // Formatted with 1 and the adapter's page count, for example 1 and 3 for three images,
        // before any page change happens.
        String pageText = getString(R.string.s_view_image_num, 1, viewPager.getAdapter().getCount());
        indexText.setText(pageText);
        viewPager.setOnPageChangeListener(new StoryImgPageChangeListener(this));
        // The saved position overrides the intent's index, so a recreated activity shows the page
        // that was visible before.
        if(savedInstanceState != null){
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page so it can be restored by onInit.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }
}
