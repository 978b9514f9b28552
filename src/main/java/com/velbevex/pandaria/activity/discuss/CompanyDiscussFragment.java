/*
 * Shows the feed of messages from followed companies in a pull-to-refresh list and keeps each item
 * in step with the screens it opens. onViewReady wires the list and adapter and fires the first
 * refresh. requestMessages sends either a first-page request or one that continues from pageId,
 * and the callback objects fill the adapter. The publish action opens CreateDiscussActivity under
 * request code 102, and any result code 22 reloads the feed. When the detail screen returns under
 * request code 103, the item at clickedPosition takes over the like flag, counters and any
 * appraisal sent back.
 */
package com.velbevex.pandaria.activity.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseFragment;
import com.velbevex.pandaria.adapter.MessageAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesRequestData;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class CompanyDiscussFragment extends BaseFragment {
    /**
     * Pull-to-refresh list; its refresh and item-click listeners get this fragment so they can
     * call back into requestMessages and the fields below.
     */
    MyListView listView;

    MessageAdapter adapter;

    /**
     * Paging cursor that only LOAD_MORE_MODE requests read; this class never writes it.
     */
    PageId pageId;

    /**
     * Adapter index of the item that opened the detail screen; onActivityResult updates the item
     * at this index, so it must still point to the same message when the result arrives.
     */
    int clickedPosition;

    public enum RequestMode {REFRESH_MODE, LOAD_MORE_MODE}

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setLayoutResId(R.layout.fragment_company_discuss);
    }

    @Override
    protected final void onViewReady(View contentView, Bundle savedInstanceState) {
        listView = (MyListView) findViewById(R.id.discussListView);

        listView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is on at setup; pull-to-load starts disabled.
        listView.setPullLoadEnabled(false);
        listView.setDividerHeight(DensityUtil.dipToPx(activity, 10.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new CompanyDiscussRefreshListener(this));

        adapter = new MessageAdapter(activity);
        // Placeholder view the adapter shows when it has no messages.
        adapter.setContentView(new TextEmptyView(activity));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CompanyDiscussItemClickListener(this));

        // The first load uses refresh mode, so the feed starts from the first page.
        requestMessages(RequestMode.REFRESH_MODE);
    }

    public final void requestMessages(RequestMode requestMode) {
        switch (requestMode) {
            case REFRESH_MODE:
                // Request data with no page id asks for the first page; the refresh callback gets
                // the page state and adapter so it can fill the list.
                ApiRequestHelper.send(new FollowingCompanyMessagesRequestData(),
                        new CompanyDiscussRefreshCallback(this, getPageState(), adapter));
                break;
            case LOAD_MORE_MODE:
                // Load-more passes the current pageId so the request continues after the items
                // already shown.
                ApiRequestHelper.send(new FollowingCompanyMessagesRequestData(pageId),
                        new CompanyDiscussLoadMoreCallback(this, getPageState(), adapter));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActionClicked(TitleBarAction action) {
        super.onActionClicked(action);

        if (R.id.titlebar_publish == action.viewId) {
            Intent intent = new Intent(activity, CreateDiscussActivity.class);
            // Request code 102 marks the create screen; the reload below keys on result code 22
            // alone, not on this request code.
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 22 from any child screen reloads the feed from the first page.
        if (22 == resultCode) {
            requestMessages(RequestMode.REFRESH_MODE);
        }

        // 从评论详情页返回时,同步点赞状态、计数和评价
        if (103 == requestCode && null != data) {
            // The list item is changed in place, so a later notifyDataSetChanged is enough to
            // redraw it.
            BaseMessage message = adapter.getItem(clickedPosition);
            message.setIsLiked(data.getBooleanExtra("STR_IS_FAVORITED", false));
            message.setMessageCounter((MessageCounter) data.getExtras().get("STR_MESSAGE_COUNTER"));

            // The salary selection replaces the item's appraisable only when both extras are
            // present and the item is a SalaryAppraiseMessage; the user's own appraise is attached
            // to the selection first.
            if (null != data.getExtras().get("STR_SALARY_SELECT") && null != data.getExtras().get("STR_SALARY_APPRAISE")) {
                SalaryAppraise salaryAppraise = (SalaryAppraise) data.getExtras().get("STR_SALARY_SELECT");
                Appraise appraise = (Appraise) data.getExtras().get("STR_SALARY_APPRAISE");

                if (message instanceof SalaryAppraiseMessage) {
                    salaryAppraise.setMyAppraise(appraise);
                    ((SalaryAppraiseMessage) message).setAppraisable(salaryAppraise);
                }

            }

            // Same rule for overtime: both extras must be present and the item must be an
            // OverTimeAppraiseMessage.
            if (null != data.getExtras().get("STR_OVERTIME_SELECT") && null != data.getExtras().get("STR_OVERTIME_APPRAISE")) {
                OverTimeAppraise overtimeAppraise = (OverTimeAppraise) data.getExtras().get("STR_OVERTIME_SELECT");
                Appraise appraise = (Appraise) data.getExtras().get("STR_OVERTIME_APPRAISE");
                if (message instanceof OverTimeAppraiseMessage) {
                    overtimeAppraise.setMyAppraise(appraise);
                    ((OverTimeAppraiseMessage) message).setAppraisable(overtimeAppraise);
                }

            }

            // Redraws once after all fields are copied, even when no appraisal extras came back.
            adapter.notifyDataSetChanged();

        }

    }
}
