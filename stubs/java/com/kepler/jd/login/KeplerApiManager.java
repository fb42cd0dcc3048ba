/* Stand-in for JD Kepler (com.kepler.jd), which no registry serves: a plain stand-in for the JD
 * SDK and app, which can't run here. A page opens as an Android
 * VIEW intent; the action hears onStatus(0, url) when something opened it, onStatus(-1, url)
 * when nothing could, and the scheme callback gets the url opened. */
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {
    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /** Declares JSONException because the caller catches it; this stand-in never throws it. */
    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
            OpenAppAction action, int mode, OpenSchemeCallback schemeCallback) throws JSONException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            action.onStatus(-1, url);
            return;
        }
        schemeCallback.callback(url);
        action.onStatus(0, url);
    }
}
