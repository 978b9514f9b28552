/*
 * Each of two passes resolves the package's launch intent and builds that activity. It then
 * advances the main looper clock 2.5 s and builds whichever activity the first one started. It
 * waits until that screen's first visible ListView has rows, then prints the screen names, title
 * and row texts. Views are found by a recursive walk that keeps only visible ones. Rows are drawn
 * through the adapter instead of being read from the list's children, so rows scrolled off screen
 * are printed too.
 */
package com.velbevex.pandaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velbevex.pandaria.api.StubServerTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, in its host: `mvn -B -q test-compile surefire:test -Dtest=Launch`.
 * The host's application (TestMyApplication) starts the stand-in server and sets pandaria.server
 * and pandaria.origin; this launches the manifest's launcher activity, lets its delay pass and
 * prints the screen reached. Twice: the first start of a version, then a later start.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Printed first, so the output records which server and origin the app was pointed at.
        System.out.println("server: " + System.getProperty("pandaria.server") + " " + System.getProperty("pandaria.origin"));
        for (int i = 1; i <= 2; i++) {
            final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            final Activity first = start(launcher);
            // 2500 ms of looper time lets the launcher's delay elapse; if it started nothing,
            // getNextStartedActivity returns null and start fails with a NullPointerException.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            final Activity screen = start(shadowOf(first).getNextStartedActivity());
            final ListView list = find(screen.getWindow().getDecorView(), ListView.class);
            // With no list there is nothing to wait for; otherwise the wait ends once the adapter
            // yields at least one non-null item.
            StubServerTestBase.idleUntil(() -> list == null || rows(list).size() > 0);
            System.out.println("start " + i + ": " + first.getClass().getSimpleName() + " -> " + screen.getClass().getSimpleName());
            final TextView title = (TextView) screen.findViewById(R.id.title);
            // Falls back to the activity's own title when the screen has no R.id.title view.
            System.out.println("  title: " + (title != null ? title.getText() : screen.getTitle()));
            for (String row : list == null ? new ArrayList<String>() : rows(list)) {
                System.out.println("  row: " + row);
            }
        }
    }

    /**
     * Class.forName on the intent's component name gives the activity class, and asSubclass throws
     * ClassCastException for a non-Activity; setup runs the activity through its lifecycle up to
     * resumed and visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The texts each row of the list shows, as its adapter draws them. */
    private static List<String> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwrapping drops the list's header and footer views, leaving only the adapter that holds
        // the items.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        final List<String> rows = new ArrayList<>();
        // Stops at the count or at the first null item, whichever comes first, so nothing after a
        // null item is printed.
        for (int i = 0; adapter != null && i < adapter.getCount() && adapter.getItem(i) != null; i++) {
            final List<String> texts = new ArrayList<>();
            // Each row view is made fresh with no convertView, and its visible TextViews are
            // joined in tree order; for example, texts "A" and "B" give "A | B".
            for (TextView text : all(adapter.getView(i, null, list), TextView.class)) {
                texts.add(text.getText().toString());
            }
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /**
     * The walk is depth-first, so this returns the earliest match in child order, or null when no
     * visible one exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        final List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        final List<T> found = new ArrayList<>();
        // A hidden view is left out itself, but its children are still searched, so a visible
        // TextView inside a GONE parent is still collected.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
