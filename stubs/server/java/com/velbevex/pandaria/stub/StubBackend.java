/*
 * STAND-IN (see StubServer): the in-memory state and rules behind the stub of the app's server,
 * seeded from stubs/server/data/stubserver/seed.json. handle() answers one decrypted, validated
 * request of an ApiServiceMeta endpoint for a caller (a user id, "device:<id>", or null) with the
 * app's own response bean; every answer is computed from the seed and from earlier requests.
 */
package com.velbevex.pandaria.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.company.Appraise;
import com.velbevex.pandaria.common.bean.domain.company.AppraiseType;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyCounter;
import com.velbevex.pandaria.common.bean.domain.company.CompanyDetail;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.OverTimeAppraise;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.image.ImageId;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.MessageCounter;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.Whois;
import com.velbevex.pandaria.common.bean.domain.user.User;
import com.velbevex.pandaria.common.bean.domain.user.UserId;
import com.velbevex.pandaria.common.bean.request.ApiException;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;
import com.velbevex.pandaria.common.bean.request.company.*;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionResponseData;
import com.velbevex.pandaria.common.bean.request.message.*;
import com.velbevex.pandaria.common.bean.request.story.*;
import com.velbevex.pandaria.common.bean.request.user.*;
import com.velbevex.pandaria.common.cipher.AesCipher;
import com.velbevex.pandaria.common.util.Base64Codec;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StubBackend {

    static final int PAGE_SIZE = 10;

    /** The seed file's shape; its "about" note and unknown keys are ignored. */
    static final class Seed {
        String versionName;
        int versionCode;
        List<Account> accounts;
        List<CompanyDetail> companies;
        List<Topic> messages;
        List<Topic> stories;
    }

    static final class Account {
        String id;
        String mobile;
        String password;
    }

    static final class Session {
        final Account account;
        final AesCipher key;

        Session(Account account, AesCipher key) {
            this.account = account;
            this.key = key;
        }
    }

    /** A discussion (message set) or a story topic (id set), with its replies, oldest first. */
    static final class Topic {
        MessageId id;
        String owner;
        CompanyId companyId;
        BaseMessage message;
        /** Likes from before the seed; likedBy holds the later ones. */
        int likers;
        List<Reply> replies = new ArrayList<>();
        transient Set<String> likedBy = new HashSet<>();
        /** How many replies the owner had when last fetching them. */
        transient int read;
    }

    static final class Reply {
        String owner;
        ReplyMessage reply;
    }

    private final Gson gson;
    private final Seed seed;
    private final String origin;
    final Map<CompanyId, CompanyDetail> companies = new LinkedHashMap<>();
    /** Newest first. */
    private final List<Topic> messages;
    private final Map<MessageId, Topic> topics = new HashMap<>();
    private final Map<MessageId, Topic> stories = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<CompanyId, Set<String>> followers = new HashMap<>();
    /** company id/appraise type -> caller -> appraise. */
    private final Map<String, Map<String, Appraise>> votes = new HashMap<>();
    final List<FeedbackRequestData> feedback = new ArrayList<>();
    private int seq = 100;

    StubBackend(Gson gson, Seed seed, String origin) {
        this.gson = gson;
        this.seed = seed;
        this.origin = origin;
        for (CompanyDetail detail : seed.companies) {
            companies.put(detail.getId(), detail);
        }
        messages = new ArrayList<>(seed.messages);
        for (Topic topic : messages) {
            topic.id = topic.message.getMessageId();
            topics.put(topic.id, topic);
        }
        for (Topic story : seed.stories) {
            stories.put(story.id, story);
        }
    }

    synchronized Session session(String token) {
        return sessions.get(token);
    }

    synchronized ApiResponseData handle(ApiServiceMeta meta, ApiRequestData data, String caller, AesCipher key) {
        switch (meta) {
        case GET_CLIENT_VERSION:
            return new GetClientVersionResponseData(seed.versionName, seed.versionCode, origin + "/download/seed.json");
        case REGISTRATION: {
            final RegistrationRequestData r = (RegistrationRequestData) data;
            if (!r.getMobile().matches("1[3-9]\\d{9}")) {
                return new RegistrationResponseData(RegistrationResponseData.ErrorCode.MOBILE_FORMAT_ERROR);
            }
            if (account(r.getMobile()) != null) {
                return new RegistrationResponseData(RegistrationResponseData.ErrorCode.MOBILE_ALREADY_REGISTERED);
            }
            final Account account = new Account();
            account.id = "u" + ++seq;
            account.mobile = r.getMobile();
            account.password = r.getPassword();
            seed.accounts.add(account);
            return new RegistrationResponseData(user(account), newSession(account, key));
        }
        case LOGIN: {
            final LoginRequestData r = (LoginRequestData) data;
            final Account account = account(r.getAccount());
            if (account == null || !account.password.equals(r.getPassword())) {
                return new LoginResponseData(LoginResponseData.ErrorCode.INVALID_ACCOUNT_OR_PASSWORD);
            }
            return new LoginResponseData(user(account), newSession(account, key));
        }
        case FEEDBACK:
            feedback.add((FeedbackRequestData) data);
            return new FeedbackResponseData();
        case GET_COMPANIES: {
            final PageId pageId = ((GetCompaniesRequestData) data).getNextPageId();
            final List<CompanyDetail> all = new ArrayList<>(companies.values());
            return new GetCompaniesResponseData(companies(page(all, pageId), caller), next(all, pageId));
        }
        case COMPANY_DETAIL:
            return new CompanyDetailResponseData(detail(company(((CompanyDetailRequestData) data).getCompanyId()), caller));
        case FOLLOW_COMPANY: {
            final FollowCompanyRequestData r = (FollowCompanyRequestData) data;
            final Set<String> set = followers(company(r.getCompanyId()).getId());
            if (r.isFollow()) {
                set.add(need(caller));
            } else {
                set.remove(need(caller));
            }
            return new FollowCompanyResponseData(r.getCompanyId(), r.isFollow());
        }
        case SEARCH_COMPANIES: {
            final SearchCompaniesRequestData r = (SearchCompaniesRequestData) data;
            final String text = r.getKey().toLowerCase(Locale.ROOT);
            final List<CompanyDetail> all = companies.values().stream()
                    .filter(d -> (d.getCompany().getName() + "\n" + d.getCompany().getDescription()).toLowerCase(Locale.ROOT).contains(text))
                    .collect(Collectors.toList());
            return new SearchCompaniesResponseData(companies(page(all, r.getNextPageId()), caller), next(all, r.getNextPageId()));
        }
        case APPRAISE_COMPANY: {
            final AppraiseCompanyRequestData r = (AppraiseCompanyRequestData) data;
            final Map<String, Appraise> map = votes(company(r.getId()).getId(), r.getAppraise().getType());
            if (r.getAppraise().isNull()) {
                map.remove(need(caller));
            } else {
                map.put(need(caller), r.getAppraise());
            }
            return new AppraiseCompanyResponseData();
        }
        case ALL_MESSAGES: {
            final GetMessagesRequestData r = (GetMessagesRequestData) data;
            final CompanyId companyId = r.getCompanyId() == null ? null : company(r.getCompanyId()).getId();
            final List<Topic> all = filter(t -> companyId == null || companyId.equals(t.companyId));
            return new GetMessagesResponseData(messages(page(all, r.getNextPageId()), caller), next(all, r.getNextPageId()));
        }
        case FOLLOWING_COMPANIES_MESSAGES: {
            final PageId pageId = ((FollowingCompanyMessagesRequestData) data).getNextPageId();
            final List<Topic> all = filter(t -> t.companyId != null && followers(t.companyId).contains(caller));
            return new FollowingCompanyMessagesResponseData(messages(page(all, pageId), caller), next(all, pageId));
        }
        case MY_MESSAGE: {
            final PageId pageId = ((MyMessagesRequestData) data).getNextPageId();
            final List<Topic> all = filter(t -> t.owner.equals(caller));
            return new MyMessagesResponseData(messages(page(all, pageId), caller), next(all, pageId));
        }
        case UNREAD_MESSAGE:
            return new GetUnreadMessagesResponseData(filter(t -> t.owner.equals(caller)
                    && t.replies.subList(t.read, t.replies.size()).stream().anyMatch(reply -> !reply.owner.equals(caller)))
                    .stream().map(t -> t.id).collect(Collectors.toList()));
        case GET_REPLIES: {
            final GetRepliesRequestData r = (GetRepliesRequestData) data;
            final Topic topic = topic(topics, r.getTopicId());
            if (topic.owner.equals(caller)) {
                topic.read = topic.replies.size();
            }
            return new GetRepliesResponseData(replies(topic, r.getNextPageId(), caller), next(topic.replies, r.getNextPageId()));
        }
        case SEND_MESSAGE: {
            final SendMessageRequestData r = (SendMessageRequestData) data;
            final CompanyDetail company = r.getCompanyId() == null ? null : company(r.getCompanyId());
            final Topic topic = new Topic();
            topic.owner = need(caller);
            topic.id = new MessageId("m" + ++seq);
            topic.companyId = r.getCompanyId();
            topic.message = make(null, BaseMessage.class, "_TYPE", "Message", "id", topic.id, "content", r.getContent(),
                    "companyName", r.getCompanyName() != null || company == null ? r.getCompanyName() : company.getCompany().getName(),
                    "role", r.getRole());
            messages.add(0, topic);
            topics.put(topic.id, topic);
            return new SendMessageResponseData();
        }
        case REPLY_MESSAGE: {
            final SendReplyRequestData r = (SendReplyRequestData) data;
            return new SendReplyResponseData(addReply(topic(topics, r.getTopicId()), need(caller), r.getContent()));
        }
        case LIKE_MESSAGE: {
            final LikeMessageRequestData r = (LikeMessageRequestData) data;
            final Topic topic = topic(topics, r.getMessageId());
            if (r.isLike()) {
                topic.likedBy.add(need(caller));
            } else {
                topic.likedBy.remove(need(caller));
            }
            return new LikeMessageResponseData();
        }
        case REPLY_STORY: {
            final SendStoryReplyRequestData r = (SendStoryReplyRequestData) data;
            return new SendStoryReplyResponseData(addReply(topic(stories, r.getStoryTopicId()), need(caller), r.getContent()));
        }
        case GET_STORY_REPLIES: {
            final GetStoryRepliesRequestData r = (GetStoryRepliesRequestData) data;
            final Topic story = topic(stories, r.getStoryTopicId());
            final GetStoryRepliesResponseData response = new GetStoryRepliesResponseData(
                    replies(story, r.getNextPageId(), caller), next(story.replies, r.getNextPageId()));
            response.setMessageCounter(counter(story));
            return response;
        }
        default:
            throw new ApiException(ReasonCode.INVALID_PARAMETER, "no such service: " + meta);
        }
    }

    private Account account(String mobile) {
        for (Account account : seed.accounts) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    private User user(Account account) {
        return make(null, User.class, "id", new UserId(account.id));
    }

    private String newSession(Account account, AesCipher key) {
        final String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(account, key));
        return token;
    }

    /** Writes need a caller: a logged-in user (Token) or a device (DeviceId). */
    private static String need(String caller) {
        if (caller == null) {
            throw new ApiException(ReasonCode.NOT_AUTHORIZED, "neither Token nor DeviceId");
        }
        return caller;
    }

    private CompanyDetail company(CompanyId id) {
        final CompanyDetail detail = companies.get(id);
        if (detail == null) {
            throw new ApiException(ReasonCode.INVALID_PARAMETER, "unknown company " + id);
        }
        return detail;
    }

    private static Topic topic(Map<MessageId, Topic> map, MessageId id) {
        final Topic topic = map.get(id);
        if (topic == null) {
            throw new ApiException(ReasonCode.INVALID_PARAMETER, "unknown topic " + id);
        }
        return topic;
    }

    private Set<String> followers(CompanyId id) {
        return followers.computeIfAbsent(id, k -> new HashSet<>());
    }

    private Map<String, Appraise> votes(CompanyId id, AppraiseType type) {
        return votes.computeIfAbsent(id.getId() + "/" + type, k -> new HashMap<>());
    }

    private List<Topic> filter(Predicate<Topic> predicate) {
        return messages.stream().filter(predicate).collect(Collectors.toList());
    }

    // ---- views: copies of the stored beans, with the counts and the caller's own flags filled in

    private List<Company> companies(List<CompanyDetail> details, String caller) {
        final List<Company> list = new ArrayList<>();
        for (CompanyDetail detail : details) {
            final Company company = make(detail.getCompany(), Company.class);
            company.setIsFollowing(followers(detail.getId()).contains(caller));
            list.add(company);
        }
        return list;
    }

    private CompanyDetail detail(CompanyDetail detail, String caller) {
        final CompanyId id = detail.getId();
        final CompanyDetail view = make(detail, CompanyDetail.class,
                "salary.appraise", salaryAppraise(id, caller), "overTime.appraise", overTimeAppraise(id, caller),
                "counter", new CompanyCounter(detail.getCounter().getFollowers() + followers(id).size(),
                        (int) messages.stream().filter(t -> id.equals(t.companyId)).count()));
        view.setIsFollowing(followers(id).contains(caller));
        return view;
    }

    private SalaryAppraise salaryAppraise(CompanyId id, String caller) {
        final SalaryAppraise base = companies.get(id).getSalary().getSalaryAppraise();
        final Map<String, Appraise> map = votes(id, AppraiseType.SALARY);
        final SalaryAppraise appraise = new SalaryAppraise(
                base.getHigher() + Collections.frequency(map.values(), Appraise.SALARY_HIGHER),
                base.getLower() + Collections.frequency(map.values(), Appraise.SALARY_LOWER));
        appraise.setMyAppraise(map.get(caller));
        return appraise;
    }

    private OverTimeAppraise overTimeAppraise(CompanyId id, String caller) {
        final OverTimeAppraise base = companies.get(id).getOverTime().getOverTimeAppraise();
        final Map<String, Appraise> map = votes(id, AppraiseType.OVERTIME);
        final OverTimeAppraise appraise = new OverTimeAppraise(
                base.getNever() + Collections.frequency(map.values(), Appraise.OT_NEVER),
                base.getSometimes() + Collections.frequency(map.values(), Appraise.OT_SOMETIMES),
                base.getFrequntly() + Collections.frequency(map.values(), Appraise.OT_FREQUNTLY));
        appraise.setMyAppraise(map.get(caller));
        return appraise;
    }

    private List<BaseMessage> messages(List<Topic> page, String caller) {
        final List<BaseMessage> list = new ArrayList<>();
        for (Topic topic : page) {
            final BaseMessage message = make(topic.message, BaseMessage.class);
            message.setIsLiked(topic.likedBy.contains(caller));
            message.setMessageCounter(counter(topic));
            if (message instanceof SalaryAppraiseMessage) {
                ((SalaryAppraiseMessage) message).setAppraisable(salaryAppraise(topic.companyId, caller));
            } else if (message instanceof OverTimeAppraiseMessage) {
                ((OverTimeAppraiseMessage) message).setAppraisable(overTimeAppraise(topic.companyId, caller));
            }
            list.add(message);
        }
        return list;
    }

    private static MessageCounter counter(Topic topic) {
        return new MessageCounter(topic.replies.size(), topic.likers + topic.likedBy.size());
    }

    private List<ReplyMessage> replies(Topic topic, PageId pageId, String caller) {
        final List<ReplyMessage> list = new ArrayList<>();
        for (Reply reply : page(topic.replies, pageId)) {
            list.add(reply(topic, reply, caller));
        }
        return list;
    }

    private ReplyMessage reply(Topic topic, Reply reply, String caller) {
        final ReplyMessage message = make(reply.reply, ReplyMessage.class);
        message.setWhois(reply.owner.equals(caller) ? Whois.ME : reply.owner.equals(topic.owner) ? Whois.TOPIC_SENDER : null);
        return message;
    }

    /** The reply carries the replier's own vote on the topic's appraisal, if the topic is one. */
    private ReplyMessage addReply(Topic topic, String caller, String content) {
        final AppraiseType type = topic.message instanceof SalaryAppraiseMessage ? AppraiseType.SALARY
                : topic.message instanceof OverTimeAppraiseMessage ? AppraiseType.OVERTIME : null;
        final Reply reply = new Reply();
        reply.owner = caller;
        reply.reply = make(null, ReplyMessage.class, "avatarId", new ImageId("avatar-" + (Math.floorMod(caller.hashCode(), 3) + 1)),
                "content", content, "messageCounter", new MessageCounter(0, 0), "createTime", System.currentTimeMillis(),
                "appraise", type == null ? null : votes(topic.companyId, type).get(caller));
        topic.replies.add(reply);
        return reply(topic, reply, caller);
    }

    // ---- paging: the opaque page id is Base64 of "page:<offset>"

    private static <T> List<T> page(List<T> all, PageId pageId) {
        final int from = offset(pageId, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private static PageId next(List<?> all, PageId pageId) {
        final int to = offset(pageId, all.size()) + PAGE_SIZE;
        return to < all.size() ? new PageId(Base64Codec.encodeToText(("page:" + to).getBytes(StandardCharsets.UTF_8))) : null;
    }

    private static int offset(PageId pageId, int size) {
        if (pageId == null) {
            return 0;
        }
        try {
            final String text = new String(Base64Codec.decodeToBytes(pageId.getId()), StandardCharsets.UTF_8);
            final int offset = Integer.parseInt(text.substring(text.indexOf("page:") == 0 ? 5 : text.length()));
            if (offset >= 0 && offset <= size) {
                return offset;
            }
        } catch (RuntimeException e) {
            // not a page id of this server
        }
        throw new ApiException(ReasonCode.INVALID_PARAMETER, "unknown nextPageId " + pageId);
    }

    /**
     * A new bean of the type: the wire form of bean (or {}) with the given dotted paths set to the
     * wire form of the values, read back by the app's Gson. Beans without setters are built so.
     */
    private <T> T make(T bean, Type type, Object... pathValues) {
        final JsonObject tree = bean == null ? new JsonObject() : gson.toJsonTree(bean, type).getAsJsonObject();
        for (int i = 0; i < pathValues.length; i += 2) {
            final String[] path = ((String) pathValues[i]).split("\\.");
            JsonObject at = tree;
            for (int j = 0; j < path.length - 1; j++) {
                at = at.getAsJsonObject(path[j]);
            }
            at.add(path[path.length - 1], gson.toJsonTree(pathValues[i + 1]));
        }
        return gson.fromJson(tree, type);
    }
}
