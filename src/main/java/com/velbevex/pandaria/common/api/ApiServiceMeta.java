/*
 * Describes every API call the client can make. Each constant ties a request data class to its
 * response class, a relative URI and an HTTP method. It also reads the request class's annotations
 * once, as the enum loads, to decide whether the call needs authentication and which encryption
 * applies. A static index leads from a request class back to its constant, and the getters then
 * supply what is needed to build the call. Loading fails if an authenticated request type is not
 * marked for AES, so a wrong annotation shows up the first time this enum is touched.
 */
package com.velbevex.pandaria.common.api;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.company.AppraiseCompanyResponseData;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailResponseData;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyResponseData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.company.GetCompaniesResponseData;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesRequestData;
import com.velbevex.pandaria.common.bean.request.company.SearchCompaniesResponseData;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionRequestData;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionResponseData;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.FollowingCompanyMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetRepliesResponseData;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.GetUnreadMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageRequestData;
import com.velbevex.pandaria.common.bean.request.message.LikeMessageResponseData;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesRequestData;
import com.velbevex.pandaria.common.bean.request.message.MyMessagesResponseData;
import com.velbevex.pandaria.common.bean.request.message.SendMessageRequestData;
import com.velbevex.pandaria.common.bean.request.message.SendMessageResponseData;
import com.velbevex.pandaria.common.bean.request.message.SendReplyRequestData;
import com.velbevex.pandaria.common.bean.request.message.SendReplyResponseData;
import com.velbevex.pandaria.common.bean.request.story.GetStoryRepliesRequestData;
import com.velbevex.pandaria.common.bean.request.story.GetStoryRepliesResponseData;
import com.velbevex.pandaria.common.bean.request.story.SendStoryReplyRequestData;
import com.velbevex.pandaria.common.bean.request.story.SendStoryReplyResponseData;
import com.velbevex.pandaria.common.bean.request.user.FeedbackRequestData;
import com.velbevex.pandaria.common.bean.request.user.FeedbackResponseData;
import com.velbevex.pandaria.common.bean.request.user.LoginRequestData;
import com.velbevex.pandaria.common.bean.request.user.LoginResponseData;
import com.velbevex.pandaria.common.bean.request.user.RegistrationRequestData;
import com.velbevex.pandaria.common.bean.request.user.RegistrationResponseData;

import java.util.HashMap;
import java.util.Map;

public enum ApiServiceMeta {

    // Config Service
    GET_CLIENT_VERSION("config/clientVersion",
            GetClientVersionRequestData.class, GetClientVersionResponseData.class),

    // User Service
    REGISTRATION("user/register",
            RegistrationRequestData.class, RegistrationResponseData.class),
    LOGIN("user/login",
            LoginRequestData.class, LoginResponseData.class),
    FEEDBACK("user/feedback",
            FeedbackRequestData.class, FeedbackResponseData.class),

    // Company Service
    GET_COMPANIES("company/list",
            GetCompaniesRequestData.class, GetCompaniesResponseData.class),
    COMPANY_DETAIL("company/detail",
            CompanyDetailRequestData.class, CompanyDetailResponseData.class),
    FOLLOW_COMPANY("company/follow",
            FollowCompanyRequestData.class, FollowCompanyResponseData.class),
    SEARCH_COMPANIES("company/search",
            SearchCompaniesRequestData.class, SearchCompaniesResponseData.class),
    APPRAISE_COMPANY("company/appraise",
            AppraiseCompanyRequestData.class, AppraiseCompanyResponseData.class),

    // Message Service
    ALL_MESSAGES("message/list",
            GetMessagesRequestData.class, GetMessagesResponseData.class),
    FOLLOWING_COMPANIES_MESSAGES("message/follow-companies",
            FollowingCompanyMessagesRequestData.class, FollowingCompanyMessagesResponseData.class),
    GET_REPLIES("message/replies",
            GetRepliesRequestData.class, GetRepliesResponseData.class),
    SEND_MESSAGE("message/send",
            SendMessageRequestData.class, SendMessageResponseData.class),
    REPLY_MESSAGE("message/reply",
            SendReplyRequestData.class, SendReplyResponseData.class),
    LIKE_MESSAGE("message/like",
            LikeMessageRequestData.class, LikeMessageResponseData.class),
    MY_MESSAGE("message/my",
            MyMessagesRequestData.class, MyMessagesResponseData.class),
    UNREAD_MESSAGE("message/unread",
            GetUnreadMessagesRequestData.class, GetUnreadMessagesResponseData.class),

