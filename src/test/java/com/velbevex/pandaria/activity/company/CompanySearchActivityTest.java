/*
 * Walks the company search screen through one long test, because its search history persists
 * across activity instances. Typing fetches result pages from the stub server, the list's footer
 * loads further pages, and tapped results open the detail and enter the history. Fresh instances
 * then check the history's order, its footer and its clear button. Helpers find the result list in
 * the view tree, read the company a tap opened and join the history's names.
 */
package com.velbevex.pandaria.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.common.bean.domain.company.Company;
import com.velbevex.pandaria.view.MyListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Search as the user types, load more, open a result; the history kept in a stable order. */
public class CompanySearchActivityTest extends StubServerTestBase {

    /**
     * Depth-first search of the view tree for the first MyListView, or null when there is none.
     */
    private static MyListView resultList(View view) {
        if (view instanceof MyListView) {
            return (MyListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final MyListView found = resultList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String opened(CompanySearchActivity a) {
        // Takes the next started activity off the shadow, so each call reads a different start; it
        // checks that start is the detail screen and returns the name of the company in its extra.
        final Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((Company) intent.getSerializableExtra("EXTRA_NAME_COMPANY")).getName();
    }

    private static String historyNames(CompanySearchActivity a) {
        final StringBuilder names = new StringBuilder();
        for (int i = 0; i < a.historyAdapter.getCount(); i++) {
            names.append(a.historyAdapter.getItem(i).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void resultsAsTypedLoadMoreOpenDetailAndHistoryStaysInOrder() {
        final CompanySearchActivity a = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        assertEquals(View.GONE, a.historyHeader.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_edit).getVisibility());
        a.findViewById(1002).performClick();
        ((EditText) a.findViewById(R.id.search_edit)).setText("公司");
        idleUntil(() -> a.resultAdapter.getCount() == 10);
        final MyListView list = resultList(a.getWindow().getDecorView());
        // The first page holds 10 results; each footer tap adds one page, 10 more and then the
        // last 5, for 25 in all.
        for (int expected : new int[] {20, 25}) {
            final ListAdapter adapter = list.getAdapter();
            adapter.getView(adapter.getCount() - 1, null, list).performClick(); // the load-more footer
            idleUntil(() -> a.resultAdapter.getCount() == expected);
            assertEquals(expected, a.resultAdapter.getCount());
        }

        list.performItemClick(null, 1, 0);
        assertEquals("蓝海科技", opened(a));
        list.performItemClick(null, 2, 0);
        assertEquals("蓝海网络", opened(a));
        // Opening 蓝海科技 again does not move it to the front: the history below still lists 蓝海网络,
        // the later new entry, first.
        list.performItemClick(null, 1, 0);
        opened(a);
        ((EditText) a.findViewById(R.id.search_edit)).setText("不存在");
        idleUntil(() -> "不存在".equals(a.keyword));
        // A keyword with no match leaves the adapter empty and no next page to load.
        assertNull(a.resultAdapter.getItem(0));
        assertNull(a.nextPageId);

        // later visits, and coming back from the detail, show the same order, latest first
        for (int visit = 0; visit < 2; visit++) {
            final ActivityController<CompanySearchActivity> c = Robolectric.buildActivity(CompanySearchActivity.class).setup();
            // Pausing and resuming acts as a return from the detail screen, after which the
            // history must be unchanged.
            c.pause().resume();
            final CompanySearchActivity again = c.get();
            assertEquals("蓝海网络 蓝海科技", historyNames(again));
            assertEquals(View.VISIBLE, again.historyFooter.getVisibility());
            final ListView history = (ListView) again.findViewById(R.id.companySearchHistory);
            // With the two entries at positions 1 and 2, position 3 is the footer, which opens
            // nothing.
            history.performItemClick(null, 3, 0); // the footer
            assertNull(shadowOf(again).getNextStartedActivity());
            history.performItemClick(null, 2, 0);
            assertEquals("蓝海科技", opened(again));
        }

        final CompanySearchActivity last = Robolectric.buildActivity(CompanySearchActivity.class).setup().get();
        last.findViewById(R.id.searchHistory_cleanBtn).performClick();
        assertEquals(View.GONE, last.historyHeader.getVisibility());
        // A fresh instance finds the history still empty, so the clearing was stored.
        assertEquals(0, Robolectric.buildActivity(CompanySearchActivity.class).setup().get().historyAdapter.getCount());
    }
}
