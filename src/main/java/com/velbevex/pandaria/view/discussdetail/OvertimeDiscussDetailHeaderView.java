/*
 * Shows a company's three-way overtime poll (frequently, sometimes, never) as percentage circles,
 * the user's own vote as three toggle buttons, and the message's company name, like count and
 * reply count. It also lets the user like the message or change their vote. initView reads every
 * count from the message once and records the starting vote, which later recomputation treats as
 * already part of the loaded counts. A click updates the buttons or like icon at once, sends a
 * request through ApiRequestHelper, recomputes the shares from the loaded counts plus the new
 * vote, and then tells the optional listeners. setReplyCount relies on the reply text view that
 * initView looks up.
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
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageRequestData;
import com.velbevex.pandaria.util.ViewAnimationHelper;
import com.velbevex.pandaria.view.companydetail.OverTimeCircleView;

/**
 * Registers itself as the click listener of the three vote buttons, the like layout and the like
 * count text, so a single onClick tells the sources apart by view id.
 */
public class OvertimeDiscussDetailHeaderView extends RelativeLayout implements View.OnClickListener {

    /**
     * Source of the poll counts, company id and name, like and reply counters, liked flag and
     * message id; initView reads it, so it must be assigned before initView runs, as the
     * three-argument constructor does.
     */
    private OverTimeAppraiseMessage message;
    /**
     * The vote shown as selected; after setAppraise it holds one of OT_FREQUNTLY, OT_SOMETIMES,
     * OT_NEVER or OT_NULL, and onClick switches on it to pick the transition.
     */
    private Appraise appraise;
    /**
     * Taken from the message in initView and sent with every appraise request.
     */
    private CompanyId companyId;
    /**
     * Assigned near the end of initView; setReplyCount writes into it.
     */
    private TextView replyCountText;
    private RelativeLayout likeLayout;
    private TextView likeCountText;
    /**
     * Like count shown next to the icon: starts from the message counter, moves by one on each
     * toggle in setLiked, and is the value passed to the like listener.
     */
    private int likers;
    /**
     * Whether the current user likes the message; onClick flips it before sending the like
     * request, so the request carries the new state.
     */
    private boolean liked;
    /**
     * Both listeners are optional; onClick checks each for null before calling it.
     */
    private OvertimeHeaderLikeListener likeChangeListener;
    private OverTimeAppraiseListener appraiseChangeListener;
    
    /**
     * Replaces the reply count shown in the header, formatting the number through the
     * format_reply_count string resource the same way initView does.
     */
    public final void setReplyCount(int replyCount) {
        replyCountText.setText(String.format(getResources().getString(R.string.format_reply_count,replyCount)));
        
    }
    
    /**
     * The listener receives the new liked state and the updated count after each like toggle.
     */
    public final void setLikeChangeListener(OvertimeHeaderLikeListener listener){
        this.likeChangeListener = listener;
    }
    
    /**
     * The listener receives the recomputed counts and the new vote after each vote button click.
     */
    public final void setAppraiseChangeListener(OverTimeAppraiseListener listener){
        this.appraiseChangeListener = listener;
    }
    
    /**
     * The three vote buttons; setAppraiseSelection shows at most one of them as selected.
     */
    private TextView frequentlyButton;
    private TextView sometimesButton;
    private TextView neverButton;
    /**
     * Centre text of the circles; it shows the sometimes share as a whole percent, or a bare 0
     * when there are no votes.
     */
    private TextView percentText;
    
    /**
     * Each circle gets a share between 0 and 1 and a label resource through setProgress.
     */
    private OverTimeCircleView frequentlyCircle;
    private OverTimeCircleView sometimesCircle;
    private OverTimeCircleView neverCircle;
    
    /**
     * The starting vote, set by setAppraise only when it is called from initView; once initView
     * has completed, exactly one of the four flags is true and none changes on later clicks, so
     * updateTransition always adjusts from the loaded state.
     */
    private boolean nullPending;
    private boolean frequentlyPending;
    private boolean sometimesPending;
    private boolean neverPending;
    /**
     * Counts after the latest vote change, written by updateTransition through setPendingCounts
     * and read by onClick to build the OverTimeAppraise for the listener; they stay 0 until the
     * first vote click.
     */
    private long pendingSometimesCount;
    private long pendingNeverCount;
    private long pendingFrequentlyCount;
    /**
     * Loaded totals: totalCount is the sum of the three counts, and all four are set once in
     * initView and are the base for every later recomputation.
     */
    private long totalCount;
    private long frequentlyCount;
    private long sometimesCount;
    private long neverCount;

