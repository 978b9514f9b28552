/*
 * Shows the header of one of two fixed story topics: a topic image, a title, four thumbnails taken
 * from bundled drawables, and a reply count. The message id passed in selects which set of
 * drawables and text is used. initView fills imageIds in the order of the four thumbnails, and
 * onClick reuses that list to open StoryImgDetailActivity at the tapped image's index. The context
 * kept by initView is cast to Activity for that call.
 */
package com.velbevex.pandaria.view.discussdetail;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.more.StoryImgDetailActivity;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;

import java.util.ArrayList;
import java.util.List;

public class StoryDiscussDetailHeaderView extends RelativeLayout
        implements View.OnClickListener {

    private TextView replyCountView;
    /**
     * Drawable ids for the thumbnails, where index 0 to 3 matches iv_one to iv_four. initView
     * fills the list once per instance.
     */
    private List<Integer> imageIds = new ArrayList<Integer>();
    /**
     * Kept for onClick, which casts it to Activity, so the view must be created with an Activity
     * context.
     */
    private Context context;

    public StoryDiscussDetailHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // Passes no message id, although initView reads one outside edit mode. Only the MessageId
        // constructor supplies it.
        initView(context, null);
    }

    public StoryDiscussDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public StoryDiscussDetailHeaderView(Context context, MessageId messageId) {
        super(context);
        initView(context, messageId);
    }

    private void initView(Context context, MessageId messageId) {
        if (isInEditMode()) {
            setBackgroundResource(R.color.gray_bg);
            return;
        }

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.header_story_discuss_detail, this);
        ImageView topicImage = (ImageView) findViewById(R.id.iv_topic);
        RemoteImageView one = (RemoteImageView) findViewById(R.id.iv_one);
        RemoteImageView two = (RemoteImageView) findViewById(R.id.iv_two);
        RemoteImageView three = (RemoteImageView) findViewById(R.id.iv_three);
        RemoteImageView four = (RemoteImageView) findViewById(R.id.iv_four);
        TextView title = (TextView) findViewById(R.id.tv_title);

        // Only STORY_TOPIC_1 and STORY_TOPIC_2 are handled. Any other id leaves imageIds empty,
        // and the get(0) below then throws IndexOutOfBoundsException.
        if (MessageId.STORY_TOPIC_1.getId().equals(messageId.getId())) {
            this.imageIds.add(0, R.drawable.intro1);
            this.imageIds.add(1, R.drawable.intro2);
            this.imageIds.add(2, R.drawable.intro3);
            this.imageIds.add(3, R.drawable.intro4);
            topicImage.setImageResource(R.drawable.story_title01);
            title.setText(R.string.story_detail_desc_01);
        } else if (MessageId.STORY_TOPIC_2.getId()
                .equals(messageId.getId())) {
            this.imageIds.add(0, R.drawable.story2_intro1);
            this.imageIds.add(1, R.drawable.story2_intro2);
            this.imageIds.add(2, R.drawable.story2_intro3);
            this.imageIds.add(3, R.drawable.story2_intro4);
            topicImage.setImageResource(R.drawable.story_title02);
            title.setText(R.string.story_detail_desc_02);
        }
        this.replyCountView = (TextView) findViewById(R.id.tv_reply);
        // Each thumbnail is given its drawable id with a null fallback and is cropped to fill its
        // frame.
        one.setImageWithFallback(this.imageIds.get(0), null);
        one.setScaleType(ImageView.ScaleType.CENTER_CROP);
        two.setImageWithFallback(this.imageIds.get(1), null);
        two.setScaleType(ImageView.ScaleType.CENTER_CROP);
        three.setImageWithFallback(this.imageIds.get(2), null);
        three.setScaleType(ImageView.ScaleType.CENTER_CROP);
        four.setImageWithFallback(this.imageIds.get(3), null);
        four.setScaleType(ImageView.ScaleType.CENTER_CROP);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
    }

    /**
     * Here the format string is read first, and String.format then substitutes the count.
     */
    public final void setReplyCount(int replyCount) {
        this.replyCountView.setText(String.format(getResources().getString(
                R.string.format_reply_count), replyCount));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_one:
                // The index passed, 0 to 3, matches the tapped thumbnail's position in imageIds,
                // and the whole list goes along with it.
                StoryImgDetailActivity.start((Activity) this.context,
                        this.imageIds,
                        0);
                break;
            case R.id.iv_two:
                StoryImgDetailActivity.start((Activity) this.context,
                        this.imageIds,
                        1);
                break;
            case R.id.iv_three:
                StoryImgDetailActivity.start((Activity) this.context,
                        this.imageIds,
                        2);
                break;
            case R.id.iv_four:
                StoryImgDetailActivity.start((Activity) this.context,
                        this.imageIds,
                        3);
                break;
            default:
                break;
        }

    }

}
