/*
 * Decodes URL-encoded UTF-8 text and never throws.
 */
package cn.norterex.frame.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class URLEncodeing {

    public static String toURLDecoder(String str) {
        // null gives an empty result instead of an exception.
        if (str == null) return "";
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape, such as a lone %, makes decode throw; the input then comes back
            // unchanged. "a%2Bb" decodes to "a+b", and a plain + becomes a space.
            return str;
        }
    }
}
