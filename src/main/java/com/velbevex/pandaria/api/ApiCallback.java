/*
 * Base listener for API calls. It shows an optional loading view when a request is attached and
 * sends each response to onSuccess or to handleError. It then always calls onFinish, which hides
 * that view. Subclasses supply onSuccess and may override onResponse, onFinish and handleError
 * while keeping that order.
 */
package com.velbevex.pandaria.api;

import com.velbevex.framework.activity.ForegroundTracker;
import com.velbevex.framework.api.ApiListener;
import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiResponse;
import com.velbevex.framework.util.ToastUtil;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.activity.Loadable;
import com.velbevex.pandaria.activity.login.LoginActivity;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.manager.UserManager;
import com.velbevex.pandaria.util.CommonUtils;

public abstract class ApiCallback implements ApiListener {
    protected Loadable loadingView;

    public ApiCallback(Loadable loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Leaves loadingView null, so no loading indicator is shown or hidden.
     */
    public ApiCallback() {
    }

    @Override
    public final void onAttached() {
        if (this.loadingView != null) {
            this.loadingView.show();
        }
    }

    @Override
    public void onResponse(ApiRequest request, ApiResponse response) {
        if (response.hasError()) {
            handleError(request, response.getException());
        } else {
            onSuccess(request, response);
        }
        onFinish(request, response);
    }

    protected abstract void onSuccess(ApiRequest apiRequest, ApiResponse apiResponse);

    protected void onFinish(ApiRequest request, ApiResponse response) {
        if (this.loadingView != null) {
            this.loadingView.hide();
        }
    }

    protected void handleError(ApiRequest request, Exception e) {
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            // An invalid session logs the user out and opens the login screen on the foreground
            // activity, with no toast.
            if (exception.getReasonCode() == ApiException.ReasonCode.INVALID_SESSION) {
                UserManager.INSTANCE.logout();
                LoginActivity.start(ForegroundTracker.getForegroundActivity());
                return;
            }
            // Other API errors only produce a debug toast with the reason code and the reason.
            CommonUtils.showDebugToast(exception.getReasonCode() + ": " + exception.getReason());
        } else if (ApiConfig.debug) {
            ToastUtil.show(MyApplication.getInstance(), e.getMessage());
        } else {
            // Outside debug mode, failures that are not API errors show a fixed message instead of
            // the exception text.
            ToastUtil.show(MyApplication.getInstance(), "网络请求失败，请稍后重试");
        }
    }
}
