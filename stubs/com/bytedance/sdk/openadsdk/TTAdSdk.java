// Stand-in for the ad SDK (an ad service, not served here): starts the stand-in ad network and keeps its manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        // Context and config go unused here. The real SDK starts with the config's app id.
        manager = StandInAdNetwork::new;
    }

    public static TTAdManager getAdManager() {
        if (manager == null) {
            throw new IllegalStateException("TTAdSdk.init was not called");
        }
        return manager;
    }
}
