/*
 * Both values read AppActivity.activity, so AppActivity must have been created first. The cast
 * truncates: 1080 pixels at density 2.75 gives 392, not 392.7.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad slots. dp = pixels / density.
 */
public class UIUtils {

    public static int getScreenWidthDp() {
        DisplayMetrics dm = AppActivity.activity.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels / dm.density);
    }

    public static int getScreenHeightDp() {
        DisplayMetrics dm = AppActivity.activity.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }
}
