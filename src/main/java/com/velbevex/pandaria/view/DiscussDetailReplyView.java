/*
 * One reply row in a discussion. The constructors inflate the row layout and cache its avatar and
 * text views, and bind copies a ReplyMessage into them. bind resets the texts and the whois and
 * appraisal labels' visibility on each call, so a reused row can show another reply. In edit mode
 * nothing is inflated and every view field stays null.
 */
package com.velbevex.pandaria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.domain.message.Whois;
import com.velbevex.pandaria.util.CommonUtils;

public class DiscussDetailReplyView extends RelativeLayout {

	/**
	 * Kept for string lookup and time formatting in bind; it is set only outside edit mode.
	 */
	private Context context;

	private RemoteImageView avatarView;

	private TextView likeCountText;

	private TextView contentText;

	private TextView replyIndexText;

	private TextView timeText;

	private TextView appraiseText;

	private TextView whoisText;

	public DiscussDetailReplyView(Context context) {
		super(context);
		this.initView(context);
	}

	public DiscussDetailReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public DiscussDetailReplyView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	private void initView(Context context) {
		if (isInEditMode()) {
			return;
		}

		this.context = context;
		inflate(context, R.layout.discuss_reply_view, this);
		avatarView = (RemoteImageView) findViewById(R.id.widget_icon);
		contentText = (TextView) findViewById(R.id.content);
		likeCountText = (TextView) findViewById(R.id.like_count);
		replyIndexText = (TextView) findViewById(R.id.reply_index);
		whoisText = (TextView) findViewById(R.id.whois);
		appraiseText = (TextView) findViewById(R.id.appraise);
		timeText = (TextView) findViewById(R.id.time);
	}

	/**
	 * pos is the zero-based position in the list; the shown order number is one-based.
	 */
	public final void bind(ReplyMessage replyMessage, int pos) {
		avatarView.setImageUrl(CommonUtils.getAvatarUrl(replyMessage.getAvatarId()));
		contentText.setText(replyMessage.getContent());
		likeCountText.setText(String.valueOf(replyMessage.getMessageCounter()
				.getLikers()));
		// For example, pos 0 formats the pattern with 1, and pos 4 formats it with 5.
		replyIndexText.setText(context.getString(
				R.string.reply_order_pattern, pos + 1));
		timeText.setText(CommonUtils.formatRelativeTime(context,
				replyMessage.getCreateTime()));

		// Only ME shows the whois label; TOPIC_SENDER and a null value hide it. Any other value
		// keeps the label's current visibility.
		Whois whois = replyMessage.getWhois();
		if (whois != null) {
			switch (whois) {
			case TOPIC_SENDER:
				whoisText.setVisibility(View.GONE);
				break;
			case ME:
				whoisText.setVisibility(View.VISIBLE);
				break;
			}
		} else {
			whoisText.setVisibility(View.GONE);
		}

		Appraise appraise = replyMessage.getAppraise();
		// A null appraisal leaves the text unchanged. The two NULL values hide the label instead
		// of setting text; the others show it again, since the row may be reused.
		if (appraise != null) {
			appraiseText.setVisibility(View.VISIBLE);
			switch (appraise) {
			case OT_FREQUNTLY:
				appraiseText.setText(R.string.ot_frequently);
				break;
			case OT_NEVER:
				appraiseText.setText(R.string.ot_never);
				break;
			case OT_SOMETIMES:
				appraiseText.setText(R.string.ot_sometimes);
				break;
			case SALARY_HIGHER:
				appraiseText.setText(R.string.salary_higher);
				break;
			case SALARY_LOWER:
				appraiseText.setText(R.string.salary_lower);
				break;
			case SALARY_NULL:
			case OT_NULL:
				appraiseText.setVisibility(View.GONE);
				break;
			}
		}
	}

}