    /**
     * Stores the message and starting vote before initView, which reads both; a null or unknown
     * starting vote is shown as no vote.
     */
    public OvertimeDiscussDetailHeaderView(Context context, OverTimeAppraiseMessage message, Appraise appraise){
        super(context);
        this.message = message;
        this.appraise = appraise;
        initView(context);
    }
    
    /**
     * Layout-inflation constructor; in the layout editor initView only sets a background and
     * returns.
     */
    public OvertimeDiscussDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Same setup as the two-argument constructor, with a default style attribute.
     */
    public OvertimeDiscussDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    /**
     * Builds the header in a fixed order: inflate the layout, look up the vote views and compute
     * the starting shares, mark the starting vote, then fill in the company name, like state and
     * reply count.
     */
    private void initView(Context context){
        // In the layout editor no message exists, so only a placeholder background is drawn and no
        // views are looked up.
        if (isInEditMode()){
            setBackgroundResource(R.color.ActionBar);
            return;
        }
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.overtime_view_header, this);
        //appraise
        percentText = (TextView)findViewById(R.id.overtime_cycle_center_text);
        frequentlyCircle = (OverTimeCircleView) findViewById(R.id.overtime_cycle_frequently);
        sometimesCircle = (OverTimeCircleView) findViewById(R.id.overtime_cycle_sometimes);
        neverCircle = (OverTimeCircleView) findViewById(R.id.overtime_cycle_never);
        frequentlyButton = (TextView)findViewById(R.id.overtime_button_frequently);
        sometimesButton = (TextView)findViewById(R.id.overtime_button_sometimes);
        neverButton = (TextView)findViewById(R.id.overtime_button_never);
        
        // The three buttons share this class's onClick, which tells them apart by view id.
        frequentlyButton.setOnClickListener(this);
        sometimesButton.setOnClickListener(this);
        neverButton.setOnClickListener(this);
        
        // The user's own starting vote, if any, is treated as already part of these counts; the
        // pending flag set below records which one.
        OverTimeAppraise otAppraise = message.getAppraisable();
        frequentlyCount = otAppraise.getFrequntly();
        sometimesCount = otAppraise.getSometimes();
        neverCount = otAppraise.getNever();
        totalCount = frequentlyCount + sometimesCount + neverCount;
        // Skipping the division when no one has voted avoids dividing by zero; the else branch
        // shows empty circles.
        if (totalCount != 0){
            // 100 * count / total is long division, so each share is truncated to a whole percent
            // before scaling to 0..1; for frequently 2, sometimes 1, never 1 the total is 4,
            // sometimes gives 100 / 4 = 25 and 0.25, frequently gives 200 / 4 = 50 and 0.5.
            float someTimesPercent = (float)((100 * sometimesCount/ totalCount) * 0.01);
            float frequentlyPercent = (float)((100 * frequentlyCount/ totalCount) * 0.01);
            // Never takes the rest instead of its own quotient, rounded to hundredths, so the
            // three circles add up to 1; with the numbers above, 1 - 0.25 - 0.5 gives 0.25.
            float neverPercent = (float) ((Math.round((1 - someTimesPercent - frequentlyPercent) * 100)) * 0.01);
            // The centre shows the sometimes share as a whole percent, here 25%.
            percentText.setText(new StringBuilder().append((int)(someTimesPercent * 100)).append("%").toString());
            frequentlyCircle.setProgress(frequentlyPercent, R.string.over_time_appraise_frequently);
            sometimesCircle.setProgress(someTimesPercent, R.string.over_time_appraise_sometimes);
            neverCircle.setProgress(neverPercent, R.string.over_time_appraise_never);
        }else{
            // Without votes the centre shows a bare 0, with no percent sign.
            percentText.setText("0");
            frequentlyCircle.setProgress(0, R.string.over_time_appraise_frequently);
            sometimesCircle.setProgress(0, R.string.over_time_appraise_sometimes);
            neverCircle.setProgress(0, R.string.over_time_appraise_never);
        }
        
