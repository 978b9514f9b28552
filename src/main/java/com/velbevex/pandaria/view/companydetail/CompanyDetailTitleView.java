/*
 * Fills a company header with logo, name, description, tags, star rating with numeric score, city,
 * and follower and comment counters. bind stores the Company and the initial follow state, and
 * setCounter loads the counters. A click on the follower counter toggles follow locally, adjusts
 * the shown count and sends a follow request; a click on the comment counter opens the discussion
 * screen. bind and setCounter must both run before the first follow click, since that click reads
 * company and parses the counter text.
 */
package com.velbevex.pandaria.view.companydetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.company.CompanyDiscussActivity;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyCounter;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;
import com.velbevex.pandaria.util.CommonUtils;
import com.velbevex.pandaria.util.ViewAnimationHelper;


public class CompanyDetailTitleView extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept for starting the discussion activity; it must be an Activity, because the click handler
     * casts it.
     */
    private Context context;
    private RemoteImageView logoView;
    private TextView nameView;
    private TextView descriptionView;
    private CompanyTagView tagView;
    private TextView followView;
    private TextView commentView;
    private RatingBar ratingBar;
    private TextView scoreView;
    private TextView cityView;

    private Company company;

    /**
     * Follow state as shown on screen, set by bind and flipped on each follower click before the
     * request is sent.
     */
    private boolean following = false;

    public CompanyDetailTitleView(final Context context) {
        super(context);
        initViews(context);
    }

    public CompanyDetailTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CompanyDetailTitleView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(final Context context) {
        // The layout editor gets only a colour; no children or listeners exist there.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(R.color.bg_checkbox_checked));
        } else {
            this.context = context;
            LayoutInflater.from(context).inflate(R.layout.company_detail_title, this);
            logoView = (RemoteImageView)findViewById(R.id.logo_view);
            nameView = (TextView)findViewById(R.id.company_name_view);
            descriptionView = (TextView)findViewById(R.id.company_description_view);
            tagView = (CompanyTagView)findViewById(R.id.tag_layout);
            followView = (TextView)findViewById(R.id.followed_view);
            followView.setOnClickListener(this);
            commentView = (TextView)findViewById(R.id.comment_counter_view);
            commentView.setOnClickListener(this);
            ratingBar = (RatingBar)findViewById(R.id.company_rating_bar_view);
            scoreView = (TextView)findViewById(R.id.company_rating_score_view);
            cityView = (TextView)findViewById(R.id.company_city_view);
        }
    }

    public final void setCommentCount(final int count) {
        // Shows the count as plain digits, e.g. 12 becomes "12".
        commentView.setText(new StringBuilder(String.valueOf(count)).toString());
    }

    /**
     * Rebinding refreshes every field except the tags, since CompanyTagView fills itself only
     * once.
     */
    public final void bind(final Company company) {
        this.company = company;
        // logo
        final ImageId logoId = company.getLogoId();
        logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView.setImageWithFallback(R.drawable.ic_default_banner, CommonUtils.getBannerImageUrl(logoId));
        // name
        nameView.setText(company.getName());
        // description
        descriptionView.setText(company.getDescription());
        // tags
        tagView.setTags(company.getTags());
        // rate
        ratingBar.setRating((float)(5 * company.getRate() * 0.01));
        // Rate is scaled by 0.01, then shown out of 5 on the bar and out of 10 in the text: a rate
        // of 75 gives 3.75 stars and the text 7.5.
        scoreView.setText(new StringBuilder(String.valueOf((float)(10 * company.getRate() * 0.01))).toString());
        // follow
        following = company.isFollowing();
        // Picks the followed icon or the follow icon as the top drawable; onClick swaps between
        // the same two.
        if (following) {
            followView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_followed_comment), null,
                    null);
        } else {
            followView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_follow_comment), null, null);

        }
        // TextUtils.isEmpty is also true for null, so a missing city hides the label instead of
        // leaving old text.
        if (TextUtils.isEmpty(company.getCity())) {
            cityView.setVisibility(View.GONE);
        } else {
            cityView.setVisibility(View.VISIBLE);
            cityView.setText(company.getCity());
        }

    }

    /**
     * Puts the follower and comment counts into the two counter labels as bare numbers, which the
     * follow click reads back.
     */
    public final void setCounter(final CompanyCounter counter) {
        followView.setText(String.valueOf(counter.getFollowers()));
        setCommentCount(counter.getComments());
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.followed_view:
                // Toggled first, so the branch below acts on the new state.
                following = !following;
                if (following) {
                    // Reads the count back from the label, which setCounter must have filled with
                    // digits, or Integer.valueOf throws NumberFormatException; e.g. "41" becomes
                    // "42".
                    followView.setText(new StringBuilder(String.valueOf(Integer.valueOf(followView.getText().toString()) + 1)).toString());
                    followView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_followed_comment), null,
                            null);
                    // Only following is animated; unfollowing just swaps the text and icon.
                    ViewAnimationHelper.animate(followView);
                } else {
                    followView.setText(new StringBuilder(String.valueOf(Integer.valueOf(followView.getText().toString()) - 1)).toString());
                    followView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_follow_comment), null,
                            null);
                }
                // The screen is already updated before this request, which carries the new state,
                // is sent.
                ApiRequestHelper.send(new FollowCompanyRequestData(company.getId(), following), new CompanyDetailTitleCallback(this));
                break;
            case R.id.comment_counter_view:
                // Casts the stored context, so a non-Activity context throws ClassCastException
                // here.
                CompanyDiscussActivity.start((Activity)context, company);
                break;
            default:
                break;
        }
    }
}
