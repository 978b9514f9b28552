/*
 * Builds the More screen and wires its rows to the story, message, feedback and about screens. A
 * status button shows text and colour that follow the login state. Tapping that button opens login
 * when logged out, or a confirm dialog when logged in; confirming goes through
 * LogoutConfirmListener, which logs out and repaints the button. Broadcasts keep the screen
 * current: a login success repaints the button, and unread or no-unread messages show or hide a
 * red dot.
 */
package com.velbevex.pandaria.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevex.framework.util.ToastUtil;
import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.Broadcasts;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.login.LoginActivity;
import com.velbevex.pandaria.activity.more.AboutUsActivity;
import com.velbevex.pandaria.activity.more.FeedBackActivity;
import com.velbevex.pandaria.activity.more.MyMessageActivity;
import com.velbevex.pandaria.activity.more.OurStoryActivity;
import com.velbevex.pandaria.dialog.ConfirmDialog;
import com.velbevex.pandaria.manager.UserManager;

/**
 * 更多Fragment
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {

    /** 新消息红点 */
    private ImageView redDot;
    /** 登录/登出按钮 */
    private TextView statusText;
    /** 确认登出对话框 */
    ConfirmDialog logoutDialog;

    @Override
    protected final void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // The layout id set here is the one whose view ids findViewById resolves in onViewReady.
        setLayoutResId(R.layout.more_fragment);
        setTitle(getResources().getString(R.string.more));
    }

    @Override
    protected final void onViewReady(View view, Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // 绑定事件
        ((RelativeLayout) findViewById(R.id.ourStoryLayout)).setOnClickListener(this);
        redDot = (ImageView) findViewById(R.id.redDotImageView);
        // The red dot starts hidden and becomes visible only when an unread-message broadcast
        // arrives.
        redDot.setVisibility(View.GONE);
        ((RelativeLayout) findViewById(R.id.myMessageLayout)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.feedback)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.aboutUs)).setOnClickListener(this);
        statusText = (TextView) findViewById(R.id.status);
        statusText.setOnClickListener(this);
        RemoteImageView storyImage = (RemoteImageView) findViewById(R.id.storyImage);
        storyImage.setScaleType(ImageView.ScaleType.FIT_XY);
        storyImage.setImageWithFallback(R.drawable.story, null);
        // 登录状态
        getTitleBarHelper();
        // 登出对话框
        Activity a = activity;
        // A null or finishing activity leaves logoutDialog null, and then no confirm listener is
        // attached.
        logoutDialog = (a == null || a.isFinishing()) ? null : new ConfirmDialog(a);
        if (logoutDialog != null) {
            logoutDialog.setListener(new LogoutConfirmListener(this));
        }
    }

    /**
     * Paints the status button from UserManager's login state: logged in shows the logout label on
     * the error colour, and logged out shows the login label on the success colour. statusText
     * must already be bound by onViewReady.
     */
    final void getTitleBarHelper() {
        // 设置登录状态
        UserManager um = UserManager.INSTANCE;
        if (um.isLoggedIn()) {
            statusText.setText(R.string.logout);
            statusText.setBackgroundColor(getResources().getColor(R.color.error));
        } else {
            statusText.setText(R.string.login);
            statusText.setBackgroundColor(getResources().getColor(R.color.success));
        }
    }
    
    @Override
    public final void onBroadcast(Context context, Intent intent) {
        // A null action matches none of the checks, because each constant is the receiver of
        // equals.
        super.onBroadcast(context, intent);
        final String action = intent.getAction();
        // 登录成功
        if (Broadcasts.loginSuccess.equals(action)) {
            getTitleBarHelper();
        }
        // 发现新消息
        if (Broadcasts.unreadMessage.equals(action)) {
            redDot.setVisibility(View.VISIBLE);
        }
        // 无新消息
        if (Broadcasts.noUnreadMessage.equals(action)) {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    	final Activity a = activity;
        // Each matched id opens its screen through that screen's static start helper with the host
        // activity; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ourStoryLayout:
                OurStoryActivity.start(a);
                break;
            case R.id.storyImage:
                ToastUtil.show(a, "story_img");
                break;
            case R.id.myMessageLayout:
                MyMessageActivity.start(a);
                break;
            case R.id.feedback:
                FeedBackActivity.start(a);
                break;
            case R.id.aboutUs:
                AboutUsActivity.start(a);
                break;
            case R.id.status:// 点击登录或登出
                final UserManager um = UserManager.INSTANCE;
                // The login state is read at tap time, so the choice follows the current state
                // even if the button label has not been repainted yet.
                if (um.isLoggedIn()) {
                    logoutDialog.show();
                } else {
                    LoginActivity.start(a);
                }
                break;
            default:
                break;
        }
    }
    
}
