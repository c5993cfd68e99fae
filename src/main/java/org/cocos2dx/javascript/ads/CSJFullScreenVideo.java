/*
 * Loads and shows one full-screen video ad through AppActivity.mTTAdNative, and reports error,
 * close and completion to AppActivity under the name last given to showView. init starts a silent
 * preload; showView plays the held ad if one has loaded, otherwise it starts a load with isShow
 * true, and onFullScreenVideoCached then calls showView again to play it. The held ad is dropped
 * as soon as it is shown, so the next showView goes through a fresh load.
 */
package org.cocos2dx.javascript.ads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class CSJFullScreenVideo {
    /**
     * The loaded ad waiting to be shown: null until a load delivers one, and cleared again right
     * after it is shown.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * 当前播放的视频ID
     */
    public String playVideoName = "";

    /**
     * 是否在缓存后自动播放视频
     */
    public boolean isPlayerCache = false;

    /**
     * 是否正在播放
     */
    public boolean isPlayer = false;


    /**
     * 调用加载视频
     */
    public void init(){
        loadView(false);

    }

    /**
     * 显示视频
     */
    public void showView(String name){
        Log.e("AD_TAG","播放全屏广告");
        playVideoName = name;
        if (mttFullVideoAd != null) {
            // isPlayer makes onError and onAdClose report to AppActivity; during a silent preload
            // it is false, so a failed preload is not reported.
            isPlayer = true;
            mttFullVideoAd.showFullScreenVideoAd(AppActivity.activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared so the same ad object is never shown twice.
            mttFullVideoAd = null;
            isPlayerCache = false;
            Log.e("AD_TAG","穿山甲广告展示：mttFullVideoAd 不为空，开始播放");
        } else {
            loadView(true);
        }
    }

    private void loadView(boolean isShow){
        // isShow true marks a load requested by showView, which plays when cached and reports
        // errors; false is a silent preload that only keeps the ad.
        isPlayerCache = isShow;
        isPlayer = isShow;
        int width = UIUtils.getScreenWidthDp();
        int height = UIUtils.getScreenHeightDp();

        // The orientation follows AppConfig.VERTICAL; the requested image size is the screen size
        // in dp.
        int orientation = TTAdConstant.HORIZONTAL;
        if (AppConfig.VERTICAL){
            orientation = TTAdConstant.VERTICAL;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945748097")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setOrientation(orientation)
                .build();
        AppActivity.mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("AD_TAG","全屏视频错误 --> onError: " + code + ", " + message);
                if(isPlayer){
                    AppActivity.listenerCSJ_Video_Error(playVideoName);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                /**
                 * 视频广告交互监听
                 */
                Log.e("AD_TAG","全屏视频 广告加载完成的回调");
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e("AD_TAG","广告的展示回调");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AD_TAG","广告的下载bar点击回调");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("AD_TAG","广告关闭的回调");
                        if(isPlayer){
                            AppActivity.listenerCSJ_Video_Close(playVideoName);
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("AD_TAG","视频播放完毕的回调");
                        // Completion is reported whether or not isPlayer is set.
                        AppActivity.listenerCSJ_Video_finish(playVideoName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AD_TAG","跳过视频播放");
                    }
                });

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e("AD_TAG","全屏视频 广告视频本地加载完成的回调");
                // Only a load started by showView plays on its own; showView then clears
                // isPlayerCache, so a later cache callback does not replay.
                if(isPlayerCache){
                    showView(playVideoName);
                }
            }
        });

    }


}
