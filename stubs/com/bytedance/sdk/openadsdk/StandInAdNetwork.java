// Stand-in for the ad SDK (an ad service, not served here): a plain ad network that always fills.
// Every answer comes later on the main looper, never inside the call. Ads are solid-colour views.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

class StandInAdNetwork implements TTAdNative {
    /** Not TTAdConstant.INTERACTION_TYPE_DOWNLOAD: the stand-in's ads open a page. */
    private static final int INTERACTION_TYPE_PAGE = 3;
    private static final int SPLASH_COUNTDOWN_MS = 3000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    StandInAdNetwork(Context context) {
        this.context = context;
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        // The timeout argument is ignored and onTimeout is never called here. The real SDK calls
        // onTimeout when a load runs past that timeout.
        main.post(() -> listener.onSplashAdLoad(new Splash()));
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // The slot's code id is never read here, so any id loads an ad. The real SDK reports an
        // unknown code id through onError.
        main.post(() -> {
            listener.onRewardVideoAdLoad(new Video(slot));
            listener.onRewardVideoCached();
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            listener.onFullScreenVideoAdLoad(new Video(slot));
            listener.onFullScreenVideoCached();
        });
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new Express(slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** A blue screen with a skip button; counts down once its listener is set. */
    private class Splash implements TTSplashAd {
        private final FrameLayout view = new FrameLayout(context);
        private AdInteractionListener listener;
        private final Runnable timeOver = () -> listener.onAdTimeOver();

        Splash() {
            view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
            view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE_PAGE));
            Button skip = new Button(context);
            skip.setText("跳过");
            skip.setOnClickListener(v -> {
                main.removeCallbacks(timeOver);
                listener.onAdSkip();
            });
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_TYPE_PAGE;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
            main.post(() -> {
                listener.onAdShow(view, INTERACTION_TYPE_PAGE);
                main.postDelayed(timeOver, SPLASH_COUNTDOWN_MS);
            });
        }

        /**
         * Empty here, so no download progress is ever reported. The real SDK reports to this
         * listener for download-type ads.
         */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    /** A video that, once shown, is watched to its end. */
    private class Video implements TTRewardVideoAd, TTFullScreenVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener reward;
        private FullScreenVideoAdInteractionListener fullScreen;

        Video(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            reward = listener;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreen = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
            main.post(() -> {
                reward.onAdShow();
                reward.onVideoComplete();
                reward.onRewardVerify(true, slot.rewardAmount, null, 0, null);
                reward.onAdClose();
            });
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
            main.post(() -> {
                fullScreen.onAdShow();
                fullScreen.onVideoComplete();
                fullScreen.onAdClose();
            });
        }
    }

    /** An orange square at the slot's size, shown in a dialog. */
    private class Express implements TTNativeExpressAd {
        private final AdSlot slot;
        private final View view = new View(context);
        private AdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;
        private final Runnable rendered;
        private Dialog dialog;

        Express(AdSlot slot) {
            this.slot = slot;
            rendered = () -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            view.setBackgroundColor(Color.rgb(0xEF, 0x6C, 0x00));
            view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE_PAGE));
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislike = callback;
        }

        @Override
        public void render() {
            main.post(rendered);
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (dialog == null) {
                float density = activity.getResources().getDisplayMetrics().density;
                dialog = new Dialog(activity);
                dialog.setContentView(view, new ViewGroup.LayoutParams(
                        (int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
                // Back or a touch outside cancels the dialog: the user closed the ad.
                dialog.setOnCancelListener(d -> listener.onAdDismiss());
            }
            dialog.show();
            main.post(() -> listener.onAdShow(view, INTERACTION_TYPE_PAGE));
        }

        @Override
        public void destroy() {
            main.removeCallbacks(rendered);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
