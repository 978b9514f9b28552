/*
 * Checks the app's Gson from GsonHolder against the wire rules other code relies on. Default field
 * values are left out of the JSON. Polymorphic messages are chosen by their _TYPE name and survive
 * a write and read. A _TYPE naming a class outside the message subtypes, or the base type itself,
 * reads as null. A money value of -1 stands for MoneyData.EMPTY both ways.
 */
package com.velbevex.pandaria.common.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.company.MoneyData;
import com.velbevex.pandaria.common.bean.domain.company.SalarySpecify;
import com.velbevex.pandaria.common.bean.domain.message.Message;
import com.velbevex.pandaria.common.bean.domain.message.OverTimeAppraiseMessage;
import com.velbevex.pandaria.common.bean.domain.message.SalaryAppraiseMessage;
import com.velbevex.pandaria.common.bean.request.company.FollowCompanyRequestData;
import com.velbevex.pandaria.common.bean.request.config.GetClientVersionResponseData;
import com.velbevex.pandaria.common.bean.request.message.GetMessagesResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonHolderTest {

    private final Gson gson = new GsonHolder().getGson();

    @Test
    public void defaultsAreLeftOut() {
        // The false follow flag is dropped; only the company id is written, unwrapped to a plain
        // string.
        assertEquals("{\"id\":\"c1\"}", gson.toJson(new FollowCompanyRequestData(new CompanyId("c1"), false)));
        // An empty string, 0 and null are all defaults, so nothing is written and the result is
        // {}.
        assertEquals("{}", gson.toJson(new GetClientVersionResponseData("", 0, null)));
    }

    @Test
    public void messageKindsRoundTripByType() {
        String json = "{\"messages\":[{\"_TYPE\":\"Message\",\"id\":\"m1\",\"content\":\"hi\"},"
                + "{\"_TYPE\":\"SalaryAppraiseMessage\",\"appraisable\":{\"higher\":2,\"lower\":1}},"
                + "{\"_TYPE\":\"OverTimeAppraiseMessage\",\"appraisable\":{\"never\":3}}],\"nextPageId\":\"p2\"}";
        // Parsed, written and parsed again, so a write that lost the _TYPE tag would surface as
        // the wrong class and a failing cast below.
        GetMessagesResponseData data = gson.fromJson(gson.toJson(gson.fromJson(json, GetMessagesResponseData.class)),
                GetMessagesResponseData.class);
        Message message = (Message) data.getMessages().get(0);
        // The plain "id" string is read into a MessageId wrapper, as nextPageId is into a PageId.
        assertEquals("m1", message.getMessageId().getId());
        assertEquals("hi", message.getContent());
        assertEquals(1, ((SalaryAppraiseMessage) data.getMessages().get(1)).getAppraisable().getLower());
        assertEquals(3, ((OverTimeAppraiseMessage) data.getMessages().get(2)).getAppraisable().getNever());
        assertEquals("p2", data.getNextPageId().getId());
    }

    @Test
    public void typeOutsideTheHierarchyIsNotRead() {
        GetMessagesResponseData data = gson.fromJson("{\"messages\":[{\"_TYPE\":\"MessageId\",\"id\":\"m1\"},"
                + "{\"_TYPE\":\"BaseMessage\"}]}", GetMessagesResponseData.class);
        // Unknown items keep their place as null entries; the list is not shortened, or get(1)
        // would throw.
        assertNull(data.getMessages().get(0));
        assertNull(data.getMessages().get(1));
    }

    @Test
    public void minusOneIsEmptyData() {
        SalarySpecify specify = gson.fromJson("{\"monthly\":-1,\"annual\":5000}", SalarySpecify.class);
        // The same shared instance, not an equal copy, so code can test for empty by identity.
        assertSame(MoneyData.EMPTY, specify.getMonthly());
        assertEquals(5000, specify.getAnnual().getMoney());
        // EMPTY is written back as -1, so the empty mark survives a round trip, while 5000 stays a
        // plain amount.
        assertTrue(gson.toJson(specify).contains("\"monthly\":-1"));
    }
}
