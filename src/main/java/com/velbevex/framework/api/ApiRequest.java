/*
 * Describes one API call: the target URL, the HTTP method, the request data and the class its
 * reply is parsed into, plus headers, a log level and a Codec set after construction. The request
 * data is serialized to JSON lazily and cached. That cached JSON is what ApiExecutor sends and
 * what duplicate detection compares. Code that changes the request data in place must call
 * notifyApiRequestDataChanged so the cache is rebuilt.
 */
package com.velbevex.framework.api;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.velbevex.framework.util.GsonHolder;
import com.velbevex.framework.util.JkLog.Level;
import com.velbevex.pandaria.common.api.HttpMethod;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;
import com.velbevex.pandaria.common.cipher.Codec;
import com.velbevex.pandaria.common.util.StringUtils;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Map;

public class ApiRequest implements Serializable {
    /**
     * 序列化用id.
     */
    @SuppressWarnings("hiding")
    private static final long serialVersionUID = 1L;

    /**
     * 全局唯一，唤起gson使用.
     */
    private static final Gson GSON = GsonHolder.INSTANCE.getGson();

    /**
     * api地址.
     */
    private final String url;

    /**
     * http请求方式.
     */
    private final HttpMethod httpMethod;

    /**
     * API响应数据类型.
     */
    private final Class<? extends ApiResponseData> apiResponseDataClass;

    /**
     * API请求数据对象.
     */
    private final ApiRequestData apiRequestData;

    /**
     * APIrequest的JSON形式.
     */
    private String apiRequestDataJson;

    /**
     * 请求头.
     */
    private Map<String, String> headers;

    /**
     * 日志级别.
     */
    private Level logLevel = Level.INFO;

    /**
     * 编码和解码器.
     */
    private Codec encrytper;

    /**
     * コンストラクタ.
     */
    public ApiRequest(final String url,
                      final HttpMethod httpMethod,
                      final Class<? extends ApiResponseData> apiResponseDataClass,
                      final ApiRequestData apiRequestData) {
        // Only url, method, response class and data are fixed here; headers and encrytper start
        // null, and the log level starts at INFO.
        this.url = url;
        this.httpMethod = httpMethod;
        this.apiResponseDataClass = apiResponseDataClass;
        this.apiRequestData = apiRequestData;
    }

    /**
     * apiRequestData.
     *
     * @return apiRequestData
     */
    @SuppressWarnings("unchecked")
    public <T extends ApiRequestData> T getApiRequestData() {
        // The cast is unchecked, so a caller asking for the wrong subtype gets a
        // ClassCastException at its own assignment, not here.
        return (T) this.apiRequestData;
    }

    /**
     * apiRequestDataのJSON形式を取得する.
     *
     * @return apiRequestDataのJSON形式
     */
    public String getApiRequestDataJson() {
        // A null cache means the data has not been serialized yet or the cache was cleared; the
        // first call after either re-serializes the current request data.
        if (this.apiRequestDataJson == null) {
            final Gson gson = ApiRequest.GSON;
            final ApiRequestData requestData = this.apiRequestData;
            final String apiRequestDataJson;
            if (requestData == null) {
                // Null request data is written as the JSON null literal, so the body and the
                // duplicate check still get a non-null string.
                final StringWriter writer = new StringWriter();
                gson.toJson(JsonNull.INSTANCE, writer);
                apiRequestDataJson = writer.toString();
            } else {
                // Serializing with the runtime class keeps the fields of the concrete subclass
                // rather than only those declared on ApiRequestData.
                apiRequestDataJson = gson.toJson(requestData, requestData.getClass());
            }
            this.apiRequestDataJson = apiRequestDataJson;
        }
        return this.apiRequestDataJson;
    }

    /**
     * apiResponseDataClass.
     *
     * @return apiResponseDataClass
     */
    public Class<? extends ApiResponseData> getApiResponseDataClass() {
        return this.apiResponseDataClass;
    }

    /**
     * encrypter.
     *
     * @return encrypter
     */
    public Codec getEncrytper() {
        return this.encrytper;
    }

    /**
     * headers.
     *
     * @return headers
     */
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * httpMethod.
     *
     * @return httpMethod
     */
    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    /**
     * logLevel.
     *
     * @return logLevel
     */
    public Level getLogLevel() {
        return this.logLevel;
    }

    /**
     * url.
     *
     * @return url
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * 当前rquest跟指定request是否重复.
     *
     * @param another 比較対象のrequest
     * @return true: 重复, false: 是不同的请求
     */
    public boolean isDuplicatedWith(final ApiRequest another) {
        // Two requests match when URL, method and response class are equal and their serialized
        // data is the same text; because this serializes both sides, it also fills both caches.
        return this.url.equals(another.url)
                && this.httpMethod == another.httpMethod
                && this.apiResponseDataClass.equals(another.apiResponseDataClass)
                && StringUtils.equals(getApiRequestDataJson(), another.getApiRequestDataJson());
    }

    /**
     * 请求数据变更的话，执行本方法.
     */
    public void notifyApiRequestDataChanged() {
        // Needed after a merge changes the data in place; without it the stale JSON would be both
        // sent and compared.
        this.apiRequestDataJson = null;
    }

    /**
     * encrypterを設定する.
     *
     * @param encrytper 暗号化アルゴリズム
     */
    public void setEncrytper(final Codec encrytper) {
        // The same Codec encrypts the body and decrypts a 200 reply in ApiExecutor.
        this.encrytper = encrytper;
    }

    /**
     * headersを設定する.
     *
     * @param headers リクエストヘッダ
     */
    public void setHeaders(final Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * logLevelを設定する.
     *
     * @param logLevel
     *            loglevel
     */
    public void setLogLevel(final Level logLevel) {
        this.logLevel = logLevel;
    }
}
