package com.veldanex.webtvcampogrande.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page given as the "link" extra inside the app.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout, so it is the only child of android.R.id.content, which
        // PagesTest relies on.
        WebView webView = new WebView(this);
        // The Youtube page needs JavaScript; the client keeps followed links in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Runs on every creation, so the page is loaded again from the extra after each
        // recreation.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
