/*
 * Shows a salary discussion message with a higher bar and a lower bar, a like toggle and a reply
 * count, and lets the user change their own salary appraisal. The constructor records the message
 * and the user's opening appraisal. initView fixes the opening counts and the state flags that
 * every later calculation starts from. A tap on either vote button moves the current appraisal,
 * sends it to the server, and then calls updateAppraise, which recomputes the bars from the
 * opening counts and opening state rather than from the previous tap. The resulting counts and the
 * new appraisal then go to the appraise listener, and likes are toggled locally before their
 * request is sent.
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
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageRequestData;
import com.velbevex.pandaria.util.ViewAnimationHelper;
import com.velbevex.pandaria.view.companydetail.SalaryProgressBarView;

public class SalaryDiscussDetailHeaderView extends RelativeLayout
        implements View.OnClickListener {

    /**
     * Static caches that map ordinals of AppraiseLevelTransition and Appraise to the case numbers
     * the switches below use. changeMap and appraiseMap fill them on first use.
     */
    private static int[] changeOrdinalMap;
    private static int[] appraiseOrdinalMap;

    private SalaryAppraiseMessage message;

    private CompanyId companyId;
    private Appraise appraise;

    /**
     * Flags for the appraisal the view was opened with. They are set only in initView and no tap
     * changes them, so updateAppraise measures every change against the opening vote. At most one
     * of them is true.
     */
    private boolean nullState;
    private boolean higherState;
    private boolean lowerState;
    TextView percentView;
    private SalaryProgressBarView higherBar;
    private SalaryProgressBarView lowerBar;
    private TextView higherButton;
    private TextView lowerButton;
    private TextView likeCountView;
    private TextView replyCountView;
    private RelativeLayout likeButton;
    private boolean liked;

    /**
     * Share of higher votes after the latest tap, truncated to whole percent; lowerRatio is its
     * rounded complement.
     */
    private float higherRatio;
    private float lowerRatio;

    /**
     * Counts read from the message when the view opens. Like the state flags, no tap changes them.
     */
    private long higherCount;
    private long lowerCount;
    /**
     * Counts after the latest tap, which are handed to the appraise listener. When the message has
     * an appraisal they start equal to the opening counts.
     */
    private long selectedHigher;
    private long selectedLower;
    private long totalCount;
    private int likeCount;

    /**
     * Stays true until the first vote tap. This keeps setHigherButton and setLowerButton from
     * animating while initView applies the opening selection.
     */
    private boolean initialLoad = true;

    private SalaryHeaderLikeListener likeListener;
    private SalaryAppraiseListener appraiseListener;

    public SalaryDiscussDetailHeaderView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SalaryDiscussDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * This is the only constructor that supplies message, which initView reads outside edit mode.
     * A null appraise is treated as no vote.
     */
    public SalaryDiscussDetailHeaderView(Context context,
            SalaryAppraiseMessage message, Appraise appraise) {
        super(context);
        this.message = message;
        this.companyId = message.getCompanyId();
        this.appraise = appraise;
        initView(context);
    }

    private void setSelectedCounts(long higher, long lower) {
        this.selectedHigher = higher;
        this.selectedLower = lower;
    }

    private void initView(Context context) {
        if (isInEditMode()) {
            setBackgroundResource(R.color.gray_bg);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.header_salary_discuss_detail,
                this);
        this.percentView = (TextView) findViewById(R.id.tv_percent);
        this.higherBar = (SalaryProgressBarView) findViewById(R.id.pb_higher);
        this.lowerBar = (SalaryProgressBarView) findViewById(R.id.pb_lower);
        this.higherButton = (TextView) findViewById(R.id.tv_higher);
        this.lowerButton = (TextView) findViewById(R.id.tv_lower);

        this.higherButton.setOnClickListener(this);
        this.lowerButton.setOnClickListener(this);

        // Paints the buttons for the opening vote. With a null appraise the buttons keep their
        // look from the layout, and appraise becomes SALARY_NULL so that the ordinal lookup in
        // onClick always has a value.
        if (this.appraise != null) {
            if (Appraise.SALARY_HIGHER.equals(this.appraise)) {
                setHigherButton(true);
                setLowerButton(false);
                this.nullState = false;
                this.higherState = true;
            } else if (Appraise.SALARY_LOWER.equals(this.appraise)) {
                setHigherButton(false);
                setLowerButton(true);
                this.nullState = false;
                this.lowerState = true;
            } else if (Appraise.SALARY_NULL.equals(this.appraise)) {
                setHigherButton(false);
                setLowerButton(false);
                this.nullState = true;
            }
        } else {
            this.nullState = true;
            this.appraise = Appraise.SALARY_NULL;
        }

        // If the message has no appraisal, all counts stay 0 and the bars and percent keep their
        // layout values.
        SalaryAppraise salaryAppraise = this.message.getAppraisable();
        if (salaryAppraise != null) {
            this.higherCount = salaryAppraise.getHigher();
            this.lowerCount = salaryAppraise.getLower();
            this.selectedHigher = higherCount;
            this.selectedLower = lowerCount;
            this.totalCount = this.higherCount + this.lowerCount;
            // Skipped when nobody has voted, so the division never sees a zero total.
            if (this.totalCount != 0) {
                // Integer division truncates to whole percent before scaling. Example: 2 higher of
                // 3 gives 200 / 3 = 66, so higher is 0.66, lower rounds (1 - 0.66) * 100 to 34,
                // and the label reads 66%.
                float higher = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                float lower = (float) ((double) Math.round((1f - higher) * 100) * 0.01);
                this.higherBar.setProgress(higher);
                this.lowerBar.setProgress(lower);
                this.percentView
                        .setText((int) (higher * 100) + "%");
            }

        }

        TextView companyView = (TextView) findViewById(R.id.companyName);
        companyView.setText(this.message.getCompanyName());

        this.likeButton = (RelativeLayout) findViewById(R.id.rl_like);
        likeButton.setOnClickListener(this);
        this.likeCountView = (TextView) findViewById(R.id.tv_like);
        this.likeCount = this.message.getMessageCounter().getLikers();
        this.likeCountView.setText("" + likeCount);
        this.likeCountView.setOnClickListener(this);
        if (this.message.isLiked()) {
            this.liked = true;
        } else {
            this.liked = false;
        }
        // With needAnimation false only the icon is set, so the shown count stays the server's
        // value.
        updateLikeState(this.liked, false);

        this.replyCountView = (TextView) findViewById(R.id.tv_reply);
        // getString substitutes the reply count, and String.format receives no further arguments.
        this.replyCountView.setText(String.format(context
                .getString(R.string.format_reply_count,
                this.message.getMessageCounter().getReplies())));
    }

    // Recomputes the higher/lower share relative to the appraisal state the view was opened with.
    private void updateAppraise(AppraiseLevelTransition status) {
        // The total after the change: the opening counts, less the opening vote, plus the new one.
        // With no votes left nothing is divided: the bars are left as they were, and the selected
        // counts become 0.
        if (this.totalCount - (this.nullState ? 0 : 1) + (Appraise.SALARY_NULL == this.appraise ? 0 : 1) == 0) {
            // Example: opened with only this user's higher vote (total 1) and tapped back to none
            // gives 1 - 1 + 0 = 0. onClick assigns the new appraise before calling here, so the
            // check already sees the target vote.
            setSelectedCounts(0, 0);
            return;
        }
        // Within each case the opening state picks the formula, and the result depends only on
        // where the vote ends. Cases 1 and 3 (ending higher) give the same results, as do 2 and 4
        // (ending lower) and 5 and 6 (ending with none). In every branch the divisor equals the
        // total checked above, so no branch divides by zero.
        switch (changeMap()[status.ordinal()]) {
            case 1:
                if (this.nullState) {
                    // Example: opened with no vote on 2 higher and 1 lower, then tapped higher: (3
                    // * 100) / 4 = 75, so the ratio is 0.75 and the counts become 3 and 1.
                    this.higherRatio = (float) ((double) (((this.higherCount + 1) * 100) / (this.totalCount + 1)) * 0.01);
                    setSelectedCounts(this.higherCount + 1, this.totalCount - this.higherCount);
                } else if (this.higherState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);

                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) (((this.higherCount + 1) * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount + 1, this.totalCount - this.higherCount - 1);
                }
                break;
            case 2:
                if (this.nullState) {
                    this.higherRatio = (float) ((double) (this.higherCount * 100 / (this.totalCount + 1)) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount + 1 - this.higherCount);
                } else if (this.higherState) {
                    // Example: opened higher on 3 higher and 1 lower, then moved to lower: (2 *
                    // 100) / 4 = 50, so the ratio is 0.5 and the counts become 2 and 2.
                    this.higherRatio = (float) ((double) (((this.higherCount - 1) * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount - 1, this.totalCount - this.higherCount + 1);
                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);
                }
                break;
            case 3:
                if (this.nullState) {
                    this.higherRatio = (float) ((double) (((this.higherCount + 1) * 100) / (this.totalCount + 1)) * 0.01);
                    setSelectedCounts(this.higherCount + 1, this.totalCount - this.higherCount);
                } else if (this.higherState) {
                    this.higherRatio = (float) ((double) (this.higherCount * 100 / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);
                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) (((this.higherCount + 1) * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount + 1, this.totalCount - this.higherCount - 1);
                }
                break;
            case 4:
                if (this.nullState) {
                    this.higherRatio = (float) ((double) (this.higherCount * 100 / (this.totalCount + 1)) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount + 1);
                } else if (this.higherState) {
                    this.higherRatio = (float) ((double) (((this.higherCount - 1) * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount - 1, this.totalCount - this.higherCount + 1);
                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);
                }
                break;
            case 5:
                if (this.nullState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);
                } else if (this.higherState) {
                    // Example: opened higher on 3 higher and 1 lower, then cleared to no vote: (2
                    // * 100) / 3 = 66, so the ratio is 0.66 and the counts become 2 and 1.
                    this.higherRatio = (float) ((double) (((this.higherCount - 1) * 100) / (this.totalCount - 1)) * 0.01);
                    setSelectedCounts(this.higherCount - 1, this.totalCount - this.higherCount);
                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / (this.totalCount - 1)) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount - 1);
                }
                break;
            case 6:
                if (this.nullState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / this.totalCount) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount);
                } else if (this.higherState) {
                    this.higherRatio = (float) ((double) (((this.higherCount - 1) * 100) / (this.totalCount - 1)) * 0.01);
                    setSelectedCounts(this.higherCount - 1, this.totalCount - this.higherCount);
                } else if (this.lowerState) {
                    this.higherRatio = (float) ((double) ((this.higherCount * 100) / (this.totalCount - 1)) * 0.01);
                    setSelectedCounts(this.higherCount, this.totalCount - this.higherCount - 1);
                }
                break;
        }
        // The lower share is the complement rounded to whole percent. With 0.75 higher the lower
        // bar gets 0.25, so the two bars add up to 1.
        this.lowerRatio = (float) ((double) Math.round((1F - this.higherRatio) * 100) * 0.01);
        this.higherBar.setProgress(this.higherRatio);
        this.lowerBar.setProgress(this.lowerRatio);
        this.percentView.setText((int) (this.higherRatio * 100) + "%");
    }

    /**
     * When selected the button gets the blue background, white text and a mark glyph, and it
     * animates only after the first tap. When unselected it gets the neutral background, dark text
     * and the text +1.
     */
    private void setHigherButton(boolean selected) {
        if (selected) {
            this.higherButton
                    .setBackgroundResource(R.drawable.btn_agree_blue);
            this.higherButton.setTextColor(getResources().getColor(
                    R.color.white));
            this.higherButton.setText("\u221A");
            if (!initialLoad) {
                ViewAnimationHelper.animate(this.higherButton);
            }
        } else {
            this.higherButton.setText("+1");
            this.higherButton
                    .setBackgroundResource(R.drawable.tab_nature);
            this.higherButton.setTextColor(getResources().getColor(
                    R.color.shallow_black));
        }
    }

    /**
     * Mirrors setHigherButton for the lower vote, using the purple background.
     */
    private void setLowerButton(boolean selected) {
        if (selected) {
            this.lowerButton
                    .setBackgroundResource(R.drawable.btn_agree_purple);
            this.lowerButton.setTextColor(getResources().getColor(
                    R.color.white));
            this.lowerButton.setText("\u221A");
            if (!initialLoad) {
                ViewAnimationHelper.animate(this.lowerButton);
            }
        } else {
            this.lowerButton
                    .setBackgroundResource(R.drawable.tab_nature);
            this.lowerButton.setTextColor(getResources().getColor(
                    R.color.shallow_black));
            this.lowerButton.setText("+1");
        }
    }

    /**
     * The icon always follows isLiked. With needAnimation the local count moves by one and is
     * redrawn, and only liking animates. Example: with 5 likes, a tap to like shows 6, and a
     * second tap shows 5.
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
            this.likeCountView
                    .setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(
                                    R.drawable.ic_msg_like_off),
                            null, null, null);
            if (needAnimation) {
                this.likeCount--;
                this.likeCountView.setText(this.likeCount + "");
            }
        }
    }

    public final void setReplyCount(int replyCount) {
        this.replyCountView.setText(String.format(getResources().getString(
                R.string.format_reply_count, replyCount)));
    }

    public final void setLikeListener(SalaryHeaderLikeListener likeVoteListener) {
        this.likeListener = likeVoteListener;
    }

    public final void setAppraiseListener(SalaryAppraiseListener listener) {
        this.appraiseListener = listener;
    }

    // Listeners
    @Override
    public void onClick(View view) {
        SalaryAppraise appraise;
        switch (view.getId()) {
            case R.id.rl_like:
            case R.id.tv_like:
                // The icon and count change before the request is sent, and the like listener
                // receives the count that has already been adjusted.
                this.liked = !this.liked;
                updateLikeState(this.liked, true);
                ApiRequestHelper
                .send(new LikeMessageRequestData(this.message.getMessageId(),
                                this.liked),
                        new SalaryHeaderLikeHandler(this));
                if (this.likeListener != null) {
                    this.likeListener.onValueChanged(this.liked, this.likeCount);
                }
                break;
            case R.id.tv_higher:
                // Cleared before the buttons change, so the newly selected button animates.
                this.initialLoad = false;
                // Higher works as a toggle. From higher (2) it clears to none, and from none (1)
                // or lower (3) it selects higher. Other appraisals (the OT_ values, 4 to 7) fall
                // to default and change nothing.
                switch (appraiseMap()[this.appraise.ordinal()]) {
                    case 2:
                        this.appraise = Appraise.SALARY_NULL;
                        setHigherButton(false);
                        setLowerButton(false);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderHigherToNullHandler(this));
                        // This call must follow the appraise assignment above, because the check
                        // in updateAppraise reads the new value.
                        updateAppraise(AppraiseLevelTransition.HIGHER_TO_NULL);
                        break;
                    case 1:
                        this.appraise = Appraise.SALARY_HIGHER;
                        setHigherButton(true);
                        setLowerButton(false);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderNullToHigherHandler(this));
                        updateAppraise(AppraiseLevelTransition.NULL_TO_HIGHER);
                        break;
                    case 3:
                        this.appraise = Appraise.SALARY_HIGHER;
                        setHigherButton(true);
                        setLowerButton(false);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderLowerToHigherHandler(this));
                        updateAppraise(AppraiseLevelTransition.LOWER_TO_HIGHER);
                        break;
                    default:
                        break;
                }
                // Runs even when the switch hit default. In that case the counts from the previous
                // tap, or the opening counts, are reported again. The counts are narrowed to int
                // for SalaryAppraise.
                if (this.appraiseListener != null) {
                    appraise = new SalaryAppraise((int) this.selectedHigher,
                            (int) this.selectedLower);
                    appraise.setMyAppraise(this.appraise);
                    this.appraiseListener.onAppraise(appraise);
                }
                break;
            case R.id.tv_lower:
                this.initialLoad = false;
                // Lower mirrors higher: from higher it moves to lower, from none it selects lower,
                // and from lower it clears to none.
                switch (appraiseMap()[this.appraise.ordinal()]) {
                    case 2:
                        this.appraise = Appraise.SALARY_LOWER;
                        setHigherButton(false);
                        setLowerButton(true);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderHigherToLowerHandler(this));
                        updateAppraise(AppraiseLevelTransition.HIGHER_TO_LOWER);
                        break;
                    case 1:
                        this.appraise = Appraise.SALARY_LOWER;
                        setHigherButton(false);
                        setLowerButton(true);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderNullToLowerHandler(this));
                        updateAppraise(AppraiseLevelTransition.NULL_TO_LOWER);
                        break;
                    case 3:
                        this.appraise = Appraise.SALARY_NULL;
                        setHigherButton(false);
                        setLowerButton(false);
                        ApiRequestHelper
                        .send(new AppraiseCompanyRequestData(this.companyId,
                                        this.appraise),
                                new SalaryHeaderLowerToNullHandler(this));
                        updateAppraise(AppraiseLevelTransition.LOWER_TO_NULL);
                        break;
                    default:
                        break;
                }

                // As with the higher button, the listener is told the result even when nothing
                // changed.
                if (this.appraiseListener != null) {
                    appraise = new SalaryAppraise((int) this.selectedHigher,
                            (int) this.selectedLower);
                    appraise.setMyAppraise(this.appraise);
                    this.appraiseListener.onAppraise(appraise);
                }
                break;
            default:
                break;
        }
    }

    // Lazily built lookup tables for switching on enum ordinals.

    private static int[] changeMap() {
        // Returns the cached table when there is one. Otherwise it builds a table that maps
        // NULL_TO_HIGHER to 1, NULL_TO_LOWER to 2, LOWER_TO_HIGHER to 3, HIGHER_TO_LOWER to 4,
        // LOWER_TO_NULL to 5 and HIGHER_TO_NULL to 6, the case numbers that updateAppraise
        // switches on.
        int[] map = changeOrdinalMap;
        if (map != null) {
            return map;
        }

        map = new int[AppraiseLevelTransition.values().length];

        // Each store is wrapped in a catch for NoSuchFieldError, so a constant that is absent at
        // run time leaves its slot at 0, which matches no case.
        try {
            map[AppraiseLevelTransition.HIGHER_TO_LOWER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppraiseLevelTransition.HIGHER_TO_NULL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppraiseLevelTransition.LOWER_TO_HIGHER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppraiseLevelTransition.LOWER_TO_NULL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppraiseLevelTransition.NULL_TO_HIGHER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AppraiseLevelTransition.NULL_TO_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        changeOrdinalMap = map;

        return changeOrdinalMap;

    }

    /**
     * Uses the same lazy pattern for Appraise: SALARY_NULL is 1, SALARY_HIGHER is 2, SALARY_LOWER
     * is 3, and the OT_ values are 4 to 7, which no switch in onClick handles.
     */
    private static int[] appraiseMap() {
        int[] map = appraiseOrdinalMap;

        if (map != null) {
            return map;
        }

        map = new int[Appraise.values().length];

        try {
            map[Appraise.OT_FREQUNTLY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            map[Appraise.OT_NEVER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            map[Appraise.OT_NULL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            map[Appraise.OT_SOMETIMES.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            map[Appraise.SALARY_HIGHER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Appraise.SALARY_LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {

        }
        try {
            map[Appraise.SALARY_NULL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {

        }
        appraiseOrdinalMap = map;
        return appraiseOrdinalMap;
    }

}
