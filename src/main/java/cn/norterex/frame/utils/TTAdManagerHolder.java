/*
 * Keeps one static ad manager made by init and returns it from get.
 */
package cn.norterex.frame.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the Pangle ad manager that the splash, mine and download screens create their ad loaders
 * from. init runs once when the app starts.
 */
public class TTAdManagerHolder {

    private static TTAdManager sManager;

    public static void init(Context context) {
        // Stores whatever TTAdSdk.init returns, replacing any earlier manager.
        sManager = TTAdSdk.init(context);
    }

    public static TTAdManager get() {
        // Returns null until init has run.
        return sManager;
    }
}
