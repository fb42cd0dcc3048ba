/*
 * A WebView set up with JavaScript, DOM storage and its own WebViewClient.
 */
package cn.norterex.frame.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The app's web view: JavaScript and DOM storage on, links open inside it. */
public class X5WebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Lets pages use localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient keeps link loads in this view; without one, links go to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
