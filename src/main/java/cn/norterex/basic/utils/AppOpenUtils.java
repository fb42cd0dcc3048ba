/*
 * Launches another installed app through the launch intent the package manager reports for it, and
 * returns whether the start went through.
 */
package cn.norterex.basic.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Opens other apps by their launch intent.
 */
public class AppOpenUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Opens WeChat; false when it is not installed. */
    public static boolean openWechat(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        // Null when the package is absent or has no launcher activity.
        if (intent == null) {
            return false;
        }
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
