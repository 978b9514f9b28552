/*
 * Shows the installed app's version name, asks the server for the latest client version, and lets
 * the user open a download link when the server reports a newer build. onInit reads the local
 * package info, binds the views and submits the request. AboutUsVersionCallback later writes the
 * package-private fields (clientVersionCode, updateAvailable, downloadUrl) and restyles the update
 * button. onClick reads those fields, so the button does nothing until that reply has arrived.
 */
package com.velbevex.pandaria.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.BaseActivity;
import com.velbevex.pandaria.api.ApiRequestHelper;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionRequestData;
import com.velbevex.pandaria.view.titlebar.TitleBarAction;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{
    private String versionName;
    private PackageInfo packageInfo;
    /**
     * Package-private so AboutUsVersionCallback can write them. Until its reply arrives,
     * updateAvailable stays false and downloadUrl stays null.
     */
    TextView update;
    TextView versionText;
    String clientVersion;
    int versionCode;
    int clientVersionCode;
    String downloadUrl;
    boolean updateAvailable;

    public static void start(Activity from){
        Intent call = new Intent(from, AboutUsActivity.class);
        from.startActivity(call);
    }

    /**
     * Looks up this app's own package info. Any exception is printed and null is returned; in that
     * case versionCode stays 0 and versionName stays null.
     */
    private PackageInfo getPageHelper(){
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    protected final void onInit(Bundle savedInstanceState){
        super.onInit(savedInstanceState);
        setTitleWithItems(getString(R.string.s_title_about_us),
                TitleBarAction.backAction);
        setContentView(R.layout.activity_about_us);
        packageInfo = getPageHelper();
        if (null != packageInfo){
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        }

        TextView version = (TextView) findViewById(R.id.as_version_text);
        versionText = (TextView) findViewById(R.id.as_get_version);
        update = (TextView) findViewById(R.id.as_update);
        update.setOnClickListener(this);
        version.setText(versionName);
        // Sent only after update and versionText are bound, because the callback writes into both
        // views.
        ApiRequestManager.INSTANCE.submit(
                ApiRequestHelper.createRequest(new GetClientVersionRequestData()),
                new AboutUsVersionCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.as_update:
                // Opens downloadUrl with whatever app handles ACTION_VIEW for it, for example a
                // browser for an http link.
                if (updateAvailable){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrl));
                    startActivity(intent);
                }
                break;
        }
    }
}
