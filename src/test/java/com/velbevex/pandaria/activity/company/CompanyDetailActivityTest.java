/*
 * Exercises the company detail screen end to end against the stub server. Each test builds the
 * activity with a company in its intent, waits on the main looper until the reply fills the
 * screen, then taps views and reads what they show. State the server keeps, follows and votes, is
 * checked by opening a fresh screen, which asks the server again. Helpers start and open the
 * screen and read a TextView's text. The share test swaps the application's WeChat API for a
 * recording proxy and always puts the real one back.
 */
package com.velbevex.pandaria.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbevex.pandaria.ApiConfig;
import com.velbevex.pandaria.MyApplication;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.discuss.CreateDiscussActivity;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.stub.StubServer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The company detail screen against the stub server: its parts, follow, votes, share, discussions. */
public class CompanyDetailActivityTest extends StubServerTestBase {

    /**
     * The company passed in the intent; the figures the detail tests expect beyond its name and
     * description, such as the city, the counts and the votes, come from the stub server's reply
     * for id c01.
     */
    static final Company C01 = new Company(new CompanyId("c01"), "蓝海科技", "蓝海科技是一家位于北京的科技公司。");

    static CompanyDetailActivity start(Company company) {
        // The company travels as an extra under the EXTRA_NAME_COMPANY key, which the search test
        // also reads back; setup runs the activity through create, start and resume.
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("EXTRA_NAME_COMPANY", company);
        return Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
    }

    static CompanyDetailActivity open() {
        // Waits first for requests still in flight, so a follow or vote sent from an earlier
        // screen has reached the server before this screen asks for the detail.
        idleUntilAnswered();
        final CompanyDetailActivity a = start(C01);
        final View container = a.findViewById(R.id.companyDetail_container);
        idleUntil(() -> container.getVisibility() == View.VISIBLE);
        // The assert makes a wait that ended without the container showing fail here, before any
        // text is read.
        assertEquals(View.VISIBLE, container.getVisibility());
        return a;
    }

