/*
 * Lets the user pick a company, either from companies cached in SecurePrefs or by searching as
 * they type. onInit builds two lists: recently used companies from the cache, and search results
 * through the adapter handed to createListView. onQueryChanged clears the results on empty input
 * and otherwise sends a search whose callback fills the list. A company picked here, or one
 * returned by a child screen under result code 21, goes to returnSelectedCompany, which hands it
 * back under the same code for CreateDiscussActivity to read.
 */
package com.velbevex.pandaria.activity.discuss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.common.base.Strings;
import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.adapter.CompanyAdapter;
import com.velbevex.pandaria.adapter.CompanyTextAdapter;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesRequestData;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.creatediscuss.CreateCompanyView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanySelectActivity extends BaseActivity {
    /**
     * Header view for adding a company; onQueryChanged takes it off the list once a search runs.
     */
    CreateCompanyView createCompanyView;
    CompanyAdapter searchAdapter;
    CompanyTextAdapter recentCompanyAdapter;
    /**
     * Recently used companies in display order, shared with recentCompanyAdapter.
     */
    List<Company> recentCompanies;

    private ListView companyListView;
    String keyword;
    PageId pageId;

    /**
     * Preference entry that holds a list of Company objects, read in onInit.
     */
    static final PrefKey companyNameCache = PrefKey.ofList("selectCompanyName", "select_company", Company.class);

    // 静态方法,方便启动该activity
    public static void launch(Activity activity) {
        // Request code 101; the caller gets result code 21 with the company under
        // STR_SELECT_COMPANY_NAME.
        activity.startActivityForResult(new Intent(activity, CompanySelectActivity.class), 101);
    }

    /**
     * 选中了公司,带着结果返回
     */
    void returnSelectedCompany(Company company) {
        Intent intent = new Intent();
        // CreateDiscussActivity reads the company back under this key when the result code is 21.
        intent.putExtra("STR_SELECT_COMPANY_NAME", company);
        setResult(21, intent);
        finish();
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setTitleWithItems(getString(R.string.title_search_company_default), TitleBarAction.backAction);

        searchAdapter = new CompanyAdapter(this);
        // The search adapter is attached through createListView before the layout is set.
        createListView(searchAdapter);

        setContentView(R.layout.activity_company_select);

        // 从缓存中取出曾经填写过的公司列表
        recentCompanies = (List<Company>) SecurePrefs.INSTANCE.get(companyNameCache);

        // The cached list is reversed in place so the last stored entry shows first. A missing or
        // empty cache becomes a fresh empty list, so the adapter always gets a list.
        if (!CollectionUtils.isEmpty(recentCompanies)) {
            Collections.reverse(recentCompanies);
        } else {
            recentCompanies = new ArrayList<Company>();
        }
        recentCompanyAdapter = new CompanyTextAdapter(this);

        companyListView = (ListView) findViewById(R.id.activity_company_select_selectCompanyListView);
        companyListView.setAdapter(recentCompanyAdapter);

        recentCompanyAdapter.setItems(recentCompanies);

        // Taps in the recent list go to a listener that holds this activity.
        companyListView.setOnItemClickListener(new CompanySelectItemClickListener(this));

        RelativeLayout unspecifiedLayout = (RelativeLayout) findViewById(R.id.activity_company_select_unspecified_layout);

        unspecifiedLayout.setOnClickListener(new CompanySelectUnspecifiedClickListener(this));

        // 创建添加企业的视图
        createCompanyView = new CreateCompanyView(this);
        createCompanyView.setOnClickListener(new CompanySelectSearchClickListener(this));

    }


    @Override
    public final void onQueryChanged(String query, MyListView listView) {

        // Passing a null list clears the shown search results when the query is emptied.
        if (Strings.isNullOrEmpty(query)) {
            searchAdapter.setItems((List<Company>) null);
        } else {

            // The create-company header is removed before results show, and new listeners are
            // installed for paging and taps on each search.
            listView.removeHeaderView(createCompanyView);

            listView.setRefreshListener(new CompanySelectLoadMoreListener(this, listView));
            listView.setOnItemClickListener(new CompanySelectHistoryItemClickListener(this));

            // The callback also gets the list and the query so it can show results for this query.
            ApiRequestHelper.send(new SearchCompaniesRequestData(query), new CompanySearchResultCallback(this, listView, query));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A child screen that picks a company under code 21 sends it as OBJ_COMPANY; it is
        // forwarded at once, so this screen closes as well.
        if (21 == resultCode) {
            // 获取选中的公司名称
            Company company = (Company) data.getExtras().get("OBJ_COMPANY");
            returnSelectedCompany(company);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
