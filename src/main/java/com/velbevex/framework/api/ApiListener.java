package com.velbevex.framework.api;

/**
 * onAttached runs on the main looper thread or through MainThread.post. onResponse always comes
 * through MainThread.post.
 */
public interface ApiListener {
    /**
     * 监听器被添加到请求时调用。
     */
    void onAttached();

    /**
     * 请求发送出去，并且收到API回答数据后执行。
     *
     * @param request 请求
     * @param response 回答
     */
    void onResponse(ApiRequest request, ApiResponse response);
}
