// Stand-in for the Cocos2d-x engine's bridge to the game's JavaScript engine (not here): it logs
// the script that the game would run, so a run shows what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("JSBridge", script);
    }
}
