/*
 * A Robolectric run that boots the app the way a phone's launcher does. It resolves the manifest's
 * launch intent and builds that activity. It then drains the main looper, delayed tasks included,
 * and builds whatever activity the first one started next. Logs are printed so each step can be
 * followed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part: starts the manifest's launcher, then the screen that it asks for. */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // runToEndOfTasks moves the clock past delayed tasks as well, so a launcher that waits on
        // a timer still gets to start its next screen.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // If the launcher started nothing, getNextStartedActivity gives null and start fails on
        // getComponent.
        start(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its onCreate work has run
        // before start returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
