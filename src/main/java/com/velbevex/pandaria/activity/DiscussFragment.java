/*
 * Shows the list of discussion messages, requested with the company id from its arguments if one
 * was given. onInit reads the arguments and may add publish and back actions. onViewReady builds
 * the pull-to-refresh list and sends the first refresh, whose callback gets this fragment, the
 * page state and the adapter. Publishing opens CreateDiscussActivity, and its result either
 * reloads the list or, for request 103, patches the selected message in place. When a back action
 * is present, tapping it returns result 105 and tells the caller whether a discussion was created.
 */
package com.velbevex.pandaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.CreateDiscussActivity;
import com.velbevex.pandaria.adapter.MessageAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesRequestData;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class DiscussFragment extends BaseFragment {

    // 控件
    MyListView listView;
    /**
     * Created in onViewReady and handed to every request callback, so loadData must not run before
     * the view is ready.
     */
    MessageAdapter adapter;

    // 数据
    PageId pageId;
    private Company company;
    /**
     * Null when no EXTRA_COMPANY argument was given; requests are then built with a null company
     * id.
     */
    private CompanyId companyId;

    // 状态
    int selectedPosition;
    private boolean fromCompanyDetail;
    /**
     * Set from STR_HAS_BACK. When it is true, publishing passes the company along and a created
     * discussion is recorded for the back result.
     */
    boolean hasBack;
    /**
     * Sent to the caller under STR_HAS_CREATE_NEW_DISCUSS when back is tapped.
     */
    private boolean hasNewDiscuss;

    public enum RequestMode {
        REFRESH_MODE, LOAD_MORE_MODE
    }

	@Override
	protected final void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);

        setLayoutResId(R.layout.fragment_discuss);
        // 是否从公司跳转至Discuss,如果是则加载公司详细
        if (getArguments() != null) {
            hasBack = getArguments().getBoolean("STR_HAS_BACK");
            // The publish and back actions exist only in this case. Inside the discussion tab the
            // fragment gets no arguments, and the parent fragment supplies the title bar.
            if (hasBack) {
                final TitleBarAction publishAction = new TitleBarAction(R.id.titlebar_publish, R.string.none, false);
                setTitleWithItems(getString(R.string.nav_label_message), publishAction);
                addTitleBarItem(TitleBarAction.backAction);
            }
            // 找出所选公司的详细
            company = (Company) getArguments().get("EXTRA_COMPANY");
            if (company != null) {
                companyId = company.getId();
            }
            fromCompanyDetail = getArguments().getBoolean("BOOLEAN_IS_FROM_COMPANYDETAIL");
        }
	}

    @Override
    protected final void onViewReady(View convertView, Bundle savedInstanceState) {
        // ListView
        listView = (MyListView) findViewById(R.id.discussListView);
        listView.setPullRefreshEnabled(true);
        listView.setPullLoadEnabled(false);
        listView.setDividerHeight(DensityUtil.dipToPx(activity, 10.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new DiscussRefreshListener(this));

        adapter = new MessageAdapter(activity);
        adapter.setContentView(new TextEmptyView(activity));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DiscussItemClickListener(this));

        // 加载数据
        loadData(RequestMode.REFRESH_MODE);
        // 触发点击事件跳转发帖
        if (fromCompanyDetail) {
            final View publishActionView = findViewById(R.id.titlebar_publish);
            publishActionView.performClick();
        }
    }

    /**
     * Refresh sends no page id, and load more sends pageId as it stands at call time. Both send
     * through ApiRequestHelper with a callback that gets this fragment, the host's page state and
     * the adapter.
     */
    public final void loadData(RequestMode mode) {
        switch (mode) {
            case REFRESH_MODE:
                ApiRequestHelper.send(new GetMessagesRequestData(companyId), new DiscussRefreshCallback(this, getPageState(), adapter));
                break;
            case LOAD_MORE_MODE:
                ApiRequestHelper.send(new GetMessagesRequestData(companyId, pageId), new DiscussLoadMoreCallback(this, getPageState(), adapter));
                break;
        }
    }

    @Override
	public final void onActionClicked(TitleBarAction action) {
		// super.onActionClicked calls onBackPressed only when the action is enabled. The company
		// extra is added only when the fragment was opened with a back action.
		if (R.id.titlebar_publish == action.viewId) {
			super.onActionClicked(action);
			final Intent i = new Intent(activity, CreateDiscussActivity.class);
			if (hasBack) {
				i.putExtra("EXTRA_COMPANY", company);
			}
			startActivityForResult(i, 102);
		}
	     // This is a separate check, not an else branch. Back returns result 105 with the
	     // new-discussion flag and closes the host activity.
	     if (action.viewId == R.id.back) {
	            final Intent intent = new Intent();
	            intent.putExtra("STR_HAS_CREATE_NEW_DISCUSS", hasNewDiscuss);
	            activity.setResult(105, intent);
	            activity.finish(); 
	        }
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 22 reloads the list whatever the request code. The flag is set only when the
        // fragment was opened with a back action.
        if (22 == resultCode) {
            if(hasBack){
                hasNewDiscuss = true;
            }
            loadData(RequestMode.REFRESH_MODE);
        }
        // For request 103 with data, the message at selectedPosition is patched instead of
        // reloaded. Its liked flag is set (false if the extra is absent), then its counter. An
        // appraisal is set only when both of its extras are present and the message is of the
        // matching type.
        if(103 == requestCode){
            if(data != null){
                final BaseMessage message = adapter.getItem(selectedPosition);
                message.setIsLiked(data.getBooleanExtra("STR_IS_FAVORITED", false));
                message.setMessageCounter((MessageCounter)data.getExtras().get("STR_MESSAGE_COUNTER"));
                if(data.getExtras().get("STR_SALARY_SELECT") != null && data.getExtras().get("STR_SALARY_APPRAISE") !=null){
                    final SalaryAppraise selectSA = (SalaryAppraise)data.getExtras().get("STR_SALARY_SELECT");
                    final Appraise SA = (Appraise)data.getExtras().get("STR_SALARY_APPRAISE");
                    if(message instanceof SalaryAppraiseMessage){
                        selectSA.setMyAppraise(SA);
                        ((SalaryAppraiseMessage) message).setAppraisable(selectSA);
                    }
                }
                if(data.getExtras().get("STR_OVERTIME_SELECT") != null && data.getExtras().get("STR_OVERTIME_APPRAISE") !=null){
                    final OverTimeAppraise selectOA = (OverTimeAppraise)data.getExtras().get("STR_OVERTIME_SELECT");
                    final Appraise OA = (Appraise)data.getExtras().get("STR_OVERTIME_APPRAISE");
                    if(message instanceof OverTimeAppraiseMessage){
                        selectOA.setMyAppraise(OA);
                        ((OverTimeAppraiseMessage) message).setAppraisable(selectOA);
                    }
                }
                // Redraws the list so the patched message shows its new values.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
