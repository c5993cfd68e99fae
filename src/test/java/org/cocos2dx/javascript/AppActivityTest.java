/*
 * Drives AppActivity's static ad calls from the test's main thread, as the script would. Checks
 * compare the scripts logged under the JSBridge tag. Loads, renders and shows are all answered by
 * posted main-looper tasks. So a check made straight after a call sees only what ran inside it,
 * and idle lets the answers run.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Doubles.failingNetwork;
import static org.cocos2dx.javascript.Doubles.idle;
import static org.cocos2dx.javascript.Doubles.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.List;

import org.cocos2dx.javascript.ads.ExpressInsertView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The game's ad calls, made as its script makes them, and what the game is told. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * idle lets the two video preloads from onCreate finish loading before a test asks for a show.
     */
    private static void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    /** How many rewarded videos were played from an ad that was already loaded. */
    private static long playedAtOnce() {
        // Counts AD_TAG log lines that contain the given message. Each matching line is one play
        // that needed no new load.
        return ShadowLog.getLogsForTag("AD_TAG").stream()
                .filter(log -> log.msg.contains("mttRewardVideoAd不为空")).count();
    }

    @Test
    public void rewardedVideoTellsFinishAndCloseAndPlaysAtOnceOnlyAnAdLoadedForThatUser() {
        startGame();
        AppActivity.showRewardVideo();
        // The reward video preloaded in onCreate was ready, so the play happened inside the call.
        assertEquals(1, playedAtOnce());
        idle();
        // The ad preloaded for no user is not shown to player7: one is loaded for player7 first.
        AppActivity.showRewardVideo("player7", "level3");
        // No play yet, because the load for player7 is still queued. After idle, that load
        // finishes and plays, raising the count to 2.
        assertEquals(1, playedAtOnce());
        idle();
        assertEquals(2, playedAtOnce());
        AppActivity.showRewardVideo("player7", "level3");
        // This one plays at once, so an ad for player7 was ready again after the previous close.
        assertEquals(3, playedAtOnce());
        idle();
        String finish = "listenerCSJ_Video_finish(\"\")";
        String close = "listenerCSJ_Video_Close(\"\")";
        // Each of the three plays tells finish and then close, with an empty name.
        assertEquals(List.of(finish, close, finish, close, finish, close), told());
    }

    @Test
    public void fullScreenVideoTellsFinishAndCloseWithItsName() {
        startGame();
        AppActivity.showFullScreenVideo("level2");
        idle();
        // Nothing is preloaded after a close: this one is loaded, then played once cached.
        AppActivity.showFullScreenVideo("level3");
        idle();
        // The name given to each show comes back unchanged in both of its calls.
        assertEquals(List.of("listenerCSJ_Video_finish(\"level2\")", "listenerCSJ_Video_Close(\"level2\")",
                "listenerCSJ_Video_finish(\"level3\")", "listenerCSJ_Video_Close(\"level3\")"), told());
    }

    @Test
    public void loadErrorsAreToldOnlyWhenThePlayerAsked() {
        // The failing network is set before startGame, so the preloads in onCreate fail too. The
        // next check shows those errors are not passed to the game.
        failingNetwork();
        startGame();
        assertEquals(List.of(), told());
        AppActivity.showRewardVideo();
        AppActivity.showFullScreenVideo("level2");
        AppActivity.loadInsertAd(300, true);
        idle();
        // Each error carries what the caller asked with: an empty name, the given name, and
        // "error" for the insert ad.
        assertEquals(List.of("listenerCSJ_Video_Error(\"\")", "listenerCSJ_Video_Error(\"level2\")",
                "listenerInsertAd(\"error\")"), told());
    }

    @Test
    public void interstitialShowsAndTellsClickCloseAndDislike() {
        startGame();
        AppActivity.loadInsertAd(300, true);
        // autoShow is true, so once the render succeeds the dialog opens with no showInsertAd
        // call.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Cancelling stands for back or a touch outside, and tells "close".
        dialog.cancel();
        idle();
        assertFalse(dialog.isShowing());

        AppActivity.loadInsertAd(300, true);
        idle();
        ExpressInsertView insert = ReflectionHelpers.getStaticField(AppActivity.class, "insertView");
        // Reads, by reflection, the dislike callback that the helper registered on its loaded ad.
        TTAdDislike.DislikeInteractionCallback dislike = ReflectionHelpers.getField(insert.mTTAd, "dislike");
        // Choosing a dislike reason hides the dialog and tells "close".
        dislike.onSelected(0, "not interested");
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Every successful render tells listenerBanner("finish") before any click or close.
        assertEquals(List.of("listenerBanner(\"finish\")", "listenerInsertAd(\"click\")", "listenerInsertAd(\"close\")",
                "listenerBanner(\"finish\")", "listenerInsertAd(\"close\")"), told());
    }

    @Test
    public void showInsertAdShowsOnlyARenderedAd() {
        startGame();
        // autoShow is false, so a rendered ad waits for showInsertAd.
        AppActivity.loadInsertAd(300, false);
        AppActivity.showInsertAd();
        shadowOf(Looper.getMainLooper()).runOneTask(); // loaded, not yet rendered
        // The load has been answered but the render has not run yet, so still no dialog.
        AppActivity.showInsertAd();
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // The render told "finish" but showed nothing by itself.
        assertEquals(List.of("listenerBanner(\"finish\")"), told());
        assertNull(ShadowDialog.getLatestDialog());

        AppActivity.showInsertAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppActivity.closeInsertAd();
        // After closeInsertAd, show does not reopen the ad, and no new dialog is made.
        AppActivity.showInsertAd();
        assertFalse(dialog.isShowing());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
