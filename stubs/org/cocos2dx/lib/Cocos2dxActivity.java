// Stand-in for the Cocos2d-x engine's Java side (engine and renderer are not here): the game
// screen's base activity, with the main looper in place of the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    /** Runs the task on the main looper, where the engine would run it on the GL thread. */
    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