        // Called with noAnima true, this selects the starting button without animating it and sets
        // the pending flag for the starting vote; it runs after the counts are read and before any
        // click can reach updateTransition.
        setAppraise(appraise, true);
        
        //info
        companyId = message.getCompanyId();
        // The company name is set once here and the view is not kept in a field.
        TextView companyNameText = (TextView)findViewById(R.id.overtime_header_company_name);
        companyNameText.setText(message.getCompanyName());
        // The like layout and the like count text both toggle the like in onClick.
        likeLayout = (RelativeLayout)findViewById(R.id.overtime_header_like_layout);
        likeLayout.setOnClickListener(this);
        likeCountText = (TextView)findViewById(R.id.overtime_header_replies_count);
        // Starting like count from the message counter; setLiked changes it locally after each
        // toggle.
        likers = message.getMessageCounter().getLikers();
        likeCountText.setText(new StringBuilder().append(likers).toString());
        likeCountText.setOnClickListener(this);
        liked = message.isLiked();
        // updateCount false only sets the icon, so the count from the message is shown unchanged.
        setLiked(liked,false);
        replyCountText = (TextView)findViewById(R.id.tv_header_reply);
        // Same reply-count formatting as setReplyCount, filled from the message counter.
        replyCountText.setText(String.format(context.getString(R.string.format_reply_count, message.getMessageCounter().getReplies())));
    }
    
    // Counts reported to the appraise listener after a change
    private void setPendingCounts(long frequently, long sometimes, long never){
        // Only updateTransition calls this, after each vote click, and with zeros when no votes
        // remain.
        pendingNeverCount = never;
        pendingSometimesCount = sometimes;
        pendingFrequentlyCount = frequently;
    }
    
    /**
     * Stores the vote and updates the buttons; noAnima true comes only from initView and also
     * marks the starting vote, while clicks pass false so the buttons animate and the pending
     * flags stay as loaded.
     */
    private void setAppraise(Appraise appraise, boolean noAnima){
        this.appraise = appraise;
        // Enum constants are compared by identity, so a null appraise matches no branch and
        // reaches the final else.
        if (Appraise.OT_FREQUNTLY == appraise){
            setAppraiseSelection(R.id.overtime_button_frequently, noAnima);
            if (noAnima){
            frequentlyPending = true;
            }
        }else if(Appraise.OT_NEVER == appraise){
            setAppraiseSelection(R.id.overtime_button_never,noAnima);
            if (noAnima){
            neverPending = true;
            }
        }else if(Appraise.OT_SOMETIMES == appraise){
            setAppraiseSelection(R.id.overtime_button_sometimes, noAnima);
            if (noAnima){
            sometimesPending = true;
            }
        }else if(Appraise.OT_NULL == appraise){
            setAppraiseSelection(0, noAnima);
            this.appraise = Appraise.OT_NULL; 
            if (noAnima){
            nullPending = true;
            }
        }else{
            if (noAnima){
                nullPending = true;
            }
            setAppraiseSelection(0, noAnima);
            this.appraise = Appraise.OT_NULL;
        }
    }
    
    // type 0 clears the selection of all three buttons
    private void setAppraiseSelection(int type ,boolean noAnima){
        // type is a vote button's view id, or 0 for none; an id not handled here leaves the
        // buttons as they are.
        switch (type) {
            // 0 is what setAppraise passes for no vote, leaving all three buttons grey with +1.
            case 0:
                frequentlyButton.setBackgroundResource(R.drawable.tab_nature);
                frequentlyButton.setTextColor(getResources().getColor(R.color.Grey));
                frequentlyButton.setText("+1");
                sometimesButton.setBackgroundResource(R.drawable.tab_nature);
                sometimesButton.setTextColor(getResources().getColor(R.color.Grey));
                sometimesButton.setText("+1");
                neverButton.setBackgroundResource(R.drawable.tab_nature);
                neverButton.setTextColor(getResources().getColor(R.color.Grey));
                neverButton.setText("+1");
                break;
            case R.id.overtime_button_frequently:
                frequentlyButton.setBackgroundResource(R.drawable.btn_agree_purple);
                frequentlyButton.setTextColor(getResources().getColor(R.color.White));
                frequentlyButton.setText("\u221a");
                // The pop animation runs only for a user click; initView passes noAnima true so
                // the starting selection appears without it.
                if (!noAnima){
                ViewAnimationHelper.animate(frequentlyButton);
                }
                sometimesButton.setBackgroundResource(R.drawable.tab_nature);
                sometimesButton.setTextColor(getResources().getColor(R.color.Grey));
                sometimesButton.setText("+1");
                neverButton.setBackgroundResource(R.drawable.tab_nature);
                neverButton.setTextColor(getResources().getColor(R.color.Grey));
                neverButton.setText("+1");
                break;
            // Same pattern for never, with the red background.
            case R.id.overtime_button_never:
                neverButton.setBackgroundResource(R.drawable.btn_agree_red);
                neverButton.setTextColor(getResources().getColor(R.color.White));
                neverButton.setText("\u221a");
                if (!noAnima){
                ViewAnimationHelper.animate(neverButton);
                }
                frequentlyButton.setBackgroundResource(R.drawable.tab_nature);
                frequentlyButton.setTextColor(getResources().getColor(R.color.Grey));
                frequentlyButton.setText("+1");
                sometimesButton.setBackgroundResource(R.drawable.tab_nature);
                sometimesButton.setTextColor(getResources().getColor(R.color.Grey));
                sometimesButton.setText("+1");
                break;
            // Same pattern for sometimes, with the blue background.
            case R.id.overtime_button_sometimes:
                sometimesButton.setBackgroundResource(R.drawable.btn_agree_blue);
                sometimesButton.setTextColor(getResources().getColor(R.color.White));
                sometimesButton.setText("\u221a");
                if (!noAnima){
                ViewAnimationHelper.animate(sometimesButton);
                }
                frequentlyButton.setBackgroundResource(R.drawable.tab_nature);
                frequentlyButton.setTextColor(getResources().getColor(R.color.Grey));
                frequentlyButton.setText("+1");
                neverButton.setBackgroundResource(R.drawable.tab_nature);
                neverButton.setTextColor(getResources().getColor(R.color.Grey));
                neverButton.setText("+1");
                break;
            default:
                break;
        }
    }
    
    
    // Recomputes the shares shown in the circles after the user's own appraisal changed
    private void updateTransition(AppraiseStateTransition transition){
        // Both shares stay 0 if the transition matches no case; never then gets the whole circle
        // through the remainder below.
        float someTimesPercent = 0;
        float frequentlyPercent = 0;
        // The total after the change: the loaded counts, less a starting vote, plus the new vote.
        // With no votes left, the circles are emptied and the pending counts become 0.
        if (totalCount - (nullPending ? 0 : 1) + (Appraise.OT_NULL == appraise ? 0 : 1) != 0){
        // Only the starting vote and the destination decide the result, not the source named in
        // the transition, and repeated clicks never pile up changes because every case starts from
        // the loaded counts.
        switch (transition) {
            // Destination frequently; NULL_TO_FREEQ and NEVER_TO_FREEQ repeat these formulas.
            case SOMETIME_TO_FRRRQ:
                // No vote was loaded, so the new vote is one more: frequently gains one and the
                // divisor is totalCount + 1; with loaded 1, 1, 1 the shares become 100 * 2 / 4 =
                // 50 and 100 * 1 / 4 = 25 hundredths.
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount+1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                // Exactly one pending flag is true, so only one of these three blocks runs; a
                // starting frequently vote is treated as already counted, so the loaded counts are
                // shown as they are.
                if (frequentlyPending){
                    frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }
                // The starting vote moves from sometimes to frequently: the total stays,
                // frequently gains one and sometimes loses one, while never remains the loaded
                // never count.
                if (sometimesPending) {
                    frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                    someTimesPercent = (float) ((100 * (sometimesCount -1) / totalCount) * 0.01);
                    setPendingCounts(frequentlyCount+1, sometimesCount - 1, totalCount - frequentlyCount - sometimesCount);
                }
                // Moving from never: frequently gains one and the never count passed on is one
                // lower.
                if (neverPending) {
                    frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                    setPendingCounts(frequentlyCount+1, sometimesCount, totalCount - 1 - frequentlyCount - sometimesCount);
                }
                }
                break;
            // Destination never; NULL_TO_NEVER and FREEQ_TO_NEVER repeat these formulas.
            case SOMETIME_TO_NEVER:
                // Adding a never vote only grows the divisor to totalCount + 1 and the never count
                // by one; with loaded 1, 1, 1 both other shares become 25 hundredths and never
                // takes the remaining 0.5 below.
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount + 1 - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        // The starting frequently vote moves to never: frequently loses one, never
                        // gains one, and the total is unchanged.
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount + 1 - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount + 1 - frequentlyCount - sometimesCount);
                    }
                    // A starting never vote leaves the loaded counts as they are.
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
    
                }
                break;
            // Destination no vote: the counts lose the starting vote, if any, and the divisor
            // becomes totalCount - 1, which the guard above keeps from being zero.
            case SOMETIME_TO_NULL:
                // No vote was loaded and none is chosen, so the loaded counts come back unchanged.
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / totalCount)* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / (totalCount - 1))* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / (totalCount - 1))* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    // Worked case: loaded 1, 2, 1 with a starting sometimes vote gives a divisor
                    // of 3, shares of 100 / 3 = 33 and 100 * 1 / 3 = 33 hundredths, never taking
                    // about 0.34 below, and pending counts 1, 1, 1.
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / (totalCount - 1)) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / (totalCount - 1)) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - 1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_FRRRQ.
            case NULL_TO_FREEQ:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount + 1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount + 1, sometimesCount - 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount + 1, sometimesCount, totalCount - 1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_NEVER.
            case NULL_TO_NEVER:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount + 1 - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount + 1 - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount + 1 - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount -sometimesCount);
                    }
                    
                }
                break;
            // Destination sometimes, shared with FREEQ_TO_SOMETIME and NEVER_TO_SOMETIME:
            // sometimes gains one and the starting vote, if any, loses one.
            case NULL_TO_SOMETIME:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * (sometimesCount + 1) / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    // Choosing sometimes again after a starting sometimes vote shows the loaded
                    // counts.
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount - 1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as NULL_TO_SOMETIME.
            case FREEQ_TO_SOMETIME:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * (sometimesCount + 1) / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                }else{
                    // Worked case: loaded 3, 1, 0 with a starting frequently vote keeps the total
                    // at 4 and gives 100 * 2 / 4 = 50 hundredths for both, pending counts 2, 2, 0
                    // and a never share of 0.
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount -1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_NEVER.
            case FREEQ_TO_NEVER:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount + 1 - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount - frequentlyCount - sometimesCount + 1);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount + 1 - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_NULL.
            case FREEQ_TO_NULL:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / totalCount)* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / (totalCount - 1))* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / (totalCount - 1))* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / (totalCount - 1)) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / (totalCount - 1)) *  0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount -1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_FRRRQ.
            case NEVER_TO_FREEQ:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / (totalCount + 1))* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / (totalCount + 1))* 0.01);
                    setPendingCounts(frequentlyCount + 1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 *sometimesCount / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / totalCount) *  0.01);
                        setPendingCounts(frequentlyCount+1, sometimesCount -1, totalCount - frequentlyCount - sometimesCount );
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * (frequentlyCount + 1) / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount+1, sometimesCount, totalCount -1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as SOMETIME_TO_NULL.
            case NEVER_TO_NULL:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / totalCount)* 0.01);
                    someTimesPercent = (float) ((100 * sometimesCount / totalCount)* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / (totalCount - 1))* 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / (totalCount - 1))* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount - 1) / (totalCount - 1)) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount - 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount - 1)) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount /(totalCount - 1)) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - 1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            // Same formulas as NULL_TO_SOMETIME.
            case NEVER_TO_SOMETIME:
                if (nullPending) {
                    frequentlyPercent = (float) ((100 * frequentlyCount / (totalCount+1))* 0.01);
                    someTimesPercent = (float) ((100 * (sometimesCount + 1) / (totalCount+1))* 0.01);
                    setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                }else{
                    if (frequentlyPending){
                        frequentlyPercent = (float) ((100 * (frequentlyCount - 1) / totalCount)* 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount)* 0.01);
                        setPendingCounts(frequentlyCount - 1, sometimesCount + 1, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (sometimesPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * sometimesCount / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount, totalCount - frequentlyCount - sometimesCount);
                    }
                    if (neverPending) {
                        frequentlyPercent = (float) ((100 * frequentlyCount / totalCount) * 0.01);
                        someTimesPercent = (float) ((100 * (sometimesCount + 1) / totalCount) * 0.01);
                        setPendingCounts(frequentlyCount, sometimesCount + 1, totalCount - 1 - frequentlyCount - sometimesCount);
                    }
                    
                }
                break;
            default:
                break;
        }
        // Never again takes the remainder rounded to hundredths, so the three circles sum to 1
        // whichever case ran.
        float neverPercent = (float) ((Math.round(100 * (1 - someTimesPercent - frequentlyPercent))) * 0.01);
        // The centre text shows the new sometimes share as a whole percent.
        percentText.setText(new StringBuilder().append((int)(someTimesPercent * 100)).append("%").toString());
        frequentlyCircle.setProgress(frequentlyPercent, R.string.over_time_appraise_frequently);
        sometimesCircle.setProgress(someTimesPercent, R.string.over_time_appraise_sometimes);
        neverCircle.setProgress(neverPercent, R.string.over_time_appraise_never);
        }else{
            // No vote remains after the change, so the counts reported to the listener are all
            // zero and the circles are emptied as in initView.
            setPendingCounts(0, 0, 0);
            percentText.setText("0");
            frequentlyCircle.setProgress(0, R.string.over_time_appraise_frequently);
            sometimesCircle.setProgress(0, R.string.over_time_appraise_sometimes);
            neverCircle.setProgress(0, R.string.over_time_appraise_never);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.overtime_header_like_layout:
            case R.id.overtime_header_replies_count:
                // The like state flips locally first, so the icon and count change before the
                // request is answered.
                liked = !liked;
                setLiked(liked,true);
                // The request carries the message id and the new liked state; its response goes to
                // a handler built with this view.
                ApiRequestHelper.send(new LikeMessageRequestData(message.getMessageId(), liked), new OvertimeDiscussDetailHeaderHandler(this));
                // setLiked has already moved likers by one, so the listener receives the updated
                // count.
                if (likeChangeListener != null){
                    likeChangeListener.onValueChanged(liked,likers);
                }
                break;
            // Tapping the selected vote withdraws it; tapping frequently from any other state
            // selects it.
            case R.id.overtime_button_frequently:
                switch (appraise) {
                    case OT_FREQUNTLY:
                        appraise = Appraise.OT_NULL;
                        // Each case runs in the same order: store the new vote, update and animate
                        // the buttons, send it with the company id, then recompute the shares and
                        // pending counts.
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderFrequentlyToNullHandler(this));
                        updateTransition(AppraiseStateTransition.FREEQ_TO_NULL);
                        break;
                    case OT_NEVER:
                        appraise = Appraise.OT_FREQUNTLY;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNeverToFrequentlyHandler(this));
                        updateTransition(AppraiseStateTransition.NEVER_TO_FREEQ);
                        break;
                    case OT_NULL:
                        appraise = Appraise.OT_FREQUNTLY;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNullToFrequentlyHandler(this));
                        updateTransition(AppraiseStateTransition.NULL_TO_FREEQ);
                        break;
                    case OT_SOMETIMES:
                        appraise = Appraise.OT_FREQUNTLY;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderSometimesToFrequentlyHandler(this));
                        updateTransition(AppraiseStateTransition.SOMETIME_TO_FRRRQ);
                        break;
                    default:
                        break;
                }
                // Runs after updateTransition, so the counts handed on are the recomputed ones,
                // passed in never, sometimes, frequently order and narrowed from long to int.
                if (appraiseChangeListener != null){
                    OverTimeAppraise newAppraise = new OverTimeAppraise((int)pendingNeverCount,(int)pendingSometimesCount, (int)pendingFrequentlyCount);
                    newAppraise.setMyAppraise(appraise);
                    appraiseChangeListener.onAppraise(newAppraise);
                }
                break;
            // Same flow for the never button: tapping it while never is selected withdraws the
            // vote.
            case R.id.overtime_button_never:
                switch (appraise) {
                    case OT_FREQUNTLY:
                        appraise = Appraise.OT_NEVER;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderFrequentlyToNeverHandler(this));
                        updateTransition(AppraiseStateTransition.FREEQ_TO_NEVER);
                        break;
                    case OT_NEVER:
                        appraise = Appraise.OT_NULL;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNeverToNullHandler(this));
                        updateTransition(AppraiseStateTransition.NEVER_TO_NULL);
                        break;
                    case OT_NULL:
                        appraise = Appraise.OT_NEVER;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNullToNeverHandler(this));
                        updateTransition(AppraiseStateTransition.NULL_TO_NEVER);
                        break;
                    case OT_SOMETIMES:
                        appraise = Appraise.OT_NEVER;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderSometimesToNeverHandler(this));
                        updateTransition(AppraiseStateTransition.SOMETIME_TO_NEVER);
                        break;
                    default:
                        break;
                }
                if (appraiseChangeListener != null){
                    OverTimeAppraise newAppraise = new OverTimeAppraise((int)pendingNeverCount,(int)pendingSometimesCount, (int)pendingFrequentlyCount);
                    newAppraise.setMyAppraise(appraise);
                    appraiseChangeListener.onAppraise(newAppraise);
                }
                break;
            // Same flow for the sometimes button: tapping it while sometimes is selected withdraws
            // the vote.
            case R.id.overtime_button_sometimes:
                switch (appraise) {
                    case OT_FREQUNTLY:
                        appraise = Appraise.OT_SOMETIMES;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderFrequentlyToSometimesHandler(this));
                        updateTransition(AppraiseStateTransition.FREEQ_TO_SOMETIME);
                        break;
                    case OT_NEVER:
                        appraise = Appraise.OT_SOMETIMES;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNeverToSometimesHandler(this));
                        updateTransition(AppraiseStateTransition.NEVER_TO_SOMETIME);
                        break;
                    case OT_NULL:
                        appraise = Appraise.OT_SOMETIMES;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderNullToSometimesHandler(this));
                        updateTransition(AppraiseStateTransition.NULL_TO_SOMETIME);
                        break;
                    case OT_SOMETIMES:
                        appraise = Appraise.OT_NULL;
                        setAppraise(appraise, false);
                        ApiRequestHelper.send(new AppraiseCompanyRequestData(companyId, appraise), new OvertimeHeaderSometimesToNullHandler(this));
                        updateTransition(AppraiseStateTransition.SOMETIME_TO_NULL);
                        break;
                    default:
                        break;
                }
                if (appraiseChangeListener != null){
                    OverTimeAppraise newAppraise = new OverTimeAppraise((int)pendingNeverCount,(int)pendingSometimesCount, (int)pendingFrequentlyCount);
                    newAppraise.setMyAppraise(appraise);
                    appraiseChangeListener.onAppraise(newAppraise);
                }
                break;
        }
    }
    
    /**
     * Sets the like icon for the given state; with updateCount true it also moves likers by one
     * and shows the new count, animating only when a like is added.
     */
    private void setLiked(boolean liked,boolean updateCount) {
        if (liked) {
            likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_msg_like_on), null, null, null);
            // Only clicks pass updateCount true; initView passes false so the count stays as
            // loaded.
            if (updateCount){
                likers++;
                likeCountText.setText(new StringBuilder().append(likers).toString());
                ViewAnimationHelper.animate(likeCountText);
            }
        } else {
            likeCountText.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.ic_msg_like_off), null, null, null);
            if (updateCount){
                // Unliking lowers the count without animation.
                likers --;
                likeCountText.setText(new StringBuilder().append(likers).toString());
            }
        }
    }
    
}
