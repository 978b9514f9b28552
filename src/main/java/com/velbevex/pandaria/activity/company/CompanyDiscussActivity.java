/*
 * Hosts a DiscussFragment for one company and hands it the launch intent's extras as arguments.
 * Both launchers use request code 105, which CompanyDetailActivity checks for to update its
 * comment count.
 */
package com.velbevex.pandaria.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseFragmentActivity;
import com.velbevex.pandaria.activity.DiscussFragment;
import com.velbevex.pandaria.common.bean.domain.company.Company;

/**
 * @company discuss list activity
 */
public class CompanyDiscussActivity extends BaseFragmentActivity {

    public static void start(Activity activity, Company company) {
        Intent intent = new Intent(activity, CompanyDiscussActivity.class);
        intent.putExtra("EXTRA_COMPANY", company);
        activity.startActivityForResult(intent, 105);
    }

    /**
     * Same as start, plus a true BOOLEAN_IS_FROM_COMPANYDETAIL extra that ends up in the
     * fragment's arguments.
     */
    public static void startFromDetail(Activity activity, Company company) {
        Intent intent = new Intent(activity, CompanyDiscussActivity.class);
        intent.putExtra("EXTRA_COMPANY", company);
        intent.putExtra("BOOLEAN_IS_FROM_COMPANYDETAIL", true);
        activity.startActivityForResult(intent, 105);
    }

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        setContentView(R.layout.activity_company_discuss);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Intent intent = getIntent();
        // Added to the intent before its extras are copied, so the fragment's arguments hold
        // EXTRA_COMPANY, STR_HAS_BACK and, when launched through startFromDetail, the detail flag.
        intent.putExtra("STR_HAS_BACK", true);

        DiscussFragment fragment = new DiscussFragment();
        fragment.setArguments(intent.getExtras());
        ft.add(R.id.discussFragment_frameLayout, fragment);
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost of
        // the add possibly being lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // No request codes are handled here; results go straight to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
