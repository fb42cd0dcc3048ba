/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain stand-in for the sharing
 * and sign-in services of WeChat and QQ, which can't run here. The signed-in account stored
 * for a platform. */
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    /** The signed-in account's id, or null when none is stored. */
    public String getUserId() {
        return userId;
    }
}
