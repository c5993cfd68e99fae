// Stand-in for the ad SDK (an ad service, not served here): its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int HORIZONTAL = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Where in the game an ad is shown. */
    enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
