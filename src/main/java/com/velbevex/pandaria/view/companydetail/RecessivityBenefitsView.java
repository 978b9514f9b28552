/*
 * Shows how a company's overtime votes split into frequently, sometimes and never, as three circle
 * fractions plus a text of the sometimes share, and lets the user cast, switch or withdraw a vote
 * with three buttons. bind stores the server counts and the user's vote, draws the split, and
 * through a silent applyAppraise records which bucket those counts already hold the user in.
 * onClick maps the current vote to a case, restyles the buttons, sends the new vote with
 * ApiRequestHelper and redraws through updateProgressForTransition, which adjusts the bound counts
 * using that record. bind must run before any click, since onClick reads company and myAppraise.
 */
package com.velbevex.pandaria.view.companydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.BooleanData;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.util.ViewAnimationHelper;

/**
 * Implements OnClickListener so the three vote buttons share one handler, which tells them apart
 * by view id.
 */
public class RecessivityBenefitsView extends RelativeLayout implements
        View.OnClickListener {
    /**
     * Built on first use and shared by all instances: maps OvertimeFrequencyChange ordinals to the
     * fixed case numbers 1 to 12 that updateProgressForTransition switches on.
     */
    private static int[] transitionOrdinals;
    /**
     * Built on first use and shared by all instances: maps Appraise ordinals to the case numbers
     * onClick switches on, 4 to 7 for the overtime votes.
     */
    private static int[] appraiseOrdinals;
    /**
     * Shows the sometimes share as a whole percent, or "0" when there are no votes.
     */
    private TextView percentText;
    /**
     * Each circle is given a fraction from 0 to 1, not a percent.
     */
    private OverTimeCircleView frequntlyCircle;
    private OverTimeCircleView sometimesCircle;
    private OverTimeCircleView neverCircle;
    /**
     * Set only in bind; clicks leave these counts as bound, and updateProgressForTransition adds
     * or subtracts the user's vote in its own arithmetic instead.
     */
    private long frequntlyCount;
    private long sometimesCount;
    private long neverCount;
    /**
     * Sum of the three bound counts and the base of every share, before
     * updateProgressForTransition adds or removes the user's vote.
     */
    private long totalCount;
    private DataContentView dataContentView;
    
    private TextView frequntlyButton;
    private TextView sometimesButton;
    private TextView neverButton;
    /**
     * Set by bind; supplies the id sent with every vote request.
     */
    Company company;
    /**
     * The user's current vote. applyAppraise keeps it to one of the four OT_ values, turning any
     * other value, null included, into OT_NULL.
     */
    private Appraise myAppraise;
    /**
     * Record which bucket the bound counts hold the user's vote in. They are set only by bind's
     * silent applyAppraise, so they describe the server state rather than later clicks, and
     * updateProgressForTransition uses them to know whether the counts already include the user.
     */
    private boolean nullPending;
    private boolean frequntlyPending;
    private boolean sometimesPending;
    private boolean neverPending;
    
    /**
     * True until the first button click; while it is true, updateButtons marks a choice without
     * playing the animation, so bind restyles without animating.
     */
    private boolean initialUpdate = true;

    /**
     * All three constructors go through init, so a view built in code or from XML gets the same
     * children and listeners.
     */
    public RecessivityBenefitsView(Context context) {
        super(context);
        init(context);
    }

    public RecessivityBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecessivityBenefitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Restyles the three vote buttons for one selection: 0 resets all to the unselected +1 look,
     * and a button's id gives that button a check mark and its own drawable while the other two go
     * back to +1. Any other id leaves the buttons as they are. The animation plays only once
     * initialUpdate is false.
     */
    private void updateButtons(int id) {

        switch (id) {
        // No vote: all three buttons show +1 on the common drawable.
        case 0:
            this.frequntlyButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.frequntlyButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.frequntlyButton.setText("+1");
            this.sometimesButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.sometimesButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.sometimesButton.setText("+1");
            this.neverButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.neverButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.neverButton.setText("+1");
            break;
        // Frequently selected: the full bright drawable and black text, with sometimes and never
        // reset.
        case R.id.recessivity_benefits_frequntly_button:
            this.frequntlyButton
                    .setBackgroundResource(R.drawable.circle_button_common_full_bright);
            this.frequntlyButton.setTextColor(this.getResources().getColor(
                    R.color.common_black));
            this.frequntlyButton.setText("√");
            if (!initialUpdate)
            {
                ViewAnimationHelper.animate(frequntlyButton);
            }
            this.sometimesButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.sometimesButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.sometimesButton.setText("+1");
            this.neverButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.neverButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.neverButton.setText("+1");
            break;
        // Sometimes selected: the half bright drawable, with frequently and never reset.
        case R.id.recessivity_benefits_sometimes_button:
            this.sometimesButton
                    .setBackgroundResource(R.drawable.circle_button_common_half_bright);
            this.sometimesButton.setTextColor(this.getResources().getColor(
                    R.color.common_black));
            this.sometimesButton.setText("√");
            if (!initialUpdate)
            {
                ViewAnimationHelper.animate(sometimesButton);
            }
            this.frequntlyButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.frequntlyButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.frequntlyButton.setText("+1");
            this.neverButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.neverButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.neverButton.setText("+1");
            break;
        // Never selected: the dim drawable, with frequently and sometimes reset.
        case R.id.recessivity_benefits_never_button:
            this.neverButton
                    .setBackgroundResource(R.drawable.circle_button_common_dim);
            this.neverButton.setTextColor(this.getResources().getColor(
                    R.color.common_black));
            this.neverButton.setText("√");
            if (!initialUpdate)
            {
                ViewAnimationHelper.animate(neverButton);
            }
            this.frequntlyButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.frequntlyButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.frequntlyButton.setText("+1");
            this.sometimesButton
                    .setBackgroundResource(R.drawable.circle_button_common);
            this.sometimesButton.setTextColor(this.getResources().getColor(
                    R.color.common_bright));
            this.sometimesButton.setText("+1");
            break;
        }

    }

    /**
     * In a layout preview only a background colour is set and none of the child fields are
     * assigned; at run time the layout is inflated into this view and its children are looked up
     * by id.
     */
    private void init(Context context) {
        if (this.isInEditMode()) {
            this.setBackgroundColor(getResources().getColor(
                    R.color.salary_progressbar_enable_bg));
        } else {
            // Inflating with this view as root attaches the layout's children directly to it,
            // which is why the findViewById calls below can find them.
            LayoutInflater.from(context).inflate(
                    R.layout.massage_recessivity_benefits, this);
            // The discuss view gets its own listener, built from this view and the context.
            this.findViewById(R.id.massage_recessivity_benefits_discuss)
                    .setOnClickListener(
                            new RecessivityBenefitsDiscussClickListener(
                                    this, context));
            this.percentText = (TextView) this
                    .findViewById(R.id.recessivity_benefits_percent);
            this.frequntlyCircle = (OverTimeCircleView) this
                    .findViewById(R.id.recessivity_benefits_bar_frequntly);
            this.sometimesCircle = (OverTimeCircleView) this
                    .findViewById(R.id.recessivity_benefits_bar_sometimes);
            this.neverCircle = (OverTimeCircleView) this
                    .findViewById(R.id.recessivity_benefits_bar_never);
            this.dataContentView = (DataContentView) this
                    .findViewById(R.id.recessivity_benefits_data_content);
            this.frequntlyButton = (TextView) this
                    .findViewById(R.id.recessivity_benefits_frequntly_button);
            this.sometimesButton = (TextView) this
                    .findViewById(R.id.recessivity_benefits_sometimes_button);
            this.neverButton = (TextView) this
                    .findViewById(R.id.recessivity_benefits_never_button);
            // All three buttons share this view as listener; onClick switches on the view id.
            this.frequntlyButton.setOnClickListener(this);
            this.sometimesButton.setOnClickListener(this);
            this.neverButton.setOnClickListener(this);
        }
    }

    
    /**
     * Makes appraise the user's vote and restyles the buttons to match. silent is true only when
     * called from bind, and then the pending flag for that vote is also set, so later transitions
     * know where the server counts already place the user. Clicks pass false and leave the flags
     * as bind set them.
     */
    private void applyAppraise(Appraise appraise, boolean silent) {
        // 更新点评
        myAppraise = appraise;
        // 更新按钮
        if (Appraise.OT_FREQUNTLY == appraise) {
            this.updateButtons(R.id.recessivity_benefits_frequntly_button);
            if (silent)
            {
                this.frequntlyPending = true;
            }
        } else if (Appraise.OT_NEVER == appraise) {
            this.updateButtons(R.id.recessivity_benefits_never_button);
            if (silent)
            {
                this.neverPending = true;
            }
        } else if (Appraise.OT_SOMETIMES == appraise) {
            this.updateButtons(R.id.recessivity_benefits_sometimes_button);
            if (silent)
            {
                this.sometimesPending = true;
            }
        } else if (Appraise.OT_NULL == appraise) {
            this.updateButtons(0);
            // 维持新值
            myAppraise = Appraise.OT_NULL;
            if (silent)
            {
                this.nullPending = true;
            }
        } else {
            if (silent)
            {
                this.nullPending = true;
            }
            this.updateButtons(0);
            // 维持新值
            myAppraise = Appraise.OT_NULL;
        }
        
    }
    
    /**
     * Redraws the split after a click from the bound counts. For the given change, the pending
     * flag tells where the user's vote already sits: with nullPending the user is counted nowhere,
     * so a new vote adds one to its bucket and to the total; otherwise the old bucket loses one
     * and the new one gains one, or bucket and total each lose one when the vote is withdrawn.
     * Only the frequently and sometimes shares are computed per case; never is the remainder.
     */
    private void updateProgressForTransition(OvertimeFrequencyChange change)
    {
        // Fractions from 0 to 1. A change whose map entry is 0 reaches default and leaves both at
        // 0, so never then computes to the whole.
        float frequntlyPercent = 0;
        float sometimesPercent = 0;
        float neverPercent = 0;
        // The total after the change: the bound counts, less a bound vote, plus the new vote. With
        // no votes left, the circles and text go back to the empty state bind shows.
        if (this.totalCount - (this.nullPending ? 0 : 1) + (Appraise.OT_NULL == this.myAppraise ? 0 : 1) != 0) {
            // The switch is on the case number from getTransitionOrdinalMap, not the raw ordinal,
            // so reordering the enum does not change which case runs.
            switch (getTransitionOrdinalMap()[change.ordinal()]) {
            case 1: // NULL_TO_FREEQ
                // The user was not in the bound counts, so frequently and the total each gain one.
                // From 2 frequently, 1 sometimes and 1 never: frequently 3*100/5 = 60, giving 0.6;
                // sometimes 100/5 = 20, giving 0.2; never is 0.2. The break skips the remaining
                // flag checks.
                if (this.nullPending)
                {
                    frequntlyPercent = (float)((frequntlyCount + 1) * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float)(sometimesCount * 100 / (this.totalCount + 1) * 0.01);
                    break;
                }
                // The bound counts already hold the user as frequently, so they are shown as
                // bound.
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float)(frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)(sometimesCount * 100 / this.totalCount * 0.01);
                }
                // The user moves from sometimes to frequently: one bucket gains what the other
                // loses and the total stays.
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float)((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                // Frequently gains one and sometimes stays, so the never share, taken as the
                // remainder, falls by one vote.
                if (this.neverPending)
                {
                    frequntlyPercent = (float)((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)(sometimesCount * 100 / this.totalCount * 0.01);                    
                }
                break;
            // Same pattern with sometimes as the target bucket.
            case 2: // NULL_TO_SOMETIME
                if (this.nullPending)
                {
                    frequntlyPercent = (float)(frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float)((sometimesCount + 1) * 100 / (this.totalCount + 1) * 0.01);                    
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float)((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float)(frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)(sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float)(frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float)((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }
                break;
            // The new vote lands in never, which has no term of its own. With nullPending only the
            // total grows: from 2, 1, 1, frequently 200/5 = 40 and sometimes 100/5 = 20 give 0.4
            // and 0.2, leaving never at 0.4.
            case 3: // NULL_TO_NEVER
                if (this.nullPending) {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100
                            / (this.totalCount + 1) * 0.01);                    
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                break;
            // Because clicks never change the bound counts, each case's arithmetic depends only on
            // the pending flag and the target vote, not on the source in the name; this case
            // matches NULL_TO_SOMETIME and NEVER_TO_SOMETIME line for line.
            case 4: // FREEQ_TO_SOMETIME
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / (this.totalCount + 1) * 0.01);                    
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }
                break;
            // Same arithmetic as NULL_TO_NEVER: only the bound flag and the target, never, matter.
            case 5: // FREEQ_TO_NEVER
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100  / (this.totalCount + 1) * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }                
                break;
            // Withdrawing a vote. With nullPending the bound counts already leave the user out, so
            // they are shown as bound; with any other flag the user's bucket and the total each
            // lose one.
            case 6: // FREEQ_TO_NULL
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    // From 2, 1, 1 bound with frequntlyPending: frequently 100/3 = 33 and
                    // sometimes 100/3 = 33 give 0.33 each, and never rounds to 0.34. When
                    // totalCount - 1 would be 0, the guard above has already chosen the empty
                    // state.
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }                
                break;
            // Same arithmetic as NULL_TO_FREEQ.
            case 7: // SOMETIME_TO_FRRRQ
                if (this.nullPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount + 1) * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                break;
            // Same arithmetic as NULL_TO_NEVER and FREEQ_TO_NEVER.
            case 8: // SOMETIME_TO_NEVER
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount + 1) * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                break;
            // Same arithmetic as FREEQ_TO_NULL.
            case 9: // SOMETIME_TO_NULL
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }                
                break;
            // Same arithmetic as NULL_TO_FREEQ and SOMETIME_TO_FRRRQ.
            case 10: // NEVER_TO_FREEQ
                if (this.nullPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount + 1) * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount + 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                break;
            // Same arithmetic as NULL_TO_SOMETIME and FREEQ_TO_SOMETIME.
            case 11: // NEVER_TO_SOMETIME
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount + 1) * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / (this.totalCount + 1) * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) ((sometimesCount + 1) * 100 / this.totalCount * 0.01);
                }                
                break;
            // Same arithmetic as FREEQ_TO_NULL and SOMETIME_TO_NULL.
            case 12: // NEVER_TO_NULL
                if (this.nullPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / this.totalCount * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / this.totalCount * 0.01);
                    break;
                }
                if (this.frequntlyPending)
                {
                    frequntlyPercent = (float) ((frequntlyCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.sometimesPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) ((sometimesCount - 1) * 100 / (this.totalCount - 1) * 0.01);
                }
                if (this.neverPending)
                {
                    frequntlyPercent = (float) (frequntlyCount * 100 / (this.totalCount - 1) * 0.01);
                    sometimesPercent = (float) (sometimesCount * 100 / (this.totalCount - 1) * 0.01);
                }
                break;
            default:
                break;
            }
            

            /**
             * 修正精度问题
             */
            neverPercent = (float) (Math.round((1 - sometimesPercent - frequntlyPercent) * 100) * 0.01);

            // Only the sometimes share is written as text, cut to a whole number by the int cast
            // rather than rounded.
            this.percentText.setText((int) (sometimesPercent * 100) + "%");

            // Each circle gets its fraction together with its own string resource id.
            this.frequntlyCircle.setProgress(frequntlyPercent,
                    R.string.over_time_appraise_frequently);
            this.sometimesCircle.setProgress(sometimesPercent,
                    R.string.over_time_appraise_sometimes);
            this.neverCircle.setProgress(neverPercent,
                    R.string.over_time_appraise_never);
        } else {
            // The same empty state bind shows when there are no votes.
            this.percentText.setText("0");
            this.frequntlyCircle.setProgress(0,
                    R.string.over_time_appraise_frequently);
            this.sometimesCircle.setProgress(0,
                    R.string.over_time_appraise_sometimes);
            this.neverCircle.setProgress(0, R.string.over_time_appraise_never);
        }
    }

    /**
     * Builds the table once and caches it in the static field; later calls return that same array.
     * Each assignment is wrapped so that a constant absent from OvertimeFrequencyChange at run
     * time leaves its entry at 0, which updateProgressForTransition sends to its default case.
     */
    private static int[] getTransitionOrdinalMap() {
        int[] map = RecessivityBenefitsView.transitionOrdinals;
        if (map == null) {
            map = new int[OvertimeFrequencyChange.values().length];
            try {
                map[OvertimeFrequencyChange.FREEQ_TO_NEVER.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.FREEQ_TO_NULL.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.FREEQ_TO_SOMETIME.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NEVER_TO_FREEQ.ordinal()] = 10;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NEVER_TO_NULL.ordinal()] = 12;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NEVER_TO_SOMETIME.ordinal()] = 11;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NULL_TO_FREEQ.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NULL_TO_NEVER.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.NULL_TO_SOMETIME.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.SOMETIME_TO_FRRRQ.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.SOMETIME_TO_NEVER.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                map[OvertimeFrequencyChange.SOMETIME_TO_NULL.ordinal()] = 9;
            } catch (NoSuchFieldError ignored) {
            }
            RecessivityBenefitsView.transitionOrdinals = map;
        }
        return map;
    }
    
    /**
     * Same build-once, cached scheme for Appraise. onClick acts only on 4 to 7, the overtime
     * values; the salary values map to 1 to 3 and, like any entry left at 0, fall to its default,
     * so a click then does nothing.
     */
    private static int[] getAppraiseOrdinalMap() {
        int[] map = RecessivityBenefitsView.appraiseOrdinals;
        if (map == null) {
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
            RecessivityBenefitsView.appraiseOrdinals = map;
        }
        return map;
    }

    /**
     * Loads the server counts and the user's vote into the view. Shares use long integer division
     * before scaling, so each is a whole percent: 1 frequently, 1 sometimes and 1 never give 100/3
     * = 33 for both computed shares, so 0.33 each, and never 0.34 from the rounded remainder. The
     * silent applyAppraise records the bound vote in a pending flag, and no animation plays while
     * initialUpdate is still true.
     */
    public final void bind(OverTimeAppraise overTimeAppraise,
            BooleanData want, Company company) {
        // Kept for the company id that onClick sends with each vote.
        this.company = company;
        this.frequntlyCount = overTimeAppraise.getFrequntly();
        this.sometimesCount = overTimeAppraise.getSometimes();
        this.neverCount = overTimeAppraise.getNever();

        this.totalCount = this.frequntlyCount + this.sometimesCount
                + this.neverCount;

        float frequntlyPercent = 0;
        float sometimesPercent = 0;
        float neverPercent = 0;
        // 总数为0时不做除法，避免运行时错误
        if (this.totalCount != 0) {
            // Multiplying by 100 before dividing keeps whole percents; dividing first would give 0
            // for any count smaller than the total.
            sometimesPercent = (float) (100 * this.sometimesCount / this.totalCount * 0.01);
            frequntlyPercent = (float) (100 * this.frequntlyCount / this.totalCount * 0.01);

            /**
             * 修正精度问题
             */
            neverPercent = (float) (Math.round((1 - sometimesPercent - frequntlyPercent) * 100) * 0.01);

            this.percentText.setText((int) (sometimesPercent * 100) + "%");

            this.frequntlyCircle.setProgress(frequntlyPercent,
                    R.string.over_time_appraise_frequently);
            this.sometimesCircle.setProgress(sometimesPercent,
                    R.string.over_time_appraise_sometimes);
            this.neverCircle.setProgress(neverPercent,
                    R.string.over_time_appraise_never);
        } else {
            this.percentText.setText("0");
            this.frequntlyCircle.setProgress(0,
                    R.string.over_time_appraise_frequently);
            this.sometimesCircle.setProgress(0,
                    R.string.over_time_appraise_sometimes);
            this.neverCircle.setProgress(0, R.string.over_time_appraise_never);
        }

        // Runs after the shares are drawn; it only touches the buttons, myAppraise and the pending
        // flags, not the circles.
        this.applyAppraise(overTimeAppraise.getMyAppraise(), true);
        this.dataContentView.setCountWithLabel(this.getContext(),
                want.getData(), 0);
    }

    /**
     * Each button toggles its vote: pressed while it is the current vote, it withdraws to OT_NULL;
     * otherwise it switches to its own vote. Every case keeps the same order: set myAppraise,
     * restyle the buttons, send the request with a callback named for the change, then redraw the
     * split locally. The redraw must follow the assignment, because updateProgressForTransition's
     * guard reads myAppraise.
     */
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
        case R.id.recessivity_benefits_frequntly_button:
            // Cleared before applyAppraise so the newly selected button animates.
            initialUpdate = false;
            // 更新按钮
            switch (getAppraiseOrdinalMap()[myAppraise.ordinal()])
            {
            case 7: // OT_FREQUNTLY
                // Pressing the selected button again withdraws the vote.
                myAppraise = Appraise.OT_NULL;
                this.applyAppraise(myAppraise, false);
                // The local redraw below uses only the bound counts and the flags, not anything
                // the callback receives.
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsFrequentlyToNullCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.FREEQ_TO_NULL);
                break;
            case 4: // OT_NULL_TO_FREQ
                myAppraise = Appraise.OT_FREQUNTLY;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNullToFrequentlyCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NULL_TO_FREEQ);
                break;
            case 5: // OT_NEVER_TO_FREQ
                myAppraise = Appraise.OT_FREQUNTLY;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNeverToFrequentlyCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NEVER_TO_FREEQ);
                break;
            case 6: // OT_SOMETIMES_TO_FREQ
                myAppraise = Appraise.OT_FREQUNTLY;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsSometimesToFrequentlyCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.SOMETIME_TO_FRRRQ);
                break;
            default:
                break;
            }
            break;
        // Same toggle for sometimes: case 6 withdraws, and the others switch to sometimes.
        case R.id.recessivity_benefits_sometimes_button:
            initialUpdate = false;
            switch (getAppraiseOrdinalMap()[myAppraise.ordinal()])
            {
            case 7: // OT_FREQUNTLY
                myAppraise = Appraise.OT_SOMETIMES;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsFrequentlyToSometimesCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.FREEQ_TO_SOMETIME);
                break;
            case 4: // OT_NULL
                myAppraise = Appraise.OT_SOMETIMES;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNullToSometimesCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NULL_TO_SOMETIME);
                break;
            case 5: // OT_NEVER_TO_SOMETIME
                myAppraise = Appraise.OT_SOMETIMES;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNeverToSometimesCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NEVER_TO_SOMETIME);
                break;
            case 6: // OT_SOMETIMES_TO_NULL
                myAppraise = Appraise.OT_NULL;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsSometimesToNullCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.SOMETIME_TO_NULL);
                break;
            default:
                break;
            }
            break;
        // Same toggle for never: case 5 withdraws, and the others switch to never.
        case R.id.recessivity_benefits_never_button:
            initialUpdate = false;
            switch (getAppraiseOrdinalMap()[myAppraise.ordinal()])
            {
            case 7: // OT_FREQUNTLY
                myAppraise = Appraise.OT_NEVER;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsFrequentlyToNeverCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.FREEQ_TO_NEVER);
                break;
            case 4: // OT_NULL
                myAppraise = Appraise.OT_NEVER;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNullToNeverCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NULL_TO_NEVER);
                break;
            case 5: // OT_NEVER_TO_NULL
                myAppraise = Appraise.OT_NULL;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsNeverToNullCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.NEVER_TO_NULL);
                break;
            case 6: // OT_SOMETIMES
                myAppraise = Appraise.OT_NEVER;
                this.applyAppraise(myAppraise, false);
                ApiRequestHelper.send(new AppraiseCompanyRequestData(company.getId(),
                        myAppraise), new RecessivityBenefitsSometimesToNeverCallback(this));
                updateProgressForTransition(OvertimeFrequencyChange.SOMETIME_TO_NEVER);
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
        

    }
}
