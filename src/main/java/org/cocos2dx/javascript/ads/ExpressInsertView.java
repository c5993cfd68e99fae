/*
 * Loads an interstitial express ad, renders it, and shows it either when rendering succeeds or
 * later through showView, reporting events to AppActivity as strings. The flow runs from loadView
 * to onNativeExpressAdLoad, which destroys any earlier ad, keeps the first new one, binds its
 * listeners and renders it. finishView records that the current ad has rendered; closeView
 * destroys the ad and resets that flag, and every dismiss or dislike path calls it.
 */
package org.cocos2dx.javascript.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class ExpressInsertView {
    /**
     * The single current ad; a new one replaces it only after closeView has destroyed the old one.
     */
    public TTNativeExpressAd mTTAd = null;

    /**
     * Chooses whether a successful render shows the ad at once or waits for showView.
     */
    public boolean autoShow = true;

    /**
     * True only between a successful render and the next closeView or loadView; showView needs it.
     */
    private boolean finishView = false;

    public void loadView(float width,boolean autoS){
        autoShow = autoS;
        finishView = false;
        // Dividing by 600 and multiplying by 600 leaves the width, up to float rounding, so the
        // slot is square: a width of 300 gives 300.
        float expressViewHeight = width / 600 * 600;
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("945748096")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressViewHeight)
                .build();
        // 请求广告，调用插屏广告异步请求接口
        AppActivity.mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("AD_TAG","加载 插屏广告 出现错误 " + message);
                AppActivity.listenerInsertAd("error");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads the earlier ad is kept and the game gets no event.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // The previous ad is destroyed before replacing it, which also clears finishView.
                closeView();
                mTTAd = ads.get(0);
                bindSlotListener();
                mTTAd.render();
            }
        });
    }

    private void bindSlotListener(){
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.e("AD_TAG","广告 插屏 关闭回调");
                closeView();
                AppActivity.listenerInsertAd("close");
            }
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("AD_TAG","广告 插屏 点击回调");
                AppActivity.listenerInsertAd("click");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("AD_TAG","广告 插屏 展示成功");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("AD_TAG","广告 插屏 渲染失败");
                AppActivity.listenerInsertAd("error");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("AD_TAG","广告 插屏 渲染成功 ");
                finishView = true;
                //返回view的宽高 单位 dp
                //展示插屏广告，建议在onNativeExpressAdLoad返回后，调用此方法
                if(autoShow){
                    mTTAd.showInteractionExpressAd(AppActivity.activity);
                }

                // Render success is reported through listenerBanner with "finish", whether or not
                // autoShow showed the ad.
                AppActivity.listenerBanner("finish");
            }
        });
        mTTAd.setDislikeCallback(AppActivity.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position,String value) {
                Log.e("AD_TAG","插屏 点击选中回调,开发者可以在此回调中移除广告");
                // A dislike selection is reported as a close and the ad is destroyed.
                AppActivity.listenerInsertAd("close");
                closeView();
            }

            @Override
            public void onCancel() {
                Log.e("AD_TAG","点击取消回调");
            }

            @Override
            public void onRefuse() {
                Log.e("AD_TAG","您已成功提交反馈，请勿重复提交哦");
            }
        });
    }

    /**
     * 显示插屏
     */
    public void showView(){
        // When there is no ad or it has not rendered, this only logs; the game gets no event.
        if(mTTAd != null){
            if (finishView){
                Log.e("AD_TAG","显示 插屏 成功");
                mTTAd.showInteractionExpressAd(AppActivity.activity);
            }else {
                Log.e("AD_TAG","显示 插屏 失败");
            }

        }else {
            Log.e("AD_TAG","显示插屏 不存在");
        }
    }

    public void closeView(){
        Log.e("AD_TAG","销毁 插屏");
        finishView = false;
        if(mTTAd != null){
            mTTAd.destroy();
            //最好释放掉该资源
            mTTAd = null;
        }
    }
}
