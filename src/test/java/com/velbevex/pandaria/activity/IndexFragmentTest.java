/*
 * Each test builds MainActivity afresh through home(), which also caches the company list view and
 * the index fragment's CompanyAdapter. Asynchronous loads are awaited with idleUntil on the
 * adapter count. frames() advances the main looper by 100 ms so scrolling and layout catch up.
 * Paging follows the server's 25 companies: 10, then 20, then 25, after which scrolling to the end
 * adds nothing. Failures and an empty list are set on the StubServer before home(), so the very
 * first load sees them.
 */
package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.velbevex.framework.view.RemoteImageView;
import com.velbevex.pandaria.R;
import com.velbevex.pandaria.activity.company.CompanyDetailActivity;
import com.velbevex.pandaria.activity.company.CompanySearchActivity;
import com.velbevex.pandaria.adapter.CompanyAdapter;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.api.ApiServiceMeta;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.stub.StubServer;
import com.velbevex.pandaria.view.MyListView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen's tabs and its index tab: the stub server's companies (25, pages of 10). */
public class IndexFragmentTest extends StubServerTestBase {

    private MainActivity main;
    private MyListView list;
    private CompanyAdapter adapter;

    private void home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (MyListView) main.findViewById(R.id.companyListView);
        // Reads companyAdapter from the fragment tagged "index", which setup has already created.
        adapter = ((IndexFragment) main.getSupportFragmentManager().findFragmentByTag("index")).companyAdapter;
    }

    private void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** As a user scrolls: up, then down to the end of the list. */
    private void scrollToEnd() {
        // Going to position 0 first means the end is reached by a new scroll, even when the list
        // already sat at its end.
        list.setSelection(0);
        frames();
        list.setSelection(list.getCount() - 1);
        frames();
    }

    private void touch(int action, float y) {
        final long now = SystemClock.uptimeMillis();
        // x stays at 100 and only y changes across a gesture; each event is followed by 100 ms of
        // looper time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
        frames();
    }

    /** Robolectric's TabHost keeps the specs itself, outside the TabWidget. */
    private String indicator(TabHost tabs, String tag) {
        // The inner shadowOf returns the TabSpec for the tag, and that spec's shadow builds the
        // indicator view read here.
        return text(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView(), R.id.tab_content_text);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTabsAndCompaniesWhoseRowsOpenDetailAndSearchOpensSearch() throws ReflectiveOperationException {
        home();
        final TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals("首页", indicator(tabs, "index"));
        assertEquals("讨论", indicator(tabs, "discuss"));
        assertEquals("更多", indicator(tabs, "more"));
        assertEquals(main.getString(R.string.jkframe_app_name), text(main.getWindow().getDecorView(), R.id.title));
        idleUntil(() -> adapter.getCount() == 10);
        frames();
        // Child 0 is not a company row; child 1 shows the first company.
        final View row = list.getChildAt(1);
        assertEquals("蓝海科技", text(row, R.id.salary_appraise_company_name));
        assertEquals("蓝海科技是一家位于北京的科技公司。", text(row, R.id.company_desc_view));
        assertEquals("5.1", text(row, R.id.company_rate_view));
        // the logo's rounded buffer follows a new size
        final RemoteImageView logo = (RemoteImageView) row.findViewById(R.id.company_logo_view);
        // The first draw creates the offscreen buffer at the view's initial size. After layout to
        // 200×200, the second draw must replace it, which reading offscreenBitmap by reflection
        // checks through its width of 200.
        logo.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        logo.layout(0, 0, 200, 200);
        logo.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        final Field buffer = RemoteImageView.class.getDeclaredField("offscreenBitmap");
        buffer.setAccessible(true);
        assertEquals(200, ((Bitmap) buffer.get(logo)).getWidth());

        // List position 1 maps to the first company, which the detail intent carries under
        // EXTRA_NAME_COMPANY.
        list.performItemClick(row, 1, 1);
        final Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("蓝海科技", ((Company) detail.getSerializableExtra("EXTRA_NAME_COMPANY")).getName());
        main.findViewById(R.id.titlebar_search).performClick();
        assertEquals(CompanySearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadsMoreToTheLastPageAndPullDownStartsOver() throws InterruptedException {
        home();
        idleUntil(() -> adapter.getCount() == 10);
        scrollToEnd();
        idleUntil(() -> adapter.getCount() == 20);

        // Pulled down in mid-list: the first page again, not the page after the current one.
        list.setSelection(0);
        frames();
        // A press at y 50, dragged in three steps to 450, pulls 400 px; after release the list
        // reloads page one, so the count drops from 20 to 10.
        touch(MotionEvent.ACTION_DOWN, 50);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_MOVE, 450);
        touch(MotionEvent.ACTION_UP, 450);
        idleUntil(() -> adapter.getCount() == 10);
        assertEquals(10, adapter.getCount());

        scrollToEnd();
        idleUntil(() -> adapter.getCount() == 20);
        scrollToEnd();
        idleUntil(() -> adapter.getCount() == 25);
        // Index 9, the last item of page one, must be unchanged after two more pages are appended.
        assertEquals("星辰数据", adapter.getItem(9).getName());
        scrollToEnd();
        // A real sleep gives any request the last scroll might have started time to reach the
        // server before the count is checked again.
        Thread.sleep(500);
        frames();
        assertEquals(25, adapter.getCount());
    }

    @Test
    public void failedRequestShowsRetryWhichLoads() {
        // The first GET_COMPANIES call fails, so the list shows its retry view instead of rows.
        StubServer.get().failNext(ApiServiceMeta.GET_COMPANIES);
        home();
        idleUntil(() -> list.findViewById(R.id.retry_on_error) != null && list.findViewById(R.id.retry_on_error).isShown());
        final View retry = list.findViewById(R.id.retry_on_error);
        assertTrue(retry.isShown());
        // Retry sends the request again; the failure was used up, so it returns the first page.
        retry.performClick();
        idleUntil(() -> adapter.getCount() == 10);
        assertEquals("蓝海科技", adapter.getItem(0).getName());
    }

    @Test
    public void emptyListShowsEmptyView() {
        // Empties the server's companies before the first load.
        StubServer.get().removeCompanies();
        home();
        idleUntil(() -> list.findViewById(R.id.empty_hint_text) != null);
        frames();
        assertTrue(list.findViewById(R.id.empty_hint_text).isShown());
        // text() is called on the list because findViewById searches its descendants, where the
        // empty hint sits.
        assertEquals("暂无内容", text(list, R.id.empty_hint_text));
    }
}
