/*
 * Home tab listing companies. onInit sets the layout and a title bar with a search action.
 * onViewReady sets up a pull-to-refresh list with a company adapter and starts the first load. A
 * refresh listener, an item click listener and the request callbacks each receive this fragment.
 * Load more uses the pageId field as it stands when called.
 */
package com.velbevex.pandaria.activity;

import android.os.Bundle;
import android.view.View;

import com.velbevex.framework.util.DensityUtil;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.company.CompanySearchActivity;
import com.velbevex.pandaria.adapter.CompanyAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.TextEmptyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class IndexFragment extends BaseFragment {

    // 控件
    MyListView listView;
    /**
     * Created in onViewReady and passed to every request callback, so loadData has to wait for the
     * view.
     */
    CompanyAdapter companyAdapter;

    // 数据
    PageId pageId;

    public enum RequestMode {
        REFRESH_MODE, LOAD_MORE_MODE
    }

	@Override
	protected final void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);

        setLayoutResId(R.layout.fragment_index);
        // Set in onInit so the title bar exists before the view is created and can wrap it.
        setTitleWithItems(getString(R.string.jkframe_app_name), new TitleBarAction(R.id.titlebar_search, R.string.none, false));
	}

    @Override
    protected final void onViewReady(View convertView, Bundle savedInstanceState) {

        // ListView
        listView = (MyListView) findViewById(R.id.companyListView);
        listView.setPullRefreshEnabled(true);
        // Only pull-to-refresh is on; pulling never starts a load-more request here.
        listView.setPullLoadEnabled(false);
        listView.setDividerHeight(DensityUtil.dipToPx(activity, 10.0F));
        listView.setFadingEdgeLength(0);
        listView.setRefreshListener(new IndexRefreshListener(this));

        // Adapter
        companyAdapter = new CompanyAdapter(activity);
        companyAdapter.setContentView(new TextEmptyView(activity));
        listView.setAdapter(companyAdapter);

        // 加载数据
        loadData(RequestMode.REFRESH_MODE);
        listView.setOnItemClickListener(new IndexItemClickListener(this));
    }


    /**
     * Package-private, so the listener and callback classes in this package can reach it. Refresh
     * sends no page id, and load more sends the current pageId.
     */
    void loadData(RequestMode mode){
        switch (mode) {
            case REFRESH_MODE:
                ApiRequestHelper.send(new GetCompaniesRequestData(), new IndexRefreshCallback(this, getPageState(), companyAdapter));
                break;
            case LOAD_MORE_MODE:
                ApiRequestHelper.send(new GetCompaniesRequestData(pageId), new IndexLoadMoreCallback(this, getPageState(), companyAdapter));
                break;
        }
    }

    @Override
    public final void onActionClicked(TitleBarAction action) {
        // super calls onBackPressed for enabled actions. The search action then opens
        // CompanySearchActivity from the host activity.
        super.onActionClicked(action);
        if (R.id.titlebar_search == action.viewId) {
            CompanySearchActivity.start(activity);
        }
    }
}
