/*
 * Shows each story as a full-row image. It inflates our_story_list_item only when no view tagged
 * with a StoryViewHolder can be reused.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.story.OurStoryBean;
import com.velbevex.pandaria.view.EmptyStateAdapter;

public final class StoryAdapter extends EmptyStateAdapter<OurStoryBean> {

    public StoryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected final View getContentView(int position, View view, ViewGroup root) {
        StoryViewHolder viewHolder;
        OurStoryBean item = getItem(position);
        if (view == null || !(view.getTag() instanceof StoryViewHolder)) {
            viewHolder = new StoryViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.our_story_list_item, root, false);
            viewHolder.imageView = (RemoteImageView) view
                    .findViewById(R.id.stroy_detail_iamge);
            
            // Set only at inflate time, because the scale type stays on the recycled image view.
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            viewHolder.imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StoryViewHolder) view.getTag();
        }
        // Rebinds from the story's drawable id every time so a recycled row shows the right image.
        viewHolder.imageView.setImageWithFallback(item.getImageDrawableId(), null);
        return view;
    }
}
