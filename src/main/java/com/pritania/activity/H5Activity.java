/*
 * Loads the address passed in KEY_URL into a WebView.
 */
package com.pritania.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritania.BaseActivity;
import com.pritania.R;

/** A web page: the address in KEY_URL. */
public class H5Activity extends BaseActivity {
    public static final String KEY_URL = "KEY_URL";

    @Override
    public int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public void initLayout() {
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
