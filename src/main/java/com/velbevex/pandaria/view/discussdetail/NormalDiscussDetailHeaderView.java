/*
 * Shows a plain discussion message and lets the user toggle a like on it; the message carries the
 * company, a role label in its own colour, the content, and the like and reply counts. initView
 * fills every field from the message given to the constructor. A tap on the like area or the count
 * flips the local state, updates the icon and count at once, sends a like request with the new
 * state, and then tells the listener. The reply count can be refreshed later through
 * setReplyCount.
 */
package com.velbevex.pandaria.view.discussdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageRequestData;
import com.velbevex.pandaria.util.RoleLabels;
import com.velbevex.pandaria.util.ViewAnimationHelper;

public class NormalDiscussDetailHeaderView extends RelativeLayout
        implements View.OnClickListener {

    private Message message;

    private TextView likeCountView;
    private TextView replyCountView;
    private RelativeLayout likeButton;
    private NormalHeaderLikeListener listener;
    /**
     * Local like count. It starts at the message's liker count and moves by one on each tap
     * without waiting for the server.
     */
    private int likeCount;
    private boolean liked;

    public NormalDiscussDetailHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public NormalDiscussDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * This is the only constructor that sets message before initView runs, and initView reads
     * message outside edit mode.
     */
    public NormalDiscussDetailHeaderView(Context context, Message message) {
        super(context);
        this.message = message;
        initView(context);
    }

    private void initView(Context context) {
        if (isInEditMode()) {
            setBackgroundResource(R.color.gray_bg);
            return;
        }
        LayoutInflater.from(context).inflate(
                R.layout.header_normal_discuss_detail, this);
        TextView company = (TextView) findViewById(R.id.tv_company);
        TextView role = (TextView) findViewById(R.id.tv_role);
        this.likeCountView = (TextView) findViewById(R.id.tv_like);
        this.likeButton = (RelativeLayout) findViewById(R.id.rl_like);
        this.replyCountView = (TextView) findViewById(R.id.tv_reply);
        TextView content = (TextView) findViewById(R.id.tv_content);

        // A null company name hides the label rather than leaving it empty.
        if (this.message.getCompanyName() == null) {
            company.setVisibility(View.GONE);
        } else {
            company.setVisibility(View.VISIBLE);
            company.setText(this.message.getCompanyName());
        }
        // Both the role text and its colour come from RoleLabels, keyed on the message role.
        role.setText(RoleLabels.getRoleLabel(this.message.getRole()));
        role.setTextColor(getResources().getColor(
                RoleLabels.getRoleColor(this.message.getRole())));
        this.likeCount = this.message.getMessageCounter().getLikers();
        this.likeCountView.setText(likeCount + "");
        // getString itself substitutes the reply count into format_reply_count, so String.format
        // receives no further arguments.
        this.replyCountView.setText(String.format(context
                .getString(R.string.format_reply_count,
                this.message.getMessageCounter().getReplies())));
        content.setText(this.message.getContent());
        if (this.message.isLiked()) {
            this.liked = true;
        } else {
            this.liked = false;
        }
        // With needAnimation false only the icon is set, so the shown count stays the server's
        // value.
        updateLikeState(this.liked, false);

        this.likeButton.setOnClickListener(this);
        this.likeCountView.setOnClickListener(this);
    }

    /**
     * The icon always follows isLiked. With needAnimation the local count moves by one and is
     * redrawn, and only liking plays the animation. Example: with 5 likes, a tap to like shows 6
     * and animates, and a second tap shows 5.
     */
    private void updateLikeState(boolean isLiked, boolean needAnimation) {
        if (isLiked) {
            this.likeCountView.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(
                            R.drawable.ic_msg_like_on),
                    null, null, null);
            if (needAnimation) {
                this.likeCount++;
                this.likeCountView.setText(this.likeCount + "");
                ViewAnimationHelper.animate(this.likeCountView);
            }
        } else {
            this.likeCountView.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(
                            R.drawable.ic_msg_like_off),
                    null, null, null);
            if (needAnimation) {
                this.likeCount--;
                this.likeCountView.setText(this.likeCount + "");
            }
        }
    }

    /**
     * getString substitutes replyCount into format_reply_count; this requires the layout to have
     * been inflated.
     */
    public final void setReplyCount(int replyCount) {
        this.replyCountView.setText(String.format(getResources().getString(
                R.string.format_reply_count, replyCount)));
    }

    public final void setListener(NormalHeaderLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_like:
            case R.id.tv_like:
                // Flips the state, updates the icon and count, and only then sends the new state,
                // so the display changes before the request is answered. The listener receives the
                // count that has already been adjusted.
                this.liked = !this.liked;
                updateLikeState(this.liked, true);
                ApiRequestHelper
                        .send(new LikeMessageRequestData(this.message.getMessageId(),
                                        this.liked),
                                new NormalDiscussDetailHeaderHandler(this));
                if (this.listener != null) {
                    this.listener.onValueChanged(this.liked, this.likeCount);
                }
                break;
            default:
                break;
        }
    }

}
