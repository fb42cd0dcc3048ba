/* Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no registry serves: a plain stand-in
 * for the Taobao/Tmall trade SDK and apps, which can't run here. A link opens as an Android
 * VIEW intent; the callback hears onTradeSuccess when something opened it, onFailure(-1, message)
 * when nothing could. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /**
     * Only activity, url and callback are used; success is reported with an empty result as soon
     * as an app accepts the intent, not after a real trade.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            callback.onFailure(-1, "no app can open " + url);
            return;
        }
        callback.onTradeSuccess(new AlibcTradeResult());
    }
}
