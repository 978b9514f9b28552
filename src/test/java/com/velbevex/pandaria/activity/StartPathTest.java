/*
 * Drives the app's launch through Robolectric with a paused main looper: the splash is built, its
 * timer is advanced by hand, and the activity it starts is read from its shadow and then built in
 * turn. The two tests share static app state. The first start shows the introduction once, and a
 * later splash run opens home instead. The second test resets the foreground tracker's static
 * fields before it starts anything, because the tracker counts activities across tests.
 */
package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.velbevex.pandaria.R;
import com.velbevex.framework.activity.ForegroundTracker;
import com.velbevex.pandaria.api.StubServerTestBase;
import com.velbevex.pandaria.service.DetectNewMessageService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: splash, the introduction on the first start of a version, then home. */
public class StartPathTest extends StubServerTestBase {

    /** Starts the splash, which ignores back, lets its delay pass and returns what it opened. */
    private static Intent splash() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is pressed before the delay ends, to prove that it neither finishes the splash nor
        // skips ahead.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // At 2400 ms nothing has started yet, and 100 ms later the splash has finished, so its
        // delay ends between 2400 and 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsIntroductionThenHomeAndLaterStartsGoHome() {
        final Intent intro = splash();
        assertEquals(IntroductionActivity.class.getName(), intro.getComponent().getClassName());
        final Activity introduction = Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get();
        assertEquals(4, ((ViewPager) introduction.findViewById(R.id.viewpager)).getAdapter().getCount());
        introduction.findViewById(R.id.commonbt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(introduction).getNextStartedActivity().getComponent().getClassName());
        assertTrue(introduction.isFinishing());
        // A second run of the splash, after the introduction was passed, goes straight to home.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void newMessageDetectionRunsWhileTheAppIsInTheForeground() throws Exception {
        // Activities of earlier tests were never stopped: the tracker starts again from none.
        final Field records = ForegroundTracker.class.getDeclaredField("records");
        final Field state = ForegroundTracker.class.getDeclaredField("state");
        records.setAccessible(true);
        state.setAccessible(true);
        ((List<?>) records.get(null)).clear();
        // The field's enum type is only known at run time, so the raw Class lets Enum.valueOf look
        // up the BACKGROUND constant by name.
        state.set(null, Enum.valueOf((Class) state.getType(), "BACKGROUND"));
        final Application app = RuntimeEnvironment.getApplication();
        final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Starting the first activity brings the app to the foreground and starts the detection
        // service; stopping that only activity stops the service again.
        assertEquals(DetectNewMessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        splash.pause().stop();
        assertEquals(DetectNewMessageService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
