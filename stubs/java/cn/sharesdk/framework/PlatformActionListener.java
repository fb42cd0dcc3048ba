/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain stand-in for the sharing
 * and sign-in services of WeChat and QQ, which can't run here. Result of a share or of a
 * sign-in, delivered on the main thread. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
