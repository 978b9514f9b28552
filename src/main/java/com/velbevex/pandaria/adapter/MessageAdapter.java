/*
 * Binds a mixed list of messages to three row layouts: plain messages, salary appraisals and
 * overtime appraisals. A static map from exact message class to view type drives both the type
 * count and each row's type. getContentView inflates the matching layout and tags it with a
 * holder, then fills the shared like and reply controls before the type-specific fields. Each bind
 * attaches fresh LikeClickListener and DiscussClickListener instances, and the like listener
 * writes the liked and likeCount fields back on this adapter. setItems filters items against the
 * map before passing the list to the base class.
 */
package com.velbevex.pandaria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Maps;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.util.RoleLabels;
import com.velbevex.pandaria.view.EmptyStateAdapter;
import com.velbevex.pandaria.view.companydetail.OverTimeCircleView;
import com.velbevex.pandaria.view.companydetail.SalaryProgressBarView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MessageAdapter extends EmptyStateAdapter<BaseMessage> {

    // message class -> item view type
    private static Map<Class<?>, Integer> viewTypes = Maps.newHashMap();
    static                                     {
                                                   // The values 0, 1 and 2 must match the switch cases
                                                   // in getContentView and stay below
                                                   // getBaseViewTypeCount, which is the map size, 3.
                                                   viewTypes.put(Message.class, 0);
                                                   viewTypes
                                                           .put(OverTimeAppraiseMessage.class, 2);
                                                   viewTypes
                                                           .put(SalaryAppraiseMessage.class, 1);

                                               }

    /**
     * Set by setLikedIds. A plain message whose id is in this list shows the liked icon, and null
     * or empty hides that icon on every plain row.
     */
    private List<MessageId>                            likedIds;

   
    /**
     * Written by every bind with that row's liked state and by LikeClickListener with the toggled
     * state. It therefore holds whichever happened last, not a per-row value.
     */
    boolean                                            liked;

   
    /**
     * Used only by LikeClickListener, which loads the message's likers, adds or subtracts one and
     * writes the result back.
     */
    int                                                likeCount;

    public MessageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public final int getBaseViewTypeCount() {
        // Equals the number of mapped message classes, so adding a class to the map also raises
        // this count.
        return viewTypes.size();
    }

    @Override
    public final int getBaseItemViewType(int position) {
        BaseMessage baseMessage = getItem(position);
        // Looks up the exact runtime class, so a subclass of a mapped type gets no entry. An
        // unmapped class gives null here and the unboxing throws a NullPointerException; setItems
        // removes such items ahead of time.
        return viewTypes.get(baseMessage.getClass()).intValue();
    }

    @Override
    protected final View getContentView(int position, View view, ViewGroup parent) {
        OverTimeAppraiseMessage overTimeAppraiseMessage;
        int role;
        int roleColor;
        BaseMessage baseMessage = getItem(position);
        // A new view is inflated only when there is no reusable one. A reused view is taken as
        // already matching this row's type, and the casts further down rely on that.
        if (view == null || !(view.getTag() instanceof BaseViewHolder)) {
            // The case values are the map's view types: 0 for a plain message, 1 for salary, 2 for
            // overtime. Each branch inflates its own layout, finds its holder's views and tags the
            // view with the holder.
            switch (getBaseItemViewType(position)) {
            case 0:
                MessageViewHolder messageViewHolder = new MessageViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.company_message_item_1,
                        parent, false);
                messageViewHolder.companyNameView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_company_name);
                messageViewHolder.roleView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_role);
                messageViewHolder.likedIcon = (ImageView) view
                        .findViewById(R.id.message_liked_icon);
                messageViewHolder.contentView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_content);
                messageViewHolder.repliesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_replies);
                messageViewHolder.likesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_likes);
                view.setTag(messageViewHolder);
                break;
            case 1:
                SalaryViewHolder salaryViewHolder = new SalaryViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.company_message_item_2,
                        parent, false);
                // The salary and overtime layouts share the salary_appraise ids for the name and
                // percent views. The reply and like ids are common to all three layouts, which
                // lets the code below treat every holder as a BaseViewHolder.
                salaryViewHolder.companyNameView = (TextView) view
                        .findViewById(R.id.salary_appraise_company_name);
                salaryViewHolder.percentView = (TextView) view
                        .findViewById(R.id.salary_appraise_percent);
                salaryViewHolder.higherBar = (SalaryProgressBarView) view
                        .findViewById(R.id.salary_appraise_higher_bar);
                salaryViewHolder.lowerBar = (SalaryProgressBarView) view
                        .findViewById(R.id.salary_appraise_lower_bar);
                salaryViewHolder.repliesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_replies);
                salaryViewHolder.likesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_likes);
                view.setTag(salaryViewHolder);
                break;
            case 2:
                OverTimeViewHolder overTimeViewHolder = new OverTimeViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.company_message_item_3,
                        parent, false);
                overTimeViewHolder.companyNameView = (TextView) view
                        .findViewById(R.id.salary_appraise_company_name);
                overTimeViewHolder.percentView = (TextView) view
                        .findViewById(R.id.salary_appraise_percent);
                overTimeViewHolder.frequentlyCircle = (OverTimeCircleView) view
                        .findViewById(R.id.over_time_appraise_frequently_circle);
                overTimeViewHolder.sometimesCircle = (OverTimeCircleView) view
                        .findViewById(R.id.over_time_appraise_sometimes_circle);
                overTimeViewHolder.neverCircle = (OverTimeCircleView) view
                        .findViewById(R.id.over_time_appraise_never_circle);
                overTimeViewHolder.repliesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_replies);
                overTimeViewHolder.likesView = (TextView) view
                        .findViewById(R.id.company_detail_appraise_likes);
                view.setTag(overTimeViewHolder);
                break;
            }
        }
        BaseViewHolder baseViewHolder = (BaseViewHolder) view.getTag();
        // Stores this row's liked state on the adapter field before picking the icon. A later
        // click reads the message again rather than this field.
        liked = baseMessage.isLiked();
        if (liked) {
           
            baseViewHolder.likesView
                    .setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(
                            R.drawable.icon_promote_orange), null, null, null);
        } else {
            baseViewHolder.likesView.setCompoundDrawablesWithIntrinsicBounds(activity
                    .getResources().getDrawable(R.drawable.icon_promote), null, null, null);
        }
        // A new listener on each bind captures this message and holder, so a recycled row never
        // toggles the message it showed before.
        baseViewHolder.likesView.setOnClickListener(new LikeClickListener(this, baseMessage,
                baseViewHolder));

        // Captures the position, not the message; the item is looked up again when the click
        // happens.
        baseViewHolder.repliesView.setOnClickListener(new DiscussClickListener(this, position));

        // With a counter, both texts use the formatted string resources; without one, both show a
        // bare 0.
        if (baseMessage.getMessageCounter() != null) {
           
            baseViewHolder.repliesView.setText(String.format(activity.getResources().getString(
                    R.string.repilies_message), baseMessage.getMessageCounter().getReplies()));
            baseViewHolder.likesView.setText(String.format(activity.getResources().getString(
                    R.string.likes_message), baseMessage.getMessageCounter().getLikers()));
        } else {
            baseViewHolder.repliesView.setText("0");
            baseViewHolder.likesView.setText("0");
        }
        if (baseMessage instanceof Message) {
            Message message = (Message) baseMessage;
            MessageViewHolder messageViewHolder = (MessageViewHolder) baseViewHolder;
            // A null or empty company name hides the view. Otherwise the view is made visible
            // again, since a recycled row may have been hidden.
            if (message.getCompanyName() == null || "".equals(message.getCompanyName())) {
                messageViewHolder.companyNameView.setVisibility(View.GONE);
            } else {
                messageViewHolder.companyNameView.setVisibility(View.VISIBLE);
                messageViewHolder.companyNameView.setText(message.getCompanyName());
            }
            // Both values are resource ids from RoleLabels; the setText and getColor calls below
            // take them as resources.
            role = RoleLabels.getRoleLabel(message.getRole());
            roleColor = RoleLabels.getRoleColor(message.getRole());
            // List.contains compares with equals, so the match depends on how MessageId defines
            // equality.
            if (!CollectionUtils.isEmpty(likedIds) && likedIds.contains(message.getMessageId())) {
                messageViewHolder.likedIcon.setVisibility(View.VISIBLE);
            } else {
                messageViewHolder.likedIcon.setVisibility(View.GONE);
            }
            // A role label of 0 is treated as no text. Clearing the text stops a recycled row from
            // keeping the previous role.
            if (role != 0) {
                messageViewHolder.roleView.setText(role);
                messageViewHolder.roleView.setTextColor(activity.getResources().getColor(roleColor));
            } else {
                messageViewHolder.roleView.setText(null);
            }
            messageViewHolder.contentView.setText(message.getContent());
        } else if (baseMessage instanceof SalaryAppraiseMessage) {
            SalaryViewHolder salaryViewHolder = (SalaryViewHolder) baseViewHolder;
            salaryViewHolder.myAppraise = ((SalaryAppraiseMessage) baseMessage).getAppraisable()
                    .getMyAppraise();
            SalaryAppraiseMessage salaryAppraiseMessage = (SalaryAppraiseMessage) baseMessage;
            SalaryAppraise salaryAppraise = salaryAppraiseMessage.getAppraisable();
            if (salaryViewHolder.myAppraise != null) {
                salaryAppraise.setMyAppraise(salaryViewHolder.myAppraise);
            }
            if (salaryAppraiseMessage.getCompanyName() == null
                    || "".equals(salaryAppraiseMessage.getCompanyName())) {
                salaryViewHolder.companyNameView.setVisibility(View.GONE);
            } else {
                salaryViewHolder.companyNameView.setVisibility(View.VISIBLE);
                salaryViewHolder.companyNameView.setText(salaryAppraiseMessage.getCompanyName());
            }
            int higher = salaryAppraise.getHigher();
            int sum = higher + salaryAppraise.getLower();
            // Guards the divisions below. With zero votes, both bars are set to 0 and the text is
            // "0", as in the overtime row.
            if (sum != 0) {
                // Integer division truncates the share to whole percent before scaling. For
                // example, higher 2 and lower 1 give 200 / 3 = 66, so 0.66. The lower share is the
                // rounded remainder, round(34.0) = 34, giving 0.34, so the two bars add up to one
                // and the text shows 66%.
                float higherFloat = (float) ((higher * 100 / sum) * 0.01);

                float lowerFloat = (float) ((Math.round((1 - higherFloat) * 100)) * 0.01);
                salaryViewHolder.higherBar.setProgress(higherFloat);
                salaryViewHolder.lowerBar.setProgress(lowerFloat);
                salaryViewHolder.percentView.setText(String.valueOf((int) (higherFloat * 100)) + "%");
            } else {
                salaryViewHolder.higherBar.setProgress(0.0f);
                salaryViewHolder.lowerBar.setProgress(0.0f);
                salaryViewHolder.percentView.setText("0");
            }
        } else if (baseMessage instanceof OverTimeAppraiseMessage) {
            overTimeAppraiseMessage = (OverTimeAppraiseMessage) baseMessage;
            OverTimeViewHolder overTimeViewHolder = (OverTimeViewHolder) baseViewHolder;
            // The name is set as given, with no hiding when it is null or empty.
            overTimeViewHolder.companyNameView.setText(overTimeAppraiseMessage.getCompanyName());
            OverTimeAppraise overTimeAppraise = overTimeAppraiseMessage
                    .getAppraisable();
            int frequntly = overTimeAppraise.getFrequntly();
            int sometimes = overTimeAppraise.getSometimes();
            int never = overTimeAppraise.getNever();
            int sum = frequntly + sometimes + never;
            if (sum != 0) {
                // Uses the same scheme with three counts: sometimes and frequently are truncated
                // to whole percent, and never takes the rounded remainder. With one vote each, 100
                // / 3 = 33 gives 0.33 twice and never gets 0.34. The percent text shows the
                // sometimes share, 33%.
                float sometimesFloat = (float) ((sometimes * 100 / sum) * 0.01);
                float frequntlyFloat = (float) ((frequntly * 100 / sum) * 0.01);
                float neverFloat = (float) ((Math
                        .round((1 - sometimesFloat - frequntlyFloat) * 100)) * 0.01);
                overTimeViewHolder.percentView.setText(String
                        .valueOf((int) (sometimesFloat * 100))
                        + "%");
                overTimeViewHolder.frequentlyCircle.setProgress(frequntlyFloat,
                        R.string.over_time_appraise_frequently);
                overTimeViewHolder.sometimesCircle.setProgress(sometimesFloat,
                        R.string.over_time_appraise_sometimes);
                overTimeViewHolder.neverCircle.setProgress(neverFloat,
                        R.string.over_time_appraise_never);
            } else {
               
                overTimeViewHolder.percentView.setText("0");
                overTimeViewHolder.frequentlyCircle.setProgress(0.0f,
                        R.string.over_time_appraise_frequently);
                overTimeViewHolder.sometimesCircle.setProgress(0.0f,
                        R.string.over_time_appraise_sometimes);
                overTimeViewHolder.neverCircle.setProgress(0.0f,
                        R.string.over_time_appraise_never);
            }
        }
        return view;
    }

    @Override
    public final void setItems(List<BaseMessage> items) {
        // The passed list itself is edited, so it must support Iterator.remove, and callers see
        // the removals. A null or empty list goes straight to the base class.
        if (!CollectionUtils.isEmpty(items)) {
            // drop messages that have no matching view type
            Iterator<BaseMessage> iterator = items.iterator();
            while (iterator.hasNext()) {
                if (viewTypes.get(iterator.next().getClass()) == null) {
                    iterator.remove();
                }
            }
        }
        super.setItems(items);
    }

    /**
     * Stores the given list reference and refreshes, so every visible plain row checks its liked
     * icon again.
     */
    public final void setLikedIds(List<MessageId> likedIds) {
        this.likedIds = likedIds;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input does nothing. With no current items, the input goes through setItems,
     * which filters unmapped classes. Otherwise the new items are added to the existing list and
     * the view is refreshed.
     */
    public final void appendItems(List<BaseMessage> moreItems) {
        if (!CollectionUtils.isEmpty(moreItems)) {
            if (CollectionUtils.isEmpty(items)) {
                setItems(moreItems);
            } else {
                items.addAll(moreItems);
                notifyDataSetChanged();
            }
        }
    }
}
