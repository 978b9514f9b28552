/*
 * Runs the company search screen with two lists: past picks read from SecurePrefs under
 * historyKey, and server results shown through resultAdapter. Each non-empty query from
 * onQueryChanged sends a first-page request, and its SearchCompaniesCallback replaces the results
 * and stores keyword and nextPageId. LoadMoreListener and LoadMoreCallback then page with those
 * two fields. The helper listener classes share this activity's package-private fields. Picking a
 * result adds it to history and opens the detail page, picking a history row opens it directly,
 * and the clear button wipes both storage and list.
 */
package com.velbevex.pandaria.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.common.base.Strings;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.adapter.CompanyAdapter;
import com.velbevex.pandaria.adapter.CompanyNameAdapter;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesRequestData;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.view.MyListView;
import com.velbevex.pandaria.view.searchhistory.SearchHistoryFooterView;
import com.velbevex.pandaria.view.searchhistory.SearchHistoryHeaderView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

import java.util.ArrayList;
import java.util.List;

/**
 * @company search activity
 */
public class CompanySearchActivity extends BaseActivity {
    /**
     * Set only when a first-page search succeeds, so load-more pages the query whose results are
     * shown, not the text being typed.
     */
    String keyword;
    /**
     * Cursor for the next page, replaced by every first-page and load-more response.
     */
    PageId nextPageId;
    CompanyAdapter resultAdapter; // 搜索公司结果的adapter

    /**
     * Latest pick first; SearchResultClickListener inserts at index 0 and saves the whole list.
     */
    List<Company> history;
    CompanyNameAdapter historyAdapter;
    private ListView listView;
    SearchHistoryHeaderView historyHeader;
    SearchHistoryFooterView historyFooter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CompanySearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * HistoryClearClickListener clears by the first name string, so that string must stay equal to
     * the one given here.
     */
    static final PrefKey historyKey = PrefKey.ofList(
            "searchCompanyName",
            "search_company_name",
            Company.class);

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setTitleWithItems(getString(R.string.company_search_title), TitleBarAction.backAction);

        // result adapter
        resultAdapter = new CompanyAdapter(this);
        createListView(resultAdapter);
        setContentView(R.layout.activity_company_searchresult);

        // 从sp中取出历史信息
        history = (List<Company>) SecurePrefs.INSTANCE.get(historyKey);
        // Stored latest first, as new picks go to the front, so it is shown as read. A missing or
        // empty list becomes a fresh one so later add() calls work.
        if (CollectionUtils.isEmpty(history)) {
            history = new ArrayList<>();
        }

        // history adapter
        historyAdapter = new CompanyNameAdapter(this);

        // history list view
        listView = (ListView) findViewById(R.id.companySearchHistory);
        // Header and footer are added before setAdapter; with the header at position 0, history
        // item clicks are shifted by one.
        historyHeader = new SearchHistoryHeaderView(this);
        listView.addHeaderView(historyHeader);
        historyFooter = new SearchHistoryFooterView(this);
        listView.addFooterView(historyFooter);

        // history clear
        historyFooter.findViewById(R.id.searchHistory_cleanBtn)
                .setOnClickListener(new HistoryClearClickListener(this));

        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    public final void onQueryChanged(String query, final MyListView resultListView) {
        // An empty or null query clears the results without sending a request.
        if (Strings.isNullOrEmpty(query)) {
            resultAdapter.setItems(null);
        } else {
            // 搜索结果的list view
            resultListView.setDividerHeight(DensityUtil.dipToPx(this, 1.0F));
            // Listeners are installed again on each non-empty query; the load-more listener reads
            // keyword and nextPageId when it fires, not when installed.
            resultListView.setRefreshListener(new LoadMoreListener(this, resultListView));
            resultListView.setOnItemClickListener(new SearchResultClickListener(this));

            // fetch search results
            ApiRequestHelper.send(
                    new SearchCompaniesRequestData(query),
                    new SearchCompaniesCallback(this, resultListView, query)
            );
        }
    }

    /**
     * History is rebound on every resume, so a pick added just before opening the detail page
     * shows on return; header and footer appear only with at least one entry.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 显示历史
        historyAdapter.setItems(history);

        // 进入界面时刷新提示
        if (!CollectionUtils.isEmpty(history)) {
            historyHeader.setVisibility(View.VISIBLE);
            historyFooter.setVisibility(View.VISIBLE);
        } else {
            historyHeader.setVisibility(View.GONE);
            historyFooter.setVisibility(View.GONE);
        }
    }
}
