/*
 * Reads and writes the system clipboard as plain text through the ClipboardManager of CoreInit's
 * context, which must be initialised first.
 */
package cn.norterex.basic.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import cn.norterex.basic.core.CoreInit;

/**
 * Plain-text clipboard access through the app context.
 */
public class CopyUtils {

    private static ClipboardManager clipboard() {
        return (ClipboardManager) CoreInit.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(String text) {
        // Replaces the whole clip; "text" is only the clip's label.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or "" when it holds none. */
    public static String copyToText() {
        ClipData clip = clipboard().getPrimaryClip();
        // getPrimaryClip can return null, both for an empty clipboard and when the system refuses
        // the read.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; an item that is not text, such as a URI, gives null text,
        // hence the fallback to "".
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = clipboard();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            // Before API 28 there is no clear call, so the clip is overwritten with an empty one.
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
