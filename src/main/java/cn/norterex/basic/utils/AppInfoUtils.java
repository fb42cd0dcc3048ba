/*
 * Looks up this app's own PackageInfo through the context held by CoreInit, so CoreInit must be
 * initialised before either getter is called.
 */
package cn.norterex.basic.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.norterex.basic.core.CoreInit;

/**
 * The app's own version, read from its package info.
 */
public class AppInfoUtils {

    private static PackageInfo packageInfo() {
        Context context = CoreInit.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The long code is cast to int, which keeps its low 32 bits: 0x100000005 becomes 5.
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }
}
