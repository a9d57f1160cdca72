package com.meldatra.tmyl.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.comm.lib.theme.PrefsHelper;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app web page. BrowserNavigator passes the page address and an optional title as extras;
 * subclasses may instead set the fields and load their own address.
 */
public class CommBrowserActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHOW_ACTIONBAR = "showActionBar";

    protected Intent intent;
    protected boolean showActionBar;
    protected WebView commbrowserWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commbrowser;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        showActionBar = intent.getBooleanExtra(EXTRA_SHOW_ACTIONBAR, true);
        if (showActionBar) {
            initActionBar();
        } else {
            hideActionBar();
        }
        initWebView();
        String url = intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            loadPage(url);
        }
    }

    protected void initActionBar() {
        String title = intent == null ? null : intent.getStringExtra(EXTRA_TITLE);
        showBackTitle(title == null ? "" : title);
    }

    protected void initWebView() {
        commbrowserWebview = (WebView) findViewById(R.id.commbrowser_webview);
        WebSettings settings = commbrowserWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A page opened without a title shows its own.
        commbrowserWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (showActionBar && TextUtils.isEmpty(intent.getStringExtra(EXTRA_TITLE))) {
                    showBackTitle(title);
                }
            }
        });
        commbrowserWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Other schemes (payment apps and the like) go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * A page opened for H5 payment needs the referer the payment order names; it is kept in
     * prefs under "referer".
     */
    protected void loadPage(String url) {
        String referer = PrefsHelper.SingletonHolder.getInstance().getString("referer", null);
        if (!TextUtils.isEmpty(referer)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", referer);
            commbrowserWebview.loadUrl(url, headers);
        } else {
            commbrowserWebview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (commbrowserWebview != null && commbrowserWebview.canGoBack()) {
            commbrowserWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (commbrowserWebview != null) {
            commbrowserWebview.destroy();
        }
        super.onDestroy();
    }
}