    // Story Service
    REPLY_STORY("story/reply", SendStoryReplyRequestData.class, SendStoryReplyResponseData.class),
    GET_STORY_REPLIES("story/replies", GetStoryRepliesRequestData.class, GetStoryRepliesResponseData.class),
    /**
     * Every constant above uses the three-argument constructor, so all of them are POST; a call
     * with another method needs the four-argument form.
     */
    ;

    /**
     * Index from request class to constant. Request classes must stay unique across constants,
     * because a later constant with the same class would silently replace the earlier one here.
     */
    private static final Map<Class<? extends ApiRequestData>, ApiServiceMeta> BY_REQUEST_TYPE;

    static {
        // This is filled in a static block because the constants are built before other static
        // initialisers run, so values() is complete here. The constructors may not touch this
        // static field.
        BY_REQUEST_TYPE = new HashMap<>();
        for (ApiServiceMeta value : values()) {
            BY_REQUEST_TYPE.put(value.requestDataType, value);
        }
    }

    /**
     * Lookup is by exact class. A subclass of a registered request type, an unregistered type or
     * null all give null, so callers must handle a null result.
     */
    public static ApiServiceMeta getApiServiceMeta(
            Class<? extends ApiRequestData> requestDataType) {
        return BY_REQUEST_TYPE.get(requestDataType);
    }

    private final Class<? extends ApiRequestData> requestDataType;
    private final Class<? extends ApiResponseData> responseDataType;
    private final String uri;
    private final HttpMethod httpMethod;
    /**
     * Derived from AuthRequired on the request class, not passed in.
     */
    private final boolean needAuth;
    /**
     * Null when the request class lacks EncryptionRequired; needEncrypt() is a null test on it.
     */
    private final EncryptionRequired.Type encryptionType;

    private ApiServiceMeta(String uri, Class<? extends ApiRequestData> requestDataType,
            Class<? extends ApiResponseData> responseDataType) {
        this(uri, requestDataType, responseDataType, HttpMethod.POST);
    }

    private ApiServiceMeta(String uri, Class<? extends ApiRequestData> requestDataType,
            Class<? extends ApiResponseData> responseDataType, HttpMethod httpMethod) {
        this.uri = uri;
        this.requestDataType = requestDataType;
        this.responseDataType = responseDataType;
        this.httpMethod = httpMethod;
        // AuthRequired is not @Inherited, so it counts only when placed on the request class
        // itself, not on a superclass; the same holds for EncryptionRequired below.
        this.needAuth = requestDataType.isAnnotationPresent(AuthRequired.class);

        final EncryptionRequired annotation = requestDataType.getAnnotation(EncryptionRequired.class);
        // An annotation without an explicit type yields its default, AES: @EncryptionRequired
        // alone gives AES, @EncryptionRequired(type = RSA) gives RSA.
        this.encryptionType = annotation == null ? null : annotation.type();
        // On failure the IllegalArgumentException escapes the constructor and the enum class fails
        // to initialise, so every use of ApiServiceMeta throws. RSA or unencrypted request types
        // pass only when not marked AuthRequired.
        if (this.needAuth) {
            // Authenticated request types are paired with AES encryption here; the comparison is
            // handed to Preconditions.checkArgument while the enum initialises.
            Preconditions.checkArgument(EncryptionRequired.Type.AES == encryptionType);
        }
    }

    /**
     * Null when no encryption is declared; check needEncrypt() first or handle null.
     */
    public final EncryptionRequired.Type getEncryptionType() {
        return encryptionType;
    }

    public final HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public final Class<? extends ApiRequestData> getRequestDataType() {
        return requestDataType;
    }

    public final Class<? extends ApiResponseData> getResponseDataType() {
        return responseDataType;
    }

    public final String getUri() {
        return uri;
    }

    public final boolean needAuth() {
        return needAuth;
    }

    /**
     * True for both RSA and AES, and independent of needAuth, so an unauthenticated request can
     * still be encrypted.
     */
    public final boolean needEncrypt() {
        return encryptionType != null;
    }
}
