package org.cocos2dx.javascript;

/**
 * The game's settings for its ads and WeChat login.
 */
public class AppConfig {
    /** The game and its ads are portrait. */
    public static final boolean VERTICAL = true;
    /** The ad SDK's app id (placeholder: set the one the ad network gives). */
    public static final String CSJ_APP_ID = "5000000";
    /** The WeChat app id (placeholder: set the one WeChat's open platform gives). */
    public static final String WX_APP_ID = "wx0000000000000000";
}
