package com.velbevex.pandaria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbevex.framework.api.ApiRequest;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailResponseData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionRequestData;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionResponseData;
import com.velbevex.pandaria.common.bean.request.user.FeedbackRequestData;
import com.velbevex.pandaria.common.bean.request.user.LoginRequestData;
import com.velbevex.pandaria.common.bean.request.user.LoginResponseData;
import com.velbevex.pandaria.common.bean.request.user.RegistrationRequestData;
import com.velbevex.pandaria.common.bean.request.user.RegistrationResponseData;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.manager.UserManager;

import org.junit.Test;

/** Config and user service: version, registration, login, feedback, and the session rules. */
public class UserServiceTest extends StubServerTestBase {

    @Test
    public void clientVersionNamesTheDownload() {
        final GetClientVersionResponseData data = ok(new GetClientVersionRequestData());
        assertEquals("1.0", data.getClientVersion());
        assertEquals(1, data.getClientVersionCode());
        assertTrue(data.getDownloadUrl(), data.getDownloadUrl().startsWith(ApiConfig.server.apiUrl.replace("/api/", "/download/")));
    }

    @Test
    public void registrationMakesAUserWhoseKeyOpensTheSession() {
        final RegistrationResponseData data = ok(new RegistrationRequestData("13900000009", "secret9"));
        assertTrue(data.isSuccess());
        UserManager.INSTANCE.saveUser(data.getUser(), data.getToken(), (AesCipher) lastRequest.getEncrytper());
        // an AES endpoint now goes with the session key and no EncryptionKey header
        final CompanyDetailResponseData detail = ok(new CompanyDetailRequestData(new CompanyId("c02")));
        assertEquals("蓝海网络", detail.getCompanyDetail().getCompany().getName());
        UserManager.INSTANCE.logout();

        assertEquals(RegistrationResponseData.ErrorCode.MOBILE_ALREADY_REGISTERED,
                ((RegistrationResponseData) ok(new RegistrationRequestData("13900000009", "other99"))).getErrorCode());
        assertEquals(RegistrationResponseData.ErrorCode.MOBILE_FORMAT_ERROR,
                ((RegistrationResponseData) ok(new RegistrationRequestData("12345", "secret9"))).getErrorCode());
        assertEquals(ReasonCode.INVALID_PARAMETER, reason(call(new RegistrationRequestData("13900000008", "short"))));
        assertTrue(((LoginResponseData) ok(new LoginRequestData("13900000009", "secret9"))).isSuccess());
    }

    @Test
    public void loginChecksThePassword() {
        final LoginResponseData wrong = ok(new LoginRequestData("13800000001", "secret2"));
        assertFalse(wrong.isSuccess());
        assertEquals(LoginResponseData.ErrorCode.INVALID_ACCOUNT_OR_PASSWORD, wrong.getErrorCode());
        assertTrue(((LoginResponseData) ok(new LoginRequestData("13800000001", "secret1"))).isSuccess());
    }

    @Test
    public void feedbackIsTaken() {
        final FeedbackRequestData feedback = new FeedbackRequestData("the salary page is clear");
        feedback.setCompanyName("蓝海科技");
        ok(feedback);
    }

    @Test
    public void unknownTokenIsAnInvalidSession() {
        final LoginResponseData data = ok(new LoginRequestData("13800000001", "secret1"));
        UserManager.INSTANCE.saveUser(data.getUser(), "no-such-token", AesCipher.createRandom());
        assertEquals(ReasonCode.INVALID_SESSION, reason(call(new GetCompaniesRequestData())));
    }

    @Test
    public void undecryptableKeyOrBodyIsRefused() {
        final ApiRequest badKey = ApiRequestHelper.createRequest(new LoginRequestData("13800000001", "secret1"));
        badKey.getHeaders().put("EncryptionKey", "AAAA");
        assertEquals(ReasonCode.DECRYPTION_FAILURE, reason(call(badKey)));
        // a plain endpoint's body sent encrypted is no JSON to the server
        final ApiRequest garbled = ApiRequestHelper.createRequest(new GetCompaniesRequestData());
        garbled.setEncrytper(AesCipher.createRandom());
        assertEquals(ReasonCode.REQUEST_FORMAT_ERROR, reason(call(garbled)));
    }
}
