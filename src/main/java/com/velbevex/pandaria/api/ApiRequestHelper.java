/*
 * Builds and prepares outgoing API requests. createRequest looks up the service metadata for the
 * request data's class to get the URL, HTTP method and response type. prepareRequest then adds
 * headers and, when needed, an encrypter. send creates a request and submits it to the request
 * manager with the given listener. prepareRequest is public so that a failed request can be
 * prepared again before it is resubmitted.
 */
package com.velbevex.pandaria.api;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.velbevex.framework.api.ApiListener;
import com.velbevex.framework.api.ApiRequest;
import com.velbevex.framework.api.ApiRequestManager;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.api.EncryptionRequired;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.Platform;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.cipher.RsaCipher;
import com.velbevex.pandaria.common.util.Base64Codec;
import com.velbevex.pandaria.manager.DeviceIdManager;
import com.velbevex.pandaria.manager.UserManager;

import java.util.Map;

public final class ApiRequestHelper {
    /**
     * Built once when the class loads, from the configured public key, and shared by every
     * request.
     */
    private static final RsaCipher rsaEncrypter = RsaCipher.fromEncodedKey(ApiConfig.rsaPublicKey);

    public static ApiRequest createRequest(ApiRequestData apiRequestData) {
        ApiServiceMeta meta = ApiServiceMeta.getApiServiceMeta(apiRequestData.getClass());
        // Fails fast with a NullPointerException when the request data class has no metadata.
        Preconditions.checkNotNull(meta, "api service meta not defined: " + apiRequestData.getClass());
        ApiRequest request = new ApiRequest(ApiConfig.server.apiUrl + meta.getUri(), meta.getHttpMethod(), meta.getResponseDataType(), apiRequestData);
        prepareRequest(request);
        return request;
    }

    public static void prepareRequest(ApiRequest request) {
        ApiServiceMeta meta = ApiServiceMeta.getApiServiceMeta(request.getApiRequestData().getClass());
        Preconditions.checkNotNull(meta, "api service meta not defined: " + request.getApiRequestData().getClass());
        Map headers = request.getHeaders();
        // Headers are built only for a request that has none. A reused request keeps its headers,
        // and Token and the key header are written again below where they apply.
        if (headers == null) {
            headers = Maps.newHashMap();
            headers.put("UA", null);
            headers.put("Platform", Platform.ANDROID.name());
            headers.put("ClientVersionCode", "" + MyApplication.getInstance().getVersionCode());
            // DeviceId is sent only for users who are not logged in.
            if (!UserManager.INSTANCE.isLoggedIn()) {
                headers.put("DeviceId", DeviceIdManager.INSTANCE.getDeviceId());
            }
        }
        if (UserManager.INSTANCE.isLoggedIn()) {
            headers.put("Token", UserManager.INSTANCE.getToken());
        }
        if (meta.needEncrypt()) {
            AesCipher encrypter;
            // The key is chosen in three ways: the RSA type gets a new random key on every call,
            // otherwise a logged-in user's own key is used, otherwise the shared common key.
            if (meta.getEncryptionType() == EncryptionRequired.Type.RSA) {
                // A fresh AES key is sent RSA-encrypted along with the request
                encrypter = AesCipher.createRandom();
                byte[] keyBytes = encrypter.getEncodedKey();
                byte[] rsaEncryptedBytes = rsaEncrypter.encrypt(keyBytes);
                headers.put("EncryptionKey", Base64Codec.encodeToText(rsaEncryptedBytes));
            } else if (UserManager.INSTANCE.isLoggedIn()) {
                // Logged-in users use their session key, which the server already knows
                encrypter = UserManager.INSTANCE.getAesKey();
            } else {
                // Logged-out users share the common key, so it is sent RSA-encrypted and Base64
                // encoded in EncryptionKey, the same way as a random key.
                encrypter = UserManager.INSTANCE.getCommonAesKey();
                headers.put("EncryptionKey", Base64Codec.encodeToText(rsaEncrypter.encrypt(encrypter.getEncodedKey())));
            }
            request.setEncrytper(encrypter);
        }
        request.setHeaders(headers);
    }

    public static void send(ApiRequestData apiRequestData, ApiListener listener) {
        ApiRequestManager.INSTANCE.submit(createRequest(apiRequestData), listener);
    }
}
