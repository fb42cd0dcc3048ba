/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain stand-in for the sharing
 * and sign-in services of WeChat and QQ, which can't run here. WeChat Moments. */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    /** WeChat profile keys; sex as numeric text (0 unknown, 1 male, 2 female). */
    @Override
    protected HashMap<String, Object> profile(String id, String name, String avatar, int sex) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("unionid", id);
        profile.put("nickname", name);
        profile.put("headimgurl", avatar);
        profile.put("sex", String.valueOf(sex));
        return profile;
    }
}
