/*
 * Shows a fixed list of two story entries, each pairing a local drawable with a story message id.
 * Both pull gestures are switched off. The entries are built in code and handed to StoryAdapter,
 * and taps go to OurStoryItemClickListener.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.StoryAdapter;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.story.OurStoryBean;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

import java.util.ArrayList;
import java.util.List;

public class OurStoryActivity extends BaseActivity {

    private MyListView listView;
	/**
	 * Package-private so the listeners in this package can reach the adapter.
	 */
	StoryAdapter adapter;

	public static void start(Activity from){
		from.startActivity(new Intent(from, OurStoryActivity.class));
	}

	@Override
    protected final void onInit(Bundle savedInstanceState){
		super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.s_title_our_story),
                TitleBarAction.backAction);
        setContentView(R.layout.activity_our_story);
        listView = (MyListView) findViewById(R.id.our_story_listView);
        // Both pull gestures are off; the content is built in onInit below rather than fetched.
        listView.setPullLoadEnabled(false);
        listView.setPullRefreshEnabled(false);
        // dipToPx turns the 1 dp divider height into pixels for the current screen density.
        listView.setDividerHeight(DensityUtil.dipToPx(this, 1.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new OurStoryRefreshListener(this));
        listView.setOnItemClickListener(new OurStoryItemClickListener(this));


        adapter = new StoryAdapter(this);
        adapter.setContentView(new TextEmptyView(this));
        listView.setAdapter(adapter);

        // List order follows insertion order: STORY_TOPIC_1 becomes the first row and
        // STORY_TOPIC_2 the second.
        OurStoryBean bean1 = new OurStoryBean();
        bean1.setImageDrawableId(R.drawable.another_yes);
        bean1.setMessageId(MessageId.STORY_TOPIC_1);

        OurStoryBean bean2 = new OurStoryBean();
        bean2.setImageDrawableId(R.drawable.another_charge);
        bean2.setMessageId(MessageId.STORY_TOPIC_2);

        List<OurStoryBean> lists = new ArrayList<OurStoryBean>();
        lists.add(bean1);
        lists.add(bean2);
        adapter.setItems(lists);
	}
}
