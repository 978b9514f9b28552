/*
 * Application object that publishes itself as a static singleton and sets up the framework
 * environment. It runs DetectNewMessageService only while the app is visible, starting and
 * stopping it from ForegroundTracker callbacks. It also reports its own version code and lazily
 * builds one shared WeChat API handle.
 */
package com.velbevex.pandaria;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevex.framework.AppEnvironment;
import com.velbevex.framework.activity.AbsApplication;
import com.velbevex.framework.activity.ForegroundListener;
import com.velbevex.framework.activity.ForegroundTracker;
import com.velbevex.pandaria.service.DetectNewMessageService;

public class MyApplication extends AbsApplication implements ForegroundListener {

    /** The app's id registered with WeChat. */
    private static final String APP_ID = "wx0000000000000000";

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;

    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Before anything reads SecurePrefs, which finds its store through AppEnvironment.
        AppEnvironment.init(this, "pandaria");
        // Activities report their starts and stops to the tracker, which calls back here.
        ForegroundTracker.setForegroundListener(this);
    }

    @Override
    public void onForeground() {
        // Starting the service again while it runs does not create a second instance; Android only
        // delivers another start command.
        startService(new Intent(this, DetectNewMessageService.class));
    }

    @Override
    public void onBackground() {
        stopService(new Intent(this, DetectNewMessageService.class));
    }

    /**
     * @return 0 when the package is not installed
     */
    public int getVersionCode() {
        try {
            // Flags of 0 ask for no extra package details, and only versionCode is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Created and registered with WeChat on first use.
     */
    public synchronized IWXAPI getWxApi() {
        // synchronized keeps two threads from each creating and registering their own handle.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
            wxApi.registerApp(APP_ID);
        }
        return wxApi;
    }
}
