/*
 * Lists the user's messages in a pull-to-refresh list, fetches further pages on load-more, and
 * keeps the ids of unread messages. onInit builds the list and adapter, then starts a first
 * refresh and an unread-messages request; the two run independently and may answer in either
 * order. The callbacks and listeners in this package share the package-private fields. When a
 * detail screen opened from an item returns, onActivityResult copies its liked flag and counter
 * back into that item.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.MessageAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesRequestData;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

import java.util.List;

public class MyMessageActivity extends BaseActivity {

    /**
     * pageId is the paging cursor sent with load-more requests. messageIds holds unread ids and
     * stays null until UnreadMessagesCallback sets it. clickedPosition is the adapter index of the
     * last tapped item.
     */
    MyListView listView;
    MessageAdapter adapter;
    PageId pageId;
    List<MessageId> messageIds;
    int clickedPosition;

    public enum RequestMode {
        REFRESH_MODE, LOAD_MORE_MODE,
    }

    /**
     * Refresh asks for the first page, load more for the page after the current pageId.
     */
    void loadMessages(RequestMode requestMode) {
        switch (requestMode) {
            case REFRESH_MODE:
                ApiRequestHelper.send(new MyMessagesRequestData(),
                        new MyMessageRefreshCallback(this, getPageState(), adapter));
                break;
            case LOAD_MORE_MODE:
                ApiRequestHelper.send(new MyMessagesRequestData(pageId),
                        new MyMessageLoadMoreCallback(this, getPageState(), adapter));
                break;
            default:
                break;
        }
    }

    public static void start(Activity from) {
        from.startActivity(new Intent(from, MyMessageActivity.class));
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.s_title_my_message), TitleBarAction.backAction);
        setContentView(R.layout.activity_my_message);
        listView = (MyListView) findViewById(R.id.myMessage_listView);
        listView.setPullRefreshEnabled(true);
        // Pull-to-refresh is on and pull-to-load is off at start.
        listView.setPullLoadEnabled(false);
        listView.setDividerHeight(DensityUtil.dipToPx(this, 5.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new MyMessageRefreshListener(this));
        adapter = new MessageAdapter(this);
        adapter.setContentView(new TextEmptyView(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MyMessageItemClickListener(this));
        loadMessages(RequestMode.REFRESH_MODE);

        ApiRequestHelper.send(new GetUnreadMessagesRequestData(), new UnreadMessagesCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 103 and a non-null data intent update anything. The item
        // at clickedPosition gets the returned liked flag, default false, and the counter read
        // from the "STR_MESSAGE_COUNTER" extra, then the list is redrawn.
        if (103 == requestCode && null != data) {
            BaseMessage stateUpdate = adapter.getItem(clickedPosition);
            stateUpdate.setIsLiked(data.getBooleanExtra("STR_IS_FAVORITED", false));
            stateUpdate.setMessageCounter((MessageCounter) data.getExtras().get("STR_MESSAGE_COUNTER"));
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