    /**
     * A missing id or a view that is not a TextView throws at this lookup and fails the test.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsEveryPartOfTheReply() {
        final CompanyDetailActivity a = open();
        assertEquals("蓝海科技", text(a, R.id.company_name_view));
        assertEquals(C01.getDescription(), text(a, R.id.company_description_view));
        assertEquals("北京", text(a, R.id.company_city_view));
        assertEquals("5.1", text(a, R.id.company_rating_score_view));
        assertEquals(3, ((android.view.ViewGroup) a.findViewById(R.id.tag_layout)).getChildCount());
        assertEquals("13", text(a, R.id.followed_view));
        assertEquals("1", text(a, R.id.comment_counter_view));
        // salary: 3 higher of 8, no own vote, 90% in probation, monthly bonus
        assertEquals("37%", text(a, R.id.percentText));
        assertEquals("+1", text(a, R.id.higherButton));
        assertEquals("基本工资加年终奖，年终奖约2个月。", text(a, R.id.descriptionText));
        assertEquals("九折", text(a, R.id.probationText));
        // Each of these groups holds a single row: one probation entry and one bonus entry.
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.probationText).getParent()).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(R.id.bonusText).getParent()).getChildCount());
        assertEquals(a.getString(R.string.txt_company_detail_salary_bonus_every_month), text(a, R.id.bonusText));
        assertEquals(2, ((android.view.ViewGroup) a.findViewById(R.id.layout_content_layout)).getChildCount());
        // benefits: insurance on the full salary, 6 + 1 vacation days, holiday allowance 500 a year,
        // shuttle bus without documented allowance
        assertEquals("100%", text(a.findViewById(R.id.view_content_base_percent), R.id.value_view));
        assertEquals(a.getString(R.string.open), text(a.findViewById(R.id.view_content_medical), R.id.value_view));
        // The shown total is 6 + 1 = 7 days.
        assertEquals("7天", text(a.findViewById(R.id.sumView), R.id.value_view));
        assertEquals("500元", text(a.findViewById(R.id.holiday_allowance_view), R.id.sub_value_view));
        assertEquals(a.getString(R.string.no_documentation),
                text(a.findViewById(R.id.other_allowance_money_view), R.id.value_view));
        // overtime: 2 of 6 sometimes; base info
        assertEquals("33%", text(a, R.id.recessivity_benefits_percent));
        final View ring = a.findViewById(R.id.recessivity_benefits_bar_frequntly);
        assertTrue(ring.getWidth() > 0 && ring.getHeight() >= ring.getWidth()); // the whole ring shows
        assertEquals("9:00 - 18:00", text(a, R.id.name_view));
        assertEquals(a.getString(R.string.open), text(a, R.id.status_view));
    }

    @Test
    public void failedRequestShowsTheRetryViewAndRetryFillsTheScreen() {
        // Only the next detail request fails, so the retry below gets the normal reply.
        StubServer.get().failNext(ApiServiceMeta.COMPANY_DETAIL);
        final CompanyDetailActivity a = start(C01);
        final View retry = a.findViewById(R.id.retry_on_error);
        idleUntil(() -> retry.isShown());
        assertTrue(retry.isShown());
        assertEquals(View.GONE, a.findViewById(R.id.companyDetail_container).getVisibility());

        // The retry sends the request again, and the default view must be gone once the container
        // is filled.
        retry.performClick();
        idleUntil(() -> a.findViewById(R.id.companyDetail_container).getVisibility() == View.VISIBLE);
        assertEquals("蓝海科技", text(a, R.id.company_name_view));
        assertFalse(a.findViewById(R.id.companyDetail_defaultView).isShown());
    }

    @Test
    public void followChangesCountAndIconAtOnceAndTheServerKeepsIt() {
        CompanyDetailActivity a = open();
        final TextView follow = (TextView) a.findViewById(R.id.followed_view);
        // The count and the top drawable, index 1 of the compound drawables, change right after
        // the tap, before any reply arrives.
        follow.performClick();
        assertEquals("14", follow.getText().toString());
        assertEquals(R.drawable.ic_followed_comment, shadowOf(follow.getCompoundDrawables()[1]).getCreatedFromResId());

        // A new screen asks the server afresh, so 14 here shows that the follow was stored and not
        // only drawn.
        a = open();
        final TextView again = (TextView) a.findViewById(R.id.followed_view);
        assertEquals("14", again.getText().toString());
        assertEquals(R.drawable.ic_followed_comment, shadowOf(again.getCompoundDrawables()[1]).getCreatedFromResId());
        // Unfollowing reverts both count and icon, and the last open shows that the server kept
        // 13.
        again.performClick();
        assertEquals("13", again.getText().toString());
        assertEquals(R.drawable.ic_follow_comment, shadowOf(again.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals("13", text(open(), R.id.followed_view));
    }

    @Test
    public void votesAreStoredByTheServerAndTakenBackWhenTappedAgain() {
        CompanyDetailActivity a = open();
        // The chosen button shows a check mark in place of its +1 label.
        a.findViewById(R.id.higherButton).performClick();
        assertEquals("√", text(a, R.id.higherButton));
        a.findViewById(R.id.recessivity_benefits_frequntly_button).performClick();
        idleUntilAnswered(); // the next vote must reach the server after this one
        // Sometimes is chosen after frequently in the same overtime group, and the reopened screen
        // shows sometimes as the stored vote.
        a.findViewById(R.id.recessivity_benefits_sometimes_button).performClick();

        a = open();
        assertEquals("√", text(a, R.id.higherButton));
        assertEquals("√", text(a, R.id.recessivity_benefits_sometimes_button));
        // the chosen vote tapped again is taken back
        a.findViewById(R.id.higherButton).performClick();
        a.findViewById(R.id.recessivity_benefits_sometimes_button).performClick();

        a = open();
        // After both votes are taken back, the buttons show their +1 label again.
        assertEquals("+1", text(a, R.id.higherButton));
        assertEquals("+1", text(a, R.id.recessivity_benefits_sometimes_button));
    }

    @Test
    public void shareBuildsTheWebpageMessageForWeChatWhichIsNotInstalled() throws Exception {
        final IWXAPI real = MyApplication.getInstance().getWxApi();
        final SendMessageToWX.Req[] sent = new SendMessageToWX.Req[1];
        // The private wxApi field is replaced through reflection with a proxy that records the
        // SendMessageToWX request and hands every call, sendReq included, on to the real API.
        final Field field = MyApplication.class.getDeclaredField("wxApi");
        field.setAccessible(true);
        field.set(MyApplication.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent[0] = (SendMessageToWX.Req) args[0];
                    }
                    // Delegating keeps the real API's answers, so the screen still sees WeChat as
                    // not installed.
                    return method.invoke(real, args);
                }));
        // The finally block puts the real API back even when an assert fails, because the
        // application instance outlives this test.
        try {
            final CompanyDetailActivity a = open();
            a.findViewById(R.id.actionbar_share).performClick();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            final View panel = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            ShadowLooper.idleMainLooper(); // lays the dialog out
            // The share panel spans the whole width of the dialog's window.
            assertEquals(dialog.getWindow().getDecorView().getWidth(), panel.getWidth());
            dialog.findViewById(R.id.share_timeline).performClick();
            idleUntil(() -> sent[0] != null);

            // The not-installed toast appears, yet the request was still sent to the API.
            assertEquals(a.getString(R.string.wx_installed_check_fail), ShadowToast.getTextOfLatestToast());
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent[0].scene);
            // The shared page is the configured share URL with the company id c01 appended.
            assertEquals(ApiConfig.server.shareUrl + "c01", ((WXWebpageObject) sent[0].message.mediaObject).webpageUrl);
            assertEquals("蓝海科技" + a.getString(R.string.company_share_title), sent[0].message.title);
            assertEquals(C01.getDescription(), sent[0].message.description);
            assertNotNull(sent[0].message.thumbData);
            // Picking a target closes the dialog.
            assertFalse(dialog.isShowing());

            sent[0] = null; // the other target sends to a chat
            a.findViewById(R.id.actionbar_share).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.share_friend).performClick();
            idleUntil(() -> sent[0] != null);
            // The friend target uses the session scene instead of the timeline.
            assertEquals(SendMessageToWX.Req.WXSceneSession, sent[0].scene);
        } finally {
            field.set(MyApplication.getInstance(), real);
        }
    }

    @Test
    public void discussionsListThePostAndTheCommentCountFollows() {
        final CompanyDetailActivity a = open();
        // The comment counter opens the company's discussion list.
        a.findViewById(R.id.comment_counter_view).performClick();
        final Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyDiscussActivity.class.getName(), list.getComponent().getClassName());

        // "say" in the overtime view opens the list and from there the post screen with the company
        a.findViewById(R.id.massage_recessivity_benefits_discuss).performClick();
        final Intent say = shadowOf(a).getNextStartedActivity();
        final CompanyDiscussActivity discuss = Robolectric.buildActivity(CompanyDiscussActivity.class, say).setup().get();
        final android.widget.ListView listView = (android.widget.ListView) discuss.findViewById(R.id.discussListView);
        idleUntil(() -> listView.getAdapter().getCount() == 3); // header, 1 message, footer
        // The list opened through say starts the post screen by itself.
        final Intent post = shadowOf(discuss).getNextStartedActivity();
        assertEquals(CreateDiscussActivity.class.getName(), post.getComponent().getClassName());

        final CreateDiscussActivity create = Robolectric.buildActivity(CreateDiscussActivity.class, post).setup().get();
        assertEquals("蓝海科技", text(create, R.id.create_discuss_edit_company_select_content));
        ((EditText) create.findViewById(R.id.create_discuss_edit_input)).setText("面试流程多长？");
        create.findViewById(R.id.close).performClick();
        idleUntil(create::isFinishing);
        // The post screen's result is handed to the list by hand, as the system would, and the
        // list then grows from 3 to 4 rows with the new message.
        shadowOf(discuss).receiveResult(post, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        idleUntil(() -> listView.getAdapter().getCount() == 4);
        assertEquals(4, listView.getAdapter().getCount());

        discuss.findViewById(R.id.back).performClick();
        assertTrue(discuss.isFinishing());
        // Passing the list's result back raises the screen's comment count from 1 to 2.
        shadowOf(a).receiveResult(say, shadowOf(discuss).getResultCode(), shadowOf(discuss).getResultIntent());
        assertEquals("2", text(a, R.id.comment_counter_view));
    }
}
