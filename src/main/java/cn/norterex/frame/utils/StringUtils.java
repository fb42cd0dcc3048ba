/*
 * Small string checks and conversions.
 */
package cn.norterex.frame.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * (?s) lets the dots match line breaks too, so a link or token counts anywhere in a multi-line
     * text. A token is six or more letters or digits between two of the given marks.
     */
    private static final Pattern GOODS_SHARE = Pattern.compile("(?s).*(https?://\\S+|[￥$€(][A-Za-z0-9]{6,}[￥$€)]).*");

    /** Whether a text (the clipboard's) looks like a goods share text: a link or a password token. */
    public static boolean isGoodsShareStr(String str) {
        return str != null && GOODS_SHARE.matcher(str).matches();
    }

    public static double doStringToDouble(String str) {
        try {
            // Any failure, including null or non-numeric text, gives 0: "12.5" gives 12.5 and
            // "abc" gives 0.
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
