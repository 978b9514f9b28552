/*
 * Sends one ApiRequest over HTTP and turns every outcome into an ApiResponse instead of letting an
 * exception escape. Only POST is handled. The request's JSON is UTF-8 encoded and, if the request
 * has a Codec, encrypted. It is then sent either as a raw binary body or, for multipart request
 * data, as a Base64 text part plus an optional file part. The reply body is decrypted only on
 * status 200 and is then parsed with the shared Gson, into the request's response data class on
 * 200 or into an ApiException on any other status. Each call builds its own HTTP client with fixed
 * timeouts.
 */
package com.velbevex.framework.api;

import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velbevex.framework.util.GsonHolder;
import com.velbevex.framework.util.JkLog;
import com.velbevex.framework.util.JkLog.Level;
import com.velbevex.pandaria.common.api.HttpMethod;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.MultiPartRequestData;
import com.velbevex.pandaria.common.cipher.Codec;
import com.velbevex.pandaria.common.util.Base64Codec;
import com.velbevex.pandaria.common.util.CollectionUtils;
import com.velbevex.pandaria.common.util.Utf8Codec;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * APIの実行者クラス.
 */
public final class ApiExecutor {

    /**
     * 全局唯一，唤起gson使用.
     */
    private static final Gson gson = GsonHolder.INSTANCE.getGson();

    /**
     * リクエスト実行.
     *
     * @param request 请求
     * @return 回答
     */
    @SuppressWarnings("resource")
    public static ApiResponse execute(final ApiRequest request) {
        String responseDataJson = null;

        try {
            final HttpMethod httpMethod = request.getHttpMethod();
            final Codec encrytper = request.getEncrytper();
            // A null method makes this switch throw NullPointerException, and any other method
            // reaches default; both end in the catch below and yield UNKNOWN_ERROR.
            switch (httpMethod) {
            case POST:

                final HttpPost post = new HttpPost(request.getUrl());

                final ApiRequestData apiRequestData = request.getApiRequestData();
                // Encryption is applied to the encoded bytes before the body type is chosen, so
                // multipart and binary bodies carry the same encrypted payload.
                byte[] postData = Utf8Codec.encodeUtf8(request.getApiRequestDataJson());
                if (encrytper != null) {
                    postData = encrytper.encrypt(postData);
                }

                final HttpEntity entity;
                if (apiRequestData instanceof MultiPartRequestData) {
                    // The multipart body carries the possibly encrypted payload as Base64 text in
                    // the apiRequestData part; the file part is added only when a non-empty path
                    // is given.
                    final String postData64 = Base64Codec.encodeToText(postData);
                    final String filePath = ((MultiPartRequestData) apiRequestData).getFileName();
                    MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
                    entityBuilder.addTextBody("apiRequestData", postData64);
                    if (!Strings.isNullOrEmpty(filePath)) {
                        entityBuilder.addBinaryBody("file", new File(filePath));
                    }
                    entity = entityBuilder.build();
                } else {
                    entity = new ByteArrayEntity(postData);
                    ((ByteArrayEntity) entity).setContentType("application/binary");
                }
                post.setEntity(entity);

                final Map<String, String> headers = request.getHeaders();
                if (!CollectionUtils.isEmpty(headers)) {
                    for (final Entry<String, String> entry : headers.entrySet()) {
                        post.addHeader(entry.getKey(), entry.getValue());
                    }
                }

                // Logs the data class's simple name and the plain JSON from before encryption, at
                // the level set on the request.
                final Level csvLogLevel = request.getLogLevel();
                final String requestDataJson = (apiRequestData == null ? "null" : apiRequestData.getClass().getSimpleName())
                                                  + ": " + request.getApiRequestDataJson();
                JkLog.log(csvLogLevel, requestDataJson);

                // 15000 ms applies to both the connection timeout and the socket read timeout,
                // since HttpConnectionParams takes milliseconds.
                final int timeout = 15000;
                final HttpParams httpParams = new BasicHttpParams();
                HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
                HttpConnectionParams.setSoTimeout(httpParams, timeout);
                final DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
                httpClient.addRequestInterceptor(new ApiRequestInterceptor());
                httpClient.addResponseInterceptor(new ApiResponseInterceptor());
                final HttpResponse postResponse = httpClient.execute(post);
                final StatusLine postStatusLine = postResponse.getStatusLine();
                final HttpEntity responseEntity = postResponse.getEntity();
                // Only an explicit zero length is treated as empty; an unknown length of -1 falls
                // through and the body is read. The entity is consumed first so its content is
                // finished before returning.
                if (responseEntity.getContentLength() == 0) {
                    responseEntity.consumeContent();
                    final String message = "Content length is 0! Status code=" + postStatusLine.getStatusCode();
                    JkLog.log(csvLogLevel, "response: " + message);
                    return new ApiResponse(ApiException.UNKNOWN_ERROR);
                }

                byte[] responseData = EntityUtils.toByteArray(responseEntity);
                // Non-200 replies are decoded without the Codec, so an error body is read as plain
                // UTF-8 JSON even when requests are encrypted.
                final Codec responseDecrypter = postStatusLine.getStatusCode() == HttpStatus.SC_OK ? request.getEncrytper() : null;
                byte[] decryptData = responseDecrypter != null ? responseDecrypter.decrypt(responseData) : responseData;

                responseDataJson = Utf8Codec.decodeUtf8(decryptData);
                // For example, a 500 reply carrying error JSON becomes an ApiResponse holding the
                // parsed ApiException, and that body is not logged.
                if (postStatusLine.getStatusCode() != HttpStatus.SC_OK) {
                    return new ApiResponse(gson.fromJson(responseDataJson, ApiException.class));
                } else {
                    JkLog.log(csvLogLevel, "response: " + responseDataJson);
                    return new ApiResponse(gson.fromJson(responseDataJson, request.getApiResponseDataClass()));
                }
            default:
                throw new IllegalStateException("not implemented method:" + httpMethod);
            }
        } catch (final Exception e) {
            // Failures are sorted by type. I/O errors such as a socket timeout are passed through
            // as the response's exception, and Gson parse errors become GSON_ERROR. Anything else,
            // including an unsupported method, becomes UNKNOWN_ERROR.
            if (e instanceof IOException) {
                return new ApiResponse(e);
            } else if (e instanceof JsonParseException) {
                return new ApiResponse(ApiException.GSON_ERROR);
            } else {
                return new ApiResponse(ApiException.UNKNOWN_ERROR);
            }
        }
    }
}
