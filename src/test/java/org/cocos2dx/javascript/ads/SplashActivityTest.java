/*
 * Checks that the splash screen always ends by starting AppActivity and finishing itself. This
 * covers four cases: after the ad's countdown, on skip, on a load error or timeout, and on coming
 * back from the background. Tests that swap the network do so before building the screen.
 */
package org.cocos2dx.javascript.ads;

import static org.cocos2dx.javascript.Doubles.failingNetwork;
import static org.cocos2dx.javascript.Doubles.idle;
import static org.cocos2dx.javascript.Doubles.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.time.Duration;
import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void assertOpensGame(SplashActivity splash) {
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theAdCountsDownThenOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the load answer and the show. That posts the three-second countdown, so nothing has
        // started yet.
        idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Three seconds is the countdown's length, so onAdTimeOver fires and the game opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensGame(splash);
    }

    @Test
    public void skipOpensTheGameOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        ArrayList<View> skip = new ArrayList<>();
        // Finds the skip button by its text on the splash window.
        splash.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertOpensGame(splash);
        // getNextStartedActivity consumes the intent it returns. Null after the countdown's length
        // means skip cancelled the timeout and nothing started twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loadErrorAndTimeoutOpenTheGame() {
        failingNetwork();
        // The error comes inside the load call, so setup alone opens the game without idle.
        assertOpensGame(Robolectric.buildActivity(SplashActivity.class).setup().get());
        network((proxy, method, args) -> {
            ((TTAdNative.SplashAdListener) args[1]).onTimeout();
            return null;
        });
        assertOpensGame(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void returnFromTheBackgroundOpensTheGame() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Going to the background starts nothing. The screen waits until it comes back.
        splash.pause().stop();
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        splash.restart().resume();
        assertOpensGame(splash.get());
    }
}
