/*
 * Hosts the game and links its script to the ad SDK and WeChat login. onCreate fills every static
 * field: the ad loader, the registered WeChat handle, and one helper each for reward video,
 * full-screen video and interstitial. It then calls init on the two video helpers, which preloads
 * them. The script's calls reach a helper or WeChat only through a task posted to the UI thread,
 * and every result returns through a listener method that ends in toGame. All shared state is
 * static, so no static method works until onCreate has run, and each one acts on the newest
 * instance.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ads.CSJFullScreenVideo;
import org.cocos2dx.javascript.ads.CSJRewardVideo;
import org.cocos2dx.javascript.ads.ExpressInsertView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The game screen. The game's script calls its static methods on the GL thread; each hands its
 * work to the UI thread. The listeners hand results back to the script on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set to the newest instance in onCreate. UIUtils reads it for display metrics, and every
     * static method here uses it to reach the UI and GL threads.
     */
    public static AppActivity activity;
    /**
     * Made from the SDK's manager, so GameApplication must already have run
     * TTAdManagerHolder.init.
     */
    public static TTAdNative mTTAdNative;
    public static IWXAPI wxApi;
    /** -1 at rest, 0 while a WeChat login is asked. */
    public static int ReqState = -1;

    /**
     * One helper of each kind lives for the whole process, so an ad loaded on one call can be
     * shown by a later one.
     */
    private static CSJRewardVideo rewardVideo;
    private static CSJFullScreenVideo fullScreenVideo;
    private static ExpressInsertView insertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true);
        wxApi.registerApp(AppConfig.WX_APP_ID);
        rewardVideo = new CSJRewardVideo();
        fullScreenVideo = new CSJFullScreenVideo();
        insertView = new ExpressInsertView();
        // Only the videos start loading here. The interstitial waits for loadInsertAd, so no
        // insert ad is requested until the script asks for one.
        rewardVideo.init();
        fullScreenVideo.init();
    }

    public static void showRewardVideo() {
        activity.runOnUiThread(() -> rewardVideo.showView());
    }

    public static void showRewardVideo(String userId, String mediaExtra) {
        activity.runOnUiThread(() -> rewardVideo.showView(userId, mediaExtra));
    }

    public static void showFullScreenVideo(String name) {
        activity.runOnUiThread(() -> fullScreenVideo.showView(name));
    }

    public static void loadInsertAd(float width, boolean autoShow) {
        activity.runOnUiThread(() -> insertView.loadView(width, autoShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> insertView.showView());
    }

    public static void closeInsertAd() {
        activity.runOnUiThread(() -> insertView.closeView());
    }

    public static void wxLogin() {
        activity.runOnUiThread(() -> {
            // Marks a login as pending before the request leaves. WXEntryActivityTest shows that a
            // reply arriving while this is -1 tells the game nothing.
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat sends this state back with its reply.
            req.state = "wx_login";
            wxApi.sendReq(req);
        });
    }

    public static void listener_weiXin(String code) {
        toGame("listener_weiXin", code);
    }

    public static void listenerCSJ_Video_Error(String name) {
        toGame("listenerCSJ_Video_Error", name);
    }

    public static void listenerCSJ_Video_Close(String name) {
        toGame("listenerCSJ_Video_Close", name);
    }

    public static void listenerCSJ_Video_finish(String name) {
        toGame("listenerCSJ_Video_finish", name);
    }

    public static void listenerInsertAd(String state) {
        toGame("listenerInsertAd", state);
    }

    public static void listenerBanner(String state) {
        toGame("listenerBanner", state);
    }

    /** Calls the script's global function of that name with the value as a string. */
    private static void toGame(String function, String value) {
        // JSONObject.quote turns the value into a script string literal, escaping quotes and
        // backslashes. For example, ab"c gives listenerInsertAd("ab\"c"). In Android's org.json,
        // null becomes "".
        String script = function + "(" + JSONObject.quote(value) + ")";
        // The text is finished before posting, and evalString runs on the GL thread, where the
        // script engine lives.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
