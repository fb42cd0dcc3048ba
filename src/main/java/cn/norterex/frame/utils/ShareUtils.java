/*
 * Sends share parameters through a ShareSDK platform chosen by name, with an optional listener for
 * the result.
 */
package cn.norterex.frame.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares through ShareSDK to the platform of the given name (e.g. Wechat.NAME). The listener may
 * be null when the caller needs no result.
 */
public class ShareUtils {

    public static void share(Platform.ShareParams sp, String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set on the platform before each share, so this share's result goes to
        // this caller's listener.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
