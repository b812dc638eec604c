/*
 * Shows a web page in a WebView that fills the screen, with JavaScript enabled. Without a "url"
 * extra the view stays blank.
 */
package com.chat.base.act;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app web page: loads the "url" extra.
 */
public class WKWebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
