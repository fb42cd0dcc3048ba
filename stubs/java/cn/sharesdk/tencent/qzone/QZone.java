/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain stand-in for the sharing
 * and sign-in services of WeChat and QQ, which can't run here. QQ's QZone. */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    /** QQ profile keys; gender as text ("男", "女", or "" when unknown). */
    @Override
    protected HashMap<String, Object> profile(String id, String name, String avatar, int sex) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("nickname", name);
        profile.put("figureurl_2", avatar);
        profile.put("gender", sex == 1 ? "男" : sex == 2 ? "女" : "");
        return profile;
    }
}
