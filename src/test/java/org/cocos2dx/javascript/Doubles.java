/*
 * Helpers shared by the Robolectric tests. told reads the JSBridge log tag, and idle drains the
 * main looper. network puts a manager into TTAdSdk by reflection, so every createAdNative returns
 * one proxy whose handler answers each load.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: what the game was told, and an ad network that answers as a test says. */
public class Doubles {

    /** The scripts that the engine stand-in was asked to run, in order. */
    public static List<String> told() {
        return ShadowLog.getLogsForTag("JSBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every load is answered by {@code answer}, with the request's arguments. */
    public static void network(InvocationHandler answer) {
        // Every TTAdNative method, whatever its name, goes to the handler. In all four load
        // methods the listener is args[1].
        TTAdNative network = (TTAdNative) Proxy.newProxyInstance(
                TTAdNative.class.getClassLoader(), new Class<?>[]{TTAdNative.class}, answer);
        // TTAdSdk.init writes this same field, so call this after the application has started, as
        // tests do.
        ReflectionHelpers.setStaticField(TTAdSdk.class, "manager", (TTAdManager) context -> network);
    }

    /** A network that answers every load with an error. */
    public static void failingNetwork() {
        network((proxy, method, args) -> {
            ((TTAdNative.ErrorListener) args[1]).onError(-1, "no fill");
            return null;
        });
    }
}
