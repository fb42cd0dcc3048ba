/*
 * Wraps one private preferences file, basic_sp, behind typed getters and setters on a single
 * shared instance that holds no state of its own. Every call opens the file through the caller's
 * application context, so any Context works and none is kept afterwards. Writes use apply(), which
 * changes the in-memory values at once and saves to disk later, so a get right after a put already
 * sees the new value.
 */
package cn.norterex.basic.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's one preferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "basic_sp";
    private static final SPUtil INSTANCE = new SPUtil();

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Resolved on every call rather than cached; the system hands back the same preferences object
     * for the same file name, so repeated calls stay cheap.
     */
    private SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key written under another type makes a getter throw ClassCastException, for example getInt
     * on a key stored with putString.
     */
    public boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
