/*
 * Shows one message with its header and replies, lets the user reply, and reports like, count and
 * appraisal changes back to the caller. start and startForResult pass the message and, for
 * appraisal messages, the user's own appraisal. onInit picks the header view by message type,
 * wires the listeners and loads the first page of replies. requestReplies has three modes: refresh
 * and load-more send requests whose callbacks fill replyAdapter, while MY_REPLY places the user's
 * new reply either in the list or in a footer. Sending a reply bumps replyCount at once and
 * updates the header, and the back action returns the state under result code 23.
 */
package com.velbevex.pandaria.activity.discuss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.ReplyMessageAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesRequestData;
import com.velbevex.pandaria.common.bean.request.message.SendReplyRequestData;
import com.velbevex.pandaria.view.DiscussDetailReplyView;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.discussdetail.NormalDiscussDetailHeaderView;
import com.velbevex.pandaria.view.discussdetail.OvertimeDiscussDetailHeaderView;
import com.velbevex.pandaria.view.discussdetail.SalaryDiscussDetailHeaderView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class DiscussDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * REFRESH_MODE and LOAD_MORE_MODE fetch pages; MY_REPLY only shows the reply the user just
     * sent.
     */
    public enum RequestMode {REFRESH_MODE, LOAD_MORE_MODE, MY_REPLY}

    public enum ReplyMode {REPLY_MESSAGE, REPLY_FLOOR}

    private SalaryDiscussDetailHeaderView salaryHeaderView;
    private OvertimeDiscussDetailHeaderView overtimeHeaderView;
    private NormalDiscussDetailHeaderView normalHeaderView;

    MyListView repliesListView;
    ReplyMessageAdapter replyAdapter;
    /**
     * Paging cursor. requestReplies sends it for load-more, and MY_REPLY treats null as the case
     * where the new reply goes straight into the adapter.
     */
    PageId pageId;

    /**
     * Footer view that shows the user's own reply while more pages are still unloaded.
     */
    DiscussDetailReplyView replyView;

    // 现有回复的数量
    private int replyCount;
    // 自己新发布的回复
    ReplyMessage replyMessage;
    private BaseMessage message;
    private Appraise appraise;
    /**
     * Appraisal changes made on this screen; while null, the back action sends no appraisal
     * extras.
     */
    SalaryAppraise salaryAppraise;
    OverTimeAppraise overTimeAppraise;
    // 点赞数和是否已点赞
    int likers;
    boolean liked;

    /**
     * 是否在底部添加了去回复视图
     */
    boolean footerAdded;

    EditText replyEdit;

    /**
     * Set once a reply is sent, whether or not the request succeeds.
     */
    boolean replied = false;

    /**
     * Starts the screen without asking for a result, so changes are not reported back to the
     * caller.
     */
    public static void start(Activity activity, BaseMessage message) {
        Intent intent = new Intent(activity, DiscussDetailActivity.class);
        intent.putExtra("EXTRA_BASE_MESSAGE", message);
        if (message instanceof OverTimeAppraiseMessage) {
            // The user's own appraisal is sent in its own extra, and onInit reads it back under
            // the same key. getAppraisable() must not be null.
            intent.putExtra("EXTRA_OVERTIME_MESSAGE_APPRAISE", ((OverTimeAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        if (message instanceof SalaryAppraiseMessage) {
            intent.putExtra("EXTRA_SALARY_MESSAGE_APPRAISE", ((SalaryAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        activity.startActivity(intent);
    }

    /**
     * Listener and callback classes call this with the mode they need; MY_REPLY expects
     * replyMessage to be set first.
     */
    void requestReplies(RequestMode requestMode) {
        switch (requestMode) {
            case REFRESH_MODE: {
                // Cleared on refresh so that a later MY_REPLY adds the footer again.
                footerAdded = false;
                // Refresh starts from the first page; load-more continues from the current pageId.
                ApiRequestHelper.send(new GetRepliesRequestData(message.getMessageId(), null),
                        new DiscussRepliesRefreshCallback(this, getPageState(), replyAdapter));
                break;
            }
            case LOAD_MORE_MODE: {
                ApiRequestHelper.send(new GetRepliesRequestData(message.getMessageId(), pageId),
                        new DiscussRepliesLoadMoreCallback(this, getPageState(), replyAdapter));
                break;
            }
            case MY_REPLY: {
                // With no next page, the reply is appended to the adapter and the footer is
                // hidden. Otherwise it goes into the footer, which is added only once, and
                // pull-to-load is turned on for the remaining pages.
                if (null == pageId) {

                    repliesListView.setPullLoadEnabled(false);
                    replyView.setVisibility(View.GONE);

                    replyAdapter.addMessage(replyMessage);
                } else {

                    if (!footerAdded) {
                        repliesListView.addFooterView(replyView);
                        footerAdded = true;
                    }
                    repliesListView.setPullLoadEnabled(true);
                    replyView.setVisibility(View.VISIBLE);
                    // The footer is bound with replyCount - 1; after a send raises the count from
                    // 5 to 6, it gets 5.
                    replyView.bind(replyMessage, replyCount - 1);
                }
                // Scrolls to the end so the new reply is visible.
                repliesListView.setSelection(replyAdapter.getCount());
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Request code 103 is the one CompanyDiscussFragment checks before copying results into its
     * list item.
     */
    public static void startForResult(Activity activity, BaseMessage message) {
        Intent intent = new Intent(activity, DiscussDetailActivity.class);
        intent.putExtra("EXTRA_BASE_MESSAGE", message);
        if (message instanceof OverTimeAppraiseMessage) {
            intent.putExtra("EXTRA_OVERTIME_MESSAGE_APPRAISE", ((OverTimeAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        if (message instanceof SalaryAppraiseMessage) {
            intent.putExtra("EXTRA_SALARY_MESSAGE_APPRAISE", ((SalaryAppraiseMessage) message).getAppraisable().getMyAppraise());
        }
        activity.startActivityForResult(intent, 103);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.title_discuss_detail), TitleBarAction.backAction);
        setContentView(R.layout.activity_discuss_detail);

        replyEdit = (EditText) findViewById(R.id.activity_discuss_detail_edit_reply);
        replyEdit.setOnClickListener(this);
        TextView sendTextView = (TextView) findViewById(R.id.activity_discuss_detail_text_send);
        sendTextView.setOnClickListener(this);
        ButtonEnabler buttonEnabler = new ButtonEnabler(sendTextView);
        buttonEnabler.addField(replyEdit);

        //从前一个界面获取被点击的评论内容
        message = (BaseMessage) getIntent().getSerializableExtra("EXTRA_BASE_MESSAGE");

        // 获取收藏点赞的状态
        liked = message.isLiked();
        // Like state and counts are copied from the message so they can change locally and be sent
        // back on exit.
        likers = message.getMessageCounter().getLikers();

        if (message instanceof OverTimeAppraiseMessage) {
            // The user's own appraisal comes from the extra that start or startForResult wrote for
            // that message type.
            appraise = (Appraise) getIntent().getSerializableExtra("EXTRA_OVERTIME_MESSAGE_APPRAISE");
        }

        if (message instanceof SalaryAppraiseMessage) {
            appraise = (Appraise) getIntent().getSerializableExtra("EXTRA_SALARY_MESSAGE_APPRAISE");
        }

        //获取回复总数目
        replyCount = message.getMessageCounter().getReplies();

        repliesListView = (MyListView) findViewById(R.id.discussListView);
        // Both pull gestures start disabled; MY_REPLY turns load-more on when a next page exists.
        repliesListView.setPullLoadEnabled(false);
        repliesListView.setPullRefreshEnabled(false);
        repliesListView.disableAutoLoad();
        repliesListView.setDividerHeight(DensityUtil.dipToPx(this, 1));
        repliesListView.setFadingEdgeLength(0);
        repliesListView.setRefreshListener(new DiscussDetailLoadMoreListener(this));
        repliesListView.setOnScrollListener(new DiscussDetailScrollListener(this));
        repliesListView.setOnItemClickListener(new DiscussReplyItemClickListener(this));
        replyAdapter = new ReplyMessageAdapter(this);
        replyAdapter.setContentView(new TextEmptyView(this));
        // The first matching type wins, in the order overtime, salary, plain Message, and each
        // header gets its own listener adapters bound to this activity.
        View headerView = null;

        if (message instanceof OverTimeAppraiseMessage) {
            overtimeHeaderView = new OvertimeDiscussDetailHeaderView(this, (OverTimeAppraiseMessage) message, appraise);

            overtimeHeaderView.setLikeChangeListener(new DiscussDetailHeaderPositionAdapter(this));
            overtimeHeaderView.setAppraiseChangeListener(new DiscussDetailAppraiseAdapter(this));

            headerView = overtimeHeaderView;

        } else if (message instanceof SalaryAppraiseMessage) {
            salaryHeaderView = new SalaryDiscussDetailHeaderView(this, (SalaryAppraiseMessage) message, appraise);
            salaryHeaderView.setLikeListener(new DiscussDetailStateListener(this));
            salaryHeaderView.setAppraiseListener(new SalaryAppraiseListener(this));

            headerView = salaryHeaderView;

        } else if (message instanceof Message) {
            normalHeaderView = new NormalDiscussDetailHeaderView(this, (Message) message);
            normalHeaderView.setListener(new DiscussDetailHeaderStateAdapter(this));

            headerView = normalHeaderView;
        }

        repliesListView.addHeaderView(headerView);
        repliesListView.setAdapter(replyAdapter);

        // 创建去回复的view
        replyView = new DiscussDetailReplyView(this);
        // Hidden until MY_REPLY shows it.
        replyView.setVisibility(View.GONE);

        // Loads the first page as soon as the list is ready.
        requestReplies(RequestMode.REFRESH_MODE);


    }

    @Override
    public final void onActionClicked(TitleBarAction action) {

        if (R.id.back == action.viewId) {
            Intent intent = new Intent();
            intent.putExtra("STR_IS_FAVORITED", liked);
            // The counter is rebuilt from the local reply and like counts, so sent replies and
            // like taps reach the caller.
            intent.putExtra("STR_MESSAGE_COUNTER", new MessageCounter(replyCount, likers));

            // Each appraisal is sent with its own appraise extra, because the fragment applies it
            // only when both extras are present.
            if (null != salaryAppraise) {
                intent.putExtra("STR_SALARY_SELECT", salaryAppraise);
                intent.putExtra("STR_SALARY_APPRAISE", salaryAppraise.getMyAppraise());
            }

            if (null != overTimeAppraise) {
                intent.putExtra("STR_OVERTIME_SELECT", overTimeAppraise);
                intent.putExtra("STR_OVERTIME_APPRAISE", overTimeAppraise.getMyAppraise());
            }

            // Result code 23 comes with these extras; the fragment reads them on request code 103.
            setResult(23, intent);

            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_discuss_detail_text_send:
                // replyCount先+1
                replyCount++;

                // The hint is used as a prefix unless it equals the default reply hint; any other
                // hint is prepended to the trimmed text.
                String hint = replyEdit.getHint().toString();
                if (null == hint || hint.equals(getString(R.string.hint_reply_message))) {
                    hint = "";
                }

                // The reply is sent under the message id; the submit callback gets this activity
                // and the page state to handle the outcome.
                ApiRequestHelper.send(new SendReplyRequestData(message.getMessageId(), hint + DensityUtil.getTrimmedText(replyEdit)),
                        new DiscussReplySubmitCallback(DiscussDetailActivity.this, getPageState()));
                replied = true;

                // The same type order as in onInit, so the header that was created is the one
                // updated.
                if (message instanceof SalaryAppraiseMessage) {
                    // Only the header built for this message type is non-null, so each branch
                    // updates that header's reply count.
                    salaryHeaderView.setReplyCount(replyCount);
                } else if (message instanceof OverTimeAppraiseMessage) {
                    overtimeHeaderView.setReplyCount(replyCount);
                } else if (message instanceof Message) {
                    normalHeaderView.setReplyCount(replyCount);
                }

                break;
            default:
                break;
        }

    }

}
