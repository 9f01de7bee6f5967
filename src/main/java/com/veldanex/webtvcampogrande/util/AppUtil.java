/*
 * Builds an explicit intent for WebViewActivity, which reads the page address from the "link"
 * extra, and starts it from the given context.
 */
package com.veldanex.webtvcampogrande.util;

import android.content.Context;
import android.content.Intent;

import com.veldanex.webtvcampogrande.ui.webview.WebViewActivity;

public class AppUtil {

    /**
     * Opens url in the app's own WebViewActivity.
     */
    public static void loadWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("link", url);
        context.startActivity(intent);
    }
}
