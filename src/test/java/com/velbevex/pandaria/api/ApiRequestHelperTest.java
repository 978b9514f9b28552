/*
 * Checks how ApiRequestHelper.createRequest sets headers and the encrypter for each kind of
 * request. A plain request carries only the base headers and has no encrypter. A login request
 * gets a fresh key, sent encrypted with the server's RSA key. A logged-out AES request uses the
 * shared common key and sends it the same way. A logged-in AES request uses the session key and
 * token and drops EncryptionKey and DeviceId.
 */
package com.velbevex.pandaria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.provider.Settings;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.user.User;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.user.LoginRequestData;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.util.Base64Codec;
import com.velbevex.pandaria.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Robolectric provides the application, the content resolver and settings that createRequest
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestHelperTest {

    @Before
    public void setUp() {
        // A fixed Android id gives the request a device id to encrypt into the DeviceId header.
        Settings.Secure.putString(MyApplication.getInstance().getContentResolver(), "android_id", "0123456789abcdef");
        // Every test starts logged out, since UserManager is a shared singleton kept between
        // tests.
        UserManager.INSTANCE.logout();
    }

    /** Base64 of one RSA-1024 block. */
    private static void assertRsaEncrypted(String header) {
        // A 1024-bit RSA block is 1024 / 8 = 128 bytes once decoded from Base64.
        assertEquals(128, Base64Codec.decodeToBytes(header).length);
    }

    @Test
    public void plainRequestHasBaseHeadersOnly() {
        ApiRequest request = ApiRequestHelper.createRequest(new GetCompaniesRequestData());
        Map<String, String> headers = request.getHeaders();
        assertEquals("ANDROID", headers.get("Platform"));
        // The version header is the application's version code as a decimal string.
        assertEquals("" + MyApplication.getInstance().getVersionCode(), headers.get("ClientVersionCode"));
        assertRsaEncrypted(headers.get("DeviceId"));
        assertFalse(headers.containsKey("Token"));
        assertFalse(headers.containsKey("EncryptionKey"));
        // No encryption is set up for this request type, so no encrypter is attached.
        assertNull(request.getEncrytper());
    }

    @Test
    public void rsaRequestSendsAFreshKeyEncryptedWithTheServerKey() {
        ApiRequest request = ApiRequestHelper.createRequest(new LoginRequestData("13800000000", "secret1"));
        assertRsaEncrypted(request.getHeaders().get("EncryptionKey"));
        assertNotNull(request.getEncrytper());
        // The key is created for this request rather than taken from the common key.
        assertNotSame(UserManager.INSTANCE.getCommonAesKey(), request.getEncrytper());
    }

    @Test
    public void aesRequestLoggedOutUsesTheCommonKeyAndSendsIt() {
        ApiRequest request = ApiRequestHelper.createRequest(new CompanyDetailRequestData(new CompanyId("c1")));
        // While logged out, AES requests share the common key object itself, and it is sent
        // RSA-encrypted in EncryptionKey.
        assertSame(UserManager.INSTANCE.getCommonAesKey(), request.getEncrytper());
        assertRsaEncrypted(request.getHeaders().get("EncryptionKey"));
        assertFalse(request.getHeaders().containsKey("Token"));
    }

    @Test
    public void aesRequestLoggedInUsesTheSessionKeyAndToken() {
        AesCipher sessionKey = AesCipher.createRandom();
        // Saving a user with a token and key makes the session current for the request built next.
        UserManager.INSTANCE.saveUser(new User(), "token1", sessionKey);
        ApiRequest request = ApiRequestHelper.createRequest(new CompanyDetailRequestData(new CompanyId("c1")));
        assertSame(sessionKey, request.getEncrytper());
        Map<String, String> headers = request.getHeaders();
        assertEquals("token1", headers.get("Token"));
        // The server already holds the session key, so neither the key nor the device id is sent
        // again.
        assertFalse(headers.containsKey("EncryptionKey"));
        assertFalse(headers.containsKey("DeviceId"));
    }
}
