/*
 * Calls TTAdManagerHolder.init in Application.onCreate, which runs before any activity's onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Application;

/**
 * Starts the ad SDK before the launcher, SplashActivity, asks for it.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TTAdManagerHolder.init(this);
    }
}
