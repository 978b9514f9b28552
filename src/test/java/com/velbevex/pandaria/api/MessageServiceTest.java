package com.velbevex.pandaria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.SalaryAppraise;
import com.velbevex.pandaria.common.bean.domain.message.BaseMessage;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.domain.message.MessageId;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.ReplyMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.Whois;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.ApiException.ReasonCode;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailRequestData;
import com.velbevex.pandaria.common.bean.request.company.CompanyDetailResponseData;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.message.*;
import com.velbevex.pandaria.common.bean.request.story.*;
import com.velbevex.pandaria.manager.UserManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Message and story service: lists, sending, replies, likes, my and unread messages. */
public class MessageServiceTest extends StubServerTestBase {

    private static final MessageId M8 = new MessageId("m8");

    private List<BaseMessage> all(CompanyId companyId) {
        return ((GetMessagesResponseData) ok(new GetMessagesRequestData(companyId))).getMessages();
    }

    private List<ReplyMessage> replies(MessageId id) {
        return ((GetRepliesResponseData) ok(new GetRepliesRequestData(id, null))).getReplies();
    }

    @Test
    public void listsCarryAllThreeKindsWithTheCompanysAppraisal() {
        final List<BaseMessage> messages = all(null);
        assertEquals(8, messages.size());
        assertTrue(messages.get(0) instanceof Message);
        assertTrue(messages.get(1) instanceof SalaryAppraiseMessage);
        assertTrue(messages.get(2) instanceof OverTimeAppraiseMessage);
        final List<BaseMessage> c07 = all(new CompanyId("c07"));
        assertEquals(1, c07.size());
        final SalaryAppraise appraise = ((SalaryAppraiseMessage) c07.get(0)).getAppraisable();
        final SalaryAppraise company = ((CompanyDetailResponseData) ok(new CompanyDetailRequestData(new CompanyId("c07"))))
                .getCompanyDetail().getSalary().getSalaryAppraise();
        assertEquals(company.getHigher(), appraise.getHigher());
        assertEquals(ReasonCode.INVALID_PARAMETER, reason(call(new GetRepliesRequestData(new MessageId("m99"), null))));
    }

    @Test
    public void sentMessageIsFirstInListsAndMine() {
        assertTrue(((MyMessagesResponseData) ok(new MyMessagesRequestData())).getMessages().isEmpty());
        final SendMessageRequestData send = new SendMessageRequestData("hello from a device");
        send.setRole(Role.STUDENT);
        send.setCompanyId(new CompanyId("c01"));
        ok(send);
        final Message mine = (Message) ((MyMessagesResponseData) ok(new MyMessagesRequestData())).getMessages().get(0);
        assertEquals("hello from a device", mine.getContent());
        assertEquals("蓝海科技", mine.getCompanyName());
        assertEquals(mine.getMessageId(), all(null).get(0).getMessageId());
        assertEquals(2, all(new CompanyId("c01")).size());

        ok(new FollowCompanyRequestData(new CompanyId("c01"), true));
        assertEquals(2, ((FollowingCompanyMessagesResponseData) ok(new FollowingCompanyMessagesRequestData())).getMessages().size());
    }

    @Test
    public void repliesAndLikesCountAndKnowTheCaller() {
        ok(new LikeMessageRequestData(M8, true));
        final ReplyMessage sent = ((SendReplyResponseData) ok(new SendReplyRequestData(M8, "me too"))).getReply();
        assertEquals(Whois.ME, sent.getWhois());
        final List<ReplyMessage> replies = replies(M8);
        assertEquals(3, replies.size());
        assertEquals("me too", replies.get(2).getContent());
        assertEquals(Whois.ME, replies.get(2).getWhois());
        assertEquals(Whois.TOPIC_SENDER, replies(new MessageId("m5")).get(1).getWhois());
        final BaseMessage m8 = all(null).get(0);
        assertTrue(m8.isLiked());
        assertEquals(5, m8.getMessageCounter().getLikers());
        assertEquals(3, m8.getMessageCounter().getReplies());
        ok(new LikeMessageRequestData(M8, false));
        assertFalse(all(null).get(0).isLiked());
    }

    @Test
    public void unreadAreMyMessagesWithRepliesISeeNotYet() {
        login("13800000001", "secret1");
        assertEquals(3, ((MyMessagesResponseData) ok(new MyMessagesRequestData())).getMessages().size());
        assertEquals(Arrays.asList(M8, new MessageId("m1")), unread());
        replies(M8);
        assertEquals(Arrays.asList(new MessageId("m1")), unread());

        UserManager.INSTANCE.logout();
        login("13800000002", "secret2");
        ok(new SendReplyRequestData(M8, "another one"));
        UserManager.INSTANCE.logout();
        login("13800000001", "secret1");
        assertEquals(Arrays.asList(M8, new MessageId("m1")), unread());
    }

    private List<MessageId> unread() {
        return ((GetUnreadMessagesResponseData) ok(new GetUnreadMessagesRequestData())).getMessageIds();
    }

    @Test
    public void storyRepliesGrow() {
        GetStoryRepliesResponseData story = ok(new GetStoryRepliesRequestData(MessageId.STORY_TOPIC_1));
        assertEquals(2, story.getReplies().size());
        assertEquals(2, story.getMessageCounter().getReplies());
        final ReplyMessage sent = ((SendStoryReplyResponseData) ok(new SendStoryReplyRequestData(MessageId.STORY_TOPIC_1, "our story"))).getReply();
        assertEquals(Whois.ME, sent.getWhois());
        story = ok(new GetStoryRepliesRequestData(MessageId.STORY_TOPIC_1));
        assertEquals(3, story.getMessageCounter().getReplies());
        assertEquals("our story", story.getReplies().get(2).getContent());
    }
}
