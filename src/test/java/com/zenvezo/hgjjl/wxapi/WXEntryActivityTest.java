/*
 * Tests the WeChat login round trip. Each test first creates AppActivity so that its static
 * activity and wxApi exist. answer then builds WXEntryActivity with an intent shaped like WeChat's
 * reply. After every reply, that screen must finish itself and leave AppActivity.ReqState at -1.
 * What the game was told is read through Doubles.told.
 */
package com.zenvezo.hgjjl.wxapi;

import static org.cocos2dx.javascript.Doubles.idle;
import static org.cocos2dx.javascript.Doubles.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void answer(Intent intent) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        idle();
        assertTrue(entry.isFinishing());
        assertEquals(-1, AppActivity.ReqState);
    }

    @Test
    public void loginHandsWeChatsCodeToTheGame() {
        AppActivity.wxLogin();
        // Robolectric runs tests on the main thread, so runOnUiThread runs wxLogin's task at once
        // and ReqState is already 0.
        assertEquals(0, AppActivity.ReqState);
        // The reply is taken as the next activity the application was asked to start. Its extras
        // carry the login code.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zenvezo.hgjjl.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        answer(answer);
        // The expected call is built from the reply's own code extra, exactly as toGame would
        // quote it.
        assertEquals(List.of("listener_weiXin(\"" + answer.getStringExtra("code") + "\")"), told());
    }

    @Test
    public void deniedCancelledOrUnaskedAnswersTellTheGameNothing() {
        // Each case is {ReqState before the reply, errCode}: a denied and a cancelled reply while
        // a login is pending, then a success while none is.
        int[][] cases = {{0, BaseResp.ErrCode.ERR_AUTH_DENIED}, {0, BaseResp.ErrCode.ERR_USER_CANCEL},
                {-1, BaseResp.ErrCode.ERR_OK}};
        for (int[] c : cases) {
            AppActivity.ReqState = c[0];
            // Every reply carries a code, so only errCode or ReqState can keep the game from being
            // told.
            answer(new Intent().putExtra("errCode", c[1]).putExtra("code", "c0de"));
        }
        assertEquals(List.of(), told());
    }
}
