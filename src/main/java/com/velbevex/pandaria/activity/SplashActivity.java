/*
 * Shows the splash layout and posts a LaunchRunnable that picks the next screen after 2500 ms. The
 * empty back handler keeps back presses from ending the wait.
 */
package com.velbevex.pandaria.activity;

import android.os.Bundle;
import android.os.Handler;

import com.velbevex.pandaria.R;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // 等待2.5秒后跳转
        new Handler().postDelayed(new LaunchRunnable(this), 2500);
    }
    
    @Override
    public void onBackPressed() {}
    
}
