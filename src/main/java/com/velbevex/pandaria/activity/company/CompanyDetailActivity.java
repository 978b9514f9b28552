/*
 * Shows one company's detail page. The Company passed in the launch intent names the title bar,
 * and the content stays hidden while a CompanyDetailRequestData request runs.
 * CompanyDetailCallback then fills the section views and reveals them on success, writing the
 * activity's titleView and commentCount fields directly. When the discussion screen, started with
 * request code 105, reports a new post, onActivityResult raises that count. The share action opens
 * ShareCompanyDialog for the same Company.
 */
package com.velbevex.pandaria.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.dialog.ShareCompanyDialog;
import com.velbevex.pandaria.view.DefaultView;
import com.velbevex.pandaria.view.companydetail.BaseInfoView;
import com.velbevex.pandaria.view.companydetail.BenefitsView;
import com.velbevex.pandaria.view.companydetail.CompanyDetailTitleView;
import com.velbevex.pandaria.view.companydetail.RecessivityBenefitsView;
import com.velbevex.pandaria.view.companydetail.SalaryView;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

/**
 * @company detail activity
 */
public class CompanyDetailActivity extends BaseActivity {

    /**
     * Read from the intent in onInit; the callback also reads it to bind the other-benefits
     * section.
     */
    Company company;

    /**
     * Package-private so CompanyDetailCallback can bind it from the response.
     */
    CompanyDetailTitleView titleView;
    /**
     * Seeded from the server's comment counter on load and raised by one per new discussion, so 7
     * becomes 8.
     */
    int commentCount;

    public static void start(Activity activity, Company company) {
        Intent intent = new Intent(activity, CompanyDetailActivity.class);
        // The extra key must match the one onInit reads back with getSerializableExtra.
        intent.putExtra("EXTRA_NAME_COMPANY", company);
        activity.startActivity(intent);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // Launching without this extra makes the checkNotNull below throw a NullPointerException.
        company = (Company) getIntent().getSerializableExtra("EXTRA_NAME_COMPANY");
        // 不可能为null
        Preconditions.checkNotNull(company);

        // title栏
        setTitleWithItems(company.getName(), TitleBarAction.backAction,
                new TitleBarAction(R.id.actionbar_share, R.string.share, false));

        // 布局
        setContentView(R.layout.activity_company_detail);
        // Content stays hidden until CompanyDetailCallback.onSuccess makes it visible and hides
        // the default view.
        View container = findViewById(R.id.companyDetail_container);

        // 数据加载完成前隐藏内容
        container.setVisibility(View.GONE);
        final DefaultView defaultView = (DefaultView) findViewById(R.id.companyDetail_defaultView);

        // 公司基本信息
        BaseInfoView baseInfoView = (BaseInfoView) findViewById(R.id.companyDetail_baseInfoView);

        // 待遇信息
        SalaryView salaryView = (SalaryView) findViewById(R.id.companyDetail_salaryView);

        // 公司详细信息-标题
        titleView = (CompanyDetailTitleView) findViewById(R.id.companyDetail_titleView);

        // 福利和津贴
        BenefitsView benefitsView = (BenefitsView) findViewById(R.id.companyDetail_benefitsView);

        // 其他福利
        RecessivityBenefitsView recessivityBenefitsView =
                (RecessivityBenefitsView) findViewById(R.id.companyDetail_recessivityBenefits);

        // The default view is passed twice: as the ListController handed to the paged callback's
        // base class, and as the placeholder the callback hides on success.
        ApiRequestHelper.send(
                new CompanyDetailRequestData(company.getId()),
                new CompanyDetailCallback(this, getPageState(), defaultView,
                        salaryView, benefitsView, recessivityBenefitsView, baseInfoView, container, defaultView)
        );
    }

    @Override
    public final void onActionClicked(TitleBarAction action) {
        super.onActionClicked(action);

        // Only the share item is handled here, and the dialog is skipped once the activity is
        // finishing, so no dialog opens on a closing screen.
        if (R.id.actionbar_share == action.viewId) {
            Company company = this.company;
            if (!isFinishing()) {
                new ShareCompanyDialog(this, company).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 新建讨论后更新评论数
        if (requestCode == 105 && data != null &&
                data.getBooleanExtra("STR_HAS_CREATE_NEW_DISCUSS", false)) {
            // resultCode is not checked; the boolean extra alone decides, so each reported
            // discussion adds one to the count shown in the title.
            commentCount++;
            titleView.setCommentCount(commentCount);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
