/*
 * Builds a screen with a WebView and a title bar. onCreate reads the two intent extras, wires the
 * back arrow to onBackPressed, configures the WebView and then loads the url. titleStr is shared
 * state: onCreate sets it before webViewInit runs, and the chrome client later checks it to decide
 * whether the page title may overwrite the bar. onBackPressed and onDestroy both rely on webView
 * having been found in onCreate.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;

/**
 * Shows the page at the "url" extra under the title from the "titleStr" extra. With no title the
 * page's own title is shown. Links open inside the page; back first goes back in the page history.
 */
public class WebViewActivity extends BaseActivity {

    protected WebView webView;
    protected TextView actionBarTitle;
    private String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        actionBarTitle = findViewById(R.id.action_bar_title);
        titleStr = getIntent().getStringExtra("titleStr");
        actionBarTitle.setText(titleStr);
        // The arrow goes through onBackPressed, so it steps back in page history the same way the
        // system back key does.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webViewInit();
        String url = getIntent().getStringExtra("url");
        // With a null or empty url nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void webViewInit() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage let scripted pages and their local storage work, and wide
        // viewport with overview mode scales a wide page down to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Without a client the system browser would take over every link.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(titleStr)) {
                    actionBarTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
