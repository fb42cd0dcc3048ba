/* Stand-in for PDD Jinbao (com.xunmeng.duoduojinbao), which no registry serves: a plain stand-in
 * for the Pinduoduo SDK and app, which can't run here. A link opens as an Android VIEW intent from
 * the running application; the back scheme is not used. */
package com.xunmeng.duoduojinbao;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class JinbaoUtil {

    /** Opens the link; false when there is no running application or nothing can open it. */
    public static boolean openPdd(String url, String backScheme) {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return false;
        }
        if (app == null) {
            return false;
        }
        try {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
