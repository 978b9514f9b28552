/*
 * Shows one story's header and reply thread and lets the user post a reply. The user's new reply
 * appears either as a list item or as a footer row. onInit reads the story id from the intent,
 * builds the header, input, list and adapter, and starts a refresh. Callbacks and listeners in
 * this package reach the package-private fields and call loadReplies with a mode. floorCount is
 * both the reply count shown in the header and the base for numbering the user's own reply.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.ReplyMessageAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.request.story.GetStoryRepliesRequestData;
import com.velbevex.pandaria.common.bean.request.story.SendStoryReplyRequestData;
import com.velbevex.pandaria.view.DiscussDetailReplyView;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.discussdetail.StoryDiscussDetailHeaderView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class StoryDetailActivity extends BaseActivity implements View.OnClickListener{

    private MessageId messageId;
    StoryDiscussDetailHeaderView headerView;
    EditText replyInput;
    MyListView listView;
    ReplyMessageAdapter adapter;
    PageId pageId;
    /**
     * Reply count shown in the header. onClick raises it by one before sending, and MY_REPLY binds
     * the footer with floorCount - 1.
     */
    int floorCount;
    /**
     * Stops replyView from being added as a footer more than once; REFRESH_MODE clears it.
     */
    boolean footerAdded;
    ReplyMessage replyMessage;
    boolean replying = false;
    DiscussDetailReplyView replyView;

    public enum RequestMode {
        REFRESH_MODE,
        LOAD_MORE_MODE,
        MY_REPLY,
    }

    /**
     * REFRESH_MODE asks for the first page with a null page id. LOAD_MORE_MODE asks for the page
     * after pageId. MY_REPLY sends no request and shows replyMessage locally: as an adapter row
     * when no pageId exists, otherwise in the footer view.
     */
    void loadReplies(RequestMode requestMode) {
        switch (requestMode){
            case REFRESH_MODE:
                // Cleared here, so the next MY_REPLY that has a pageId calls addFooterView again.
                footerAdded = false;
                ApiRequestHelper.send(new GetStoryRepliesRequestData(messageId, null),
                        new StoryRepliesRefreshCallback(this, getPageState(), adapter));
                break;
            case LOAD_MORE_MODE:
                ApiRequestHelper.send(new GetStoryRepliesRequestData(messageId, pageId),
                        new StoryRepliesLoadMoreCallback(this, getPageState(), adapter));
                break;
            case MY_REPLY:
                if (null == pageId) {
                    //第一次刷新的时候，只有我的评论，这时候，不需要添加footview
                    listView.setPullLoadEnabled(false);
                    replyView.setVisibility(View.GONE);
                    adapter.addMessage(replyMessage);
                }
                else{
                    // The footer is added at most once between refreshes.
                    if(!footerAdded){
                        listView.addFooterView(replyView);
                        footerAdded = true;
                    }
                    listView.setPullLoadEnabled(true);
                    replyView.setVisibility(View.VISIBLE);
                    // Numbered one below floorCount. For example, sending from a count of 4 makes
                    // floorCount 5, and the reply is bound with 4.
                    replyView.bind(replyMessage, floorCount - 1);
                }
                //如果我的评论正在显示，那么再刷新一次的时候，listview就要滚到最后一项，
                listView.setSelection(adapter.getCount());
                break;
            default:
                break;
        }
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE.
     */
    void showSoftInput() {
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(replyInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard using replyInput's window token, with flags 0.
     */
    void hideSoftInput() {
        ((InputMethodManager) getSystemService("input_method"))
                .hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
    }

    public static void start(Activity from, MessageId messageId) {
        Intent intent = new Intent(from, StoryDetailActivity.class);
        intent.putExtra("STORY_MESSAGE_ID", messageId);
        from.startActivity(intent);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState){
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.s_title_our_story),
                TitleBarAction.backAction);
        setContentView(R.layout.activity_story_detail);
        // Without extras, messageId stays null and is passed as null to the header view and to
        // every request.
        if (null != getIntent().getExtras()) {
            messageId = (MessageId) getIntent().getExtras().get("STORY_MESSAGE_ID");
        }
        headerView = new StoryDiscussDetailHeaderView(this, messageId);

        replyInput = (EditText) findViewById(R.id.dd_reply_input);
        replyInput.setOnClickListener(this);
        TextView send = (TextView) findViewById(R.id.btn_dd_reply);
        send.setOnClickListener(this);
        new ButtonEnabler(send).addField(replyInput);
        listView = (MyListView) findViewById(R.id.dd_list_view);
        // Pull gestures and auto-load start off. MY_REPLY turns pull-load on once a pageId exists.
        listView.setPullLoadEnabled(false);
        listView.setPullRefreshEnabled(false);
        listView.disableAutoLoad();
        listView.setDividerHeight(DensityUtil.dipToPx(this, 1.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new StoryDetailRefreshListener(this));
        listView.setOnItemClickListener(new StoryDetailItemClickListener(this));

        adapter = new ReplyMessageAdapter(this);
        adapter.setContentView(new TextEmptyView(this));
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // Created hidden and not yet in the list. MY_REPLY attaches it as a footer when needed.
        replyView = new DiscussDetailReplyView(this);
        replyView.setVisibility(View.GONE);
        loadReplies(RequestMode.REFRESH_MODE);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_dd_reply:
                // The count is raised and shown in the header before the request is sent.
                replying = true;
                floorCount++;
                headerView.setReplyCount(floorCount);
                // If the hint differs from the default kFmReply text, it is put in front of the
                // typed text. With the default hint, only the trimmed input is sent.
                String text = replyInput.getHint().toString();
                if (null == text || text.equals(getString(R.string.kFmReply)))
                    text = "";
                ApiRequestHelper.send(new SendStoryReplyRequestData(messageId, text + DensityUtil.getTrimmedText(replyInput)),
                        new StoryReplySendCallback(this));
                break;
        }
    }

    public enum ReplyMode {
        REPLY_MESSAGE,
        REPLY_FLOOR,
    }
}
