package com.velbevex.pandaria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.velbevex.pandaria.R;
import com.velbevex.pandaria.api.StubServerTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app's start: splash, the introduction on the first start of a version, then home. */
public class StartPathTest extends StubServerTestBase {

    /** Starts the splash, which ignores back, lets its delay pass and returns what it opened. */
    private static Intent splash() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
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
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }
}
