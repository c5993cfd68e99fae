/*
 * Wraps starting the SDK and looking up its manager. init passes AppConfig's app id and, as the
 * app name, the label read from the package manager. get returns whatever manager the SDK keeps,
 * so init must run before any get.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK once for the app and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AppConfig.CSJ_APP_ID)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
