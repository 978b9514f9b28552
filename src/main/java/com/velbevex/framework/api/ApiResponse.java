package com.velbevex.framework.api;

import com.velbevex.pandaria.common.bean.request.ApiResponseData;

import java.io.Serializable;

/**
 * Holds either parsed response data or an exception. Each public constructor sets exactly one, so
 * hasError tells which one to read.
 */
public class ApiResponse implements Serializable {

    /** serialVersionUID. */
    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;
    /** エラー時の例外. */
    private Exception exception;

    /** API通信成功時のレスポンスオブジェクト. */
    private ApiResponseData apiResponseData;

    /**
     * コンストラクタ.
     */
    ApiResponse() {}

    /**
     * コンストラクタ.
     * @param apiResponseData 通信成功時のレスポンスオブジェクト
     */
    public ApiResponse(
            final ApiResponseData apiResponseData) {
        this.apiResponseData = apiResponseData;
    }

    /**
     * コンストラクタ.
     * @param exception 通信時の例外
     */
    public ApiResponse(final Exception exception) {
        this.exception = exception;
    }

    /**
     * @param <T> レスポンスデータの拡張クラス
     * @return apiResponseData 通信成功時のレスポンスデータ
     */
    @SuppressWarnings("unchecked")
    public <T extends ApiResponseData> T getApiResponseData() {
        return (T) this.apiResponseData;
    }

    /**
     * @return exception 通信時にエラーが発生した場合の例外
     */
    public Exception getException() {
        return this.exception;
    }

    /**
     * @return exceptionの存在状態. true:存在. false:不存在.
     */
    public boolean hasError() {
        // Only the exception decides this. A success whose data parsed to null still reports no
        // error.
        return this.exception != null;
    }
}
