/*
 * Loads and shows a rewarded video ad through AppActivity.mTTAdNative, tying each load to the
 * userId and media_extra values current when loadView builds the AdSlot. Both showView overloads
 * play the held ad only if it was loaded for the same user id and tag; otherwise they store the
 * new values and call loadView(true), and onRewardVideoCached then calls showView(userId,
 * media_extra), which now matches and plays. After each close a silent preload starts with the
 * current values, and the game hears of completion only through a verified reward.
 */
package org.cocos2dx.javascript.ads;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class CSJRewardVideo {

    /**
     * Ad ready to show; null until a load delivers one and again right after it is shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * 是否在缓存后自动播放视频
     */
    public boolean isPlayerCache = false;

    /**
     * 是否正在播放
     */
    public boolean isPlayer = false;

    /**
     * 当前播放的视频ID
     */
    public String playVideoName = "";

    /**
     * 设置奖励的服务器用户id
     */
    public String userId = "";
    /**
     * 模板化传点位标签
     */
    public String media_extra = "";

    /**
     * 调用加载视频
     */
    public void init(){
        loadView(false);
    }

    /**
     * 显示视频
     */
    public void showView(){
        // A held ad was loaded with the stored user id and tag; it is shown only if both are empty.
        boolean sameUser = TextUtils.isEmpty(userId) && TextUtils.isEmpty(media_extra);
        // playVideoName is only ever set to an empty string, so every event below reports an empty
        // name.
        playVideoName = "";
        // Clearing the fields means a fallback load here requests an ad with no user id or tag;
        // when it is cached, showView("", "") matches the cleared fields and plays it.
        userId = "";
        media_extra = "";
        if (mttRewardVideoAd != null && sameUser) {
            isPlayer = true;
            isPlayerCache = false;
            mttRewardVideoAd.showRewardVideoAd(AppActivity.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Dropped after showing so it is shown at most once.
            mttRewardVideoAd = null;
            Log.e("AD_TAG","穿山甲广告展示 mttRewardVideoAd不为空，开始播放");
        } else {
            loadView(true);
        }

    }

    /**
     * 显示视频
     * @param userId 设置奖励的服务器用户id
     * @param mediaExtra 模板化传点位标签
     */
    public void showView(String userId,String mediaExtra){
        playVideoName = "";
        // A held ad was loaded with the stored user id and tag; it is shown only to the same ones.
        boolean sameUser = TextUtils.equals(userId, this.userId) && TextUtils.equals(mediaExtra, this.media_extra);
        this.userId = userId;
        this.media_extra = mediaExtra;
        if (mttRewardVideoAd != null && sameUser) {
            isPlayer = true;
            isPlayerCache = false;
            mttRewardVideoAd.showRewardVideoAd(AppActivity.activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
            Log.e("AD_TAG","穿山甲广告展示 mttRewardVideoAd不为空，开始播放");
        } else {
            loadView(true);
        }

    }

    /**
     * isShow true plays the ad as soon as it is cached and reports load errors; false only
     * preloads and keeps the ad.
     */
    public void loadView(boolean isShow){
        isPlayerCache = isShow;
        isPlayer = isShow;

        int width = UIUtils.getScreenWidthDp();
        int height = UIUtils.getScreenHeightDp();

        int orientation = TTAdConstant.HORIZONTAL;
        if (AppConfig.VERTICAL){
            orientation = TTAdConstant.VERTICAL;
        }
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("945798736")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width,height)
                //奖励的数量
                .setRewardAmount(1)
                //用来标识用户的唯一id
                .setUserID(userId)
                .setMediaExtra(media_extra)
                //设置期望视频播放的方向，为TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setOrientation(orientation)
                .build();
        AppActivity.mTTAdNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener(){
            @Override
            public void onError(int code, String message) {
                Log.e("AD_TAG","激励视频错误 --> onError: " + code + ", " + message);
                if(isPlayer){
                    AppActivity.listenerCSJ_Video_Error(playVideoName);
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.e("AD_TAG","激励视频 请求广告加载后 视频资源缓存到本地的回调");
                if(isPlayerCache){
                    // The arguments are the fields themselves, so the equality check in showView
                    // passes and the cached ad plays at once.
                    showView(userId,media_extra);
                }

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                /**
                 * 视频广告素材加载完毕
                 */
                Log.e("AD_TAG","激励视频 广告素材加载完毕 视频广告的素材加载完毕");
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener(){

                    @Override
                    public void onAdShow() {
                        Log.e("AD_TAG","激励视频 广告播放 视频广告播放");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("AD_TAG","激励视频 广告 广告的下载bar点击回调");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("AD_TAG","激励视频 视频广告关闭回调");
                        if(isPlayer){
                            AppActivity.listenerCSJ_Video_Close(playVideoName);
                        }
                        // Runs after the close report because loadView(false) clears isPlayer,
                        // which the check above reads; it preloads the next ad for the same user
                        // id and tag.
                        loadView(false);

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("AD_TAG","激励视频 广告播放完毕");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("AD_TAG","激励视频 广告播放错误回调");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //视屏播放完后奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                        Log.e("AD_TAG","激励视频 广告播完奖励有效性回调 视频广告播完验证奖励有效性回调");
                        // The game is told the video finished only when the reward was verified.
                        if (rewardVerify && errorCode == 0) {
                            AppActivity.listenerCSJ_Video_finish(playVideoName);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("AD_TAG","激励视频 跳过视频播放回调");
                    }

                });
            }

        });

    }

}
