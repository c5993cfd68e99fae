/*
 * Launch screen that shows a splash ad in a full-screen black container and then starts
 * AppActivity. onCreate builds the container, gets a TTAdNative from TTAdManagerHolder and
 * requests the ad with a time limit. An error, timeout, missing view, skip or end of the ad's time
 * all lead to goToMainActivity. onStop sets mForceGoMain, so if the user returns after this
 * activity was stopped, onResume moves on instead of staying on the splash.
 */
package org.cocos2dx.javascript.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TTAdManagerHolder;

public class SplashActivity extends Activity {

    /**
     * Milliseconds the SDK is given to load the splash ad before onTimeout is called.
     */
    private static final int AD_TIME_OUT = 5000;
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private String mCodeId = "887423260";
    /**
     * False on the first resume so the ad can play; set once the activity has been stopped.
     */
    private boolean mForceGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        frameLayout.setBackgroundColor(Color.parseColor("#000000"));
        setContentView(frameLayout, flp);
        mSplashContainer = frameLayout;

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        // The requested size is the screen size in pixels.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(width, height)
                .build();


        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.e("AD_TAG", String.valueOf(message));
                showToast("开屏广告加载失败");
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is added only when it exists and the activity is not already
                // finishing; otherwise the app moves straight on.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Cleared first so the container holds only the splash view.
                    mSplashContainer.removeAllViews();

                    mSplashContainer.addView(view);

                } else {
                    goToMainActivity();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("AD_TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("AD_TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.e("AD_TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.e("AD_TAG", "onAdTimeOver");
                        goToMainActivity();

                    }
                });
                // Download listener is set only for download-type ads; it records progress in
                // hasShow and no other handler acts.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }


    /**
     * finish removes the splash from the back stack, so Back from AppActivity does not return
     * here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * Only logs the message; no toast is displayed.
     */
    private void showToast(String msg) {
        Log.e("AD_TAG", msg);

    }
}
