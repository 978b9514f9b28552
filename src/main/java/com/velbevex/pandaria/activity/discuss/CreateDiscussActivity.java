/*
 * Composes a new discussion: its text, the company it concerns and the poster's role. onInit
 * restores any saved draft text and an optional company passed as EXTRA_COMPANY. Tapping the
 * company or role rows opens the pickers, and onActivityResult applies their answers by result
 * code: 20 for a role, 21 for a company. Cancelling saves non-empty trimmed text as the draft and
 * finishes with RESULT_CANCELED. Submission is handled by CreateDiscussSubmitClickListener, which
 * receives this activity and can read its fields.
 */
package com.velbevex.pandaria.activity.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.ButtonEnabler;
import com.velbevex.framework.util.DensityUtil;
import com.velbevex.framework.util.PrefKey;
import com.velbevex.framework.util.SecurePrefs;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class CreateDiscussActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Discussion text field; the submit listener and the cancel action both read it.
     */
    EditText contentEdit;

    // 这里同时用来做曾经填写过的discuss的缓存
    private static final PrefKey discussTextCache = PrefKey.ofString("create_discuss_text", "create_discuss_text");

    private TextView companyHintView;
    TextView companyNameView;

    /**
     * 是否有创建评论操作
     */
    boolean hasCreatedDiscuss;

    // 创建评论所选中的公司
    Company selectedCompany;

    private TextView identityTextView;
    private TextView identityHintView;

    // 评论者当前身份
    Role selectedRole = Role.BUSINESS_CONCERNED;

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // A spacer action takes the right-hand slot; its view becomes the done button once the
        // layout is in place.
        TitleBarAction doneAction = TitleBarAction.createSpacer();
        setTitleWithItems(getString(R.string.title_create_discuss_default), TitleBarAction.createText(R.string.action_cancel), doneAction);

        setContentView(R.layout.activity_create_discuss_edit);

        // The done view is looked up from doneAction after setContentView, because the submit
        // listener and ButtonEnabler both need it.
        TextView doneView = (TextView) getTitleBarView(doneAction);

        contentEdit = (EditText) findViewById(R.id.create_discuss_edit_input);
        // ButtonEnabler gets the done view and the text field so it can drive the button from that
        // field.
        ButtonEnabler actionEnabler = new ButtonEnabler(doneView);
        actionEnabler.addField(contentEdit);

        // 创建评论的submit按钮的点击事件
        doneView.setOnClickListener(new CreateDiscussSubmitClickListener(this));

        // 填写身份信息的点击事件
        RelativeLayout identifySelectLayout = (RelativeLayout) findViewById(R.id.create_discuss_edit_identify_select);

        // Both selection rows share this activity's onClick, which switches on the view id.
        identifySelectLayout.setOnClickListener(this);

        identityTextView = (TextView) findViewById(R.id.create_discuss_edit_identify_select_content);
        identityHintView = (TextView) findViewById(R.id.create_discuss_edit_identify_select_hint);

        // 填写公司信息的点击事件
        RelativeLayout companySelectLayout = (RelativeLayout) findViewById(R.id.create_discuss_edit_company_select);

        companySelectLayout.setOnClickListener(this);

        companyNameView = (TextView) findViewById(R.id.create_discuss_edit_company_select_content);
        companyHintView = (TextView) findViewById(R.id.create_discuss_edit_company_select_hint);

        // 初始化公司名称的hint信息
        companyHintView.setText("");

        // 从缓存中获取曾经填写过的评论信息
        String discussText = (String) SecurePrefs.INSTANCE.get(discussTextCache);

        // A null or empty cached draft leaves the field as the layout set it.
        if (null != discussText && discussText.length() > 0) {
            contentEdit.setText(discussText);
        }

        // 获取传入的公司信息
        if (null != getIntent().getExtras()) {
            // A caller may preselect the company; without EXTRA_COMPANY the row keeps its empty
            // hint until the picker returns.
            selectedCompany = (Company) getIntent().getExtras().get("EXTRA_COMPANY");

            if (null != selectedCompany) {
                companyHintView.setText("");
                companyNameView.setText(selectedCompany.getName());

            }

        }

    }


    @Override
    public final void onActionClicked(TitleBarAction action) {

        if (R.id.clear == action.viewId) {
            // Trimmed text is what gets cached, so a draft of only spaces is not kept.
            String discussText = DensityUtil.getTrimmedText(contentEdit);

            // 将输入的内容放到缓存中
            if (null != discussText && discussText.length() > 0) {
                SecurePrefs.INSTANCE.put(discussTextCache, discussText);
            }

            // 伴随着result返回
            Intent intent = new Intent();
            // Cancel reports nothing posted: callers reload only on 22, which a successful send
            // returns.
            intent.putExtra("STR_HAS_CREATE_NEW_DISCUSS", hasCreatedDiscuss);

            // RESULT_CANCELED is sent together with the hasCreatedDiscuss flag in the intent.
            setResult(RESULT_CANCELED, intent);

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 选择身份后返回
        if (20 == resultCode) {

            // 保存选中的身份
            selectedRole = (Role) data.getExtras().get("ENUM_ROLE");
            selectedRole.toString();

            // 获取选中的内容,和selectedRole能对应上
            String content = data.getExtras().getString("STR_IDENTITY_CONTENT");

            // The extra holds a color resource id, which is resolved through getResources before
            // use.
            int color = data.getExtras().getInt("STR_IDENTITY_COLOR");

            identityHintView.setText("");
            identityTextView.setText(content);
            identityTextView.setTextColor(getResources().getColor(color));

        } else if (21 == resultCode) {

            // 获取选中的公司名称
            selectedCompany = (Company) data.getExtras().get("STR_SELECT_COMPANY_NAME");

            companyHintView.setText("");
            // The name shown comes from the company the picker returned, which is also kept in
            // selectedCompany for submission.
            companyNameView.setText(selectedCompany.getName());

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Opening the company picker uses request code 101 and returns result 21; the identity
        // picker's answer comes back as result 20.
        switch (v.getId()) {
            case R.id.create_discuss_edit_company_select:
                CompanySelectActivity.launch(this);
                break;
            case R.id.create_discuss_edit_identify_select:
                IdentitySelectActivity.start(this);
                break;
            default:
                break;
        }
    }
}
