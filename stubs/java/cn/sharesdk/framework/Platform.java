/* Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a plain stand-in for the sharing
 * and sign-in services of WeChat and QQ, which can't run here.
 * Sharing completes at once: the listener's onComplete gets the shared parameters.
 * Signing in (showUser) completes with the account set in Java system properties:
 * sharesdk.account.id (required; when unset the sign-in reports onError, no account is
 * invented), sharesdk.account.name (default: the id), sharesdk.account.avatar (default: "")
 * and sharesdk.account.sex (0 unknown, 1 male, 2 female; default 0).
 * All results arrive on the main thread. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * removeCookie is ignored and only the stored id is cleared; ShareSDK's removeAccount(true)
     * also clears the platform's cookies.
     */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
    }

    /** No platform client runs here, so there is no single-sign-on choice to make. */
    public void SSOSetting(boolean disabled) {
    }

    /** Whether the platform's own app is there: never, here. */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.userId);
    }

    /**
     * Always reports onComplete with the given parameters and sends nothing, whereas a real share
     * can end in onError or onCancel.
     */
    public void share(ShareParams params) {
        final HashMap<String, Object> shared = new HashMap<>(params.values);
        post(l -> l.onComplete(this, ACTION_SHARE, shared));
    }

    /** Signs in with the configured account and reports its profile, in this platform's keys. */
    public void showUser(String account) {
        // The account argument is ignored here; ShareSDK uses it to name the user to look up, with
        // null meaning the signed-in one.
        final String id = System.getProperty("sharesdk.account.id");
        if (TextUtils.isEmpty(id)) {
            post(l -> l.onError(this, ACTION_USER_INFO,
                    new IllegalStateException("no sign-in account: sharesdk.account.id is not set")));
            return;
        }
        String name = System.getProperty("sharesdk.account.name", id);
        String avatar = System.getProperty("sharesdk.account.avatar", "");
        int sex;
        try {
            sex = Integer.parseInt(System.getProperty("sharesdk.account.sex", "0").trim());
        } catch (NumberFormatException e) {
            sex = 0;
        }
        db.userId = id;
        final HashMap<String, Object> profile = profile(id, name, avatar, sex);
        post(l -> l.onComplete(this, ACTION_USER_INFO, profile));
    }

    /** The profile map the platform reports for a signed-in account. */
    protected abstract HashMap<String, Object> profile(String id, String name, String avatar, int sex);

    private interface Call {
        void on(PlatformActionListener listener);
    }

    private void post(final Call call) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> call.on(l));
        }
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }
    }
}
