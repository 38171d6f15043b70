/*
 * Shows a WebView page with JavaScript and DOM storage turned on and exposes this activity to the
 * page as injectedObject. Its annotated methods return fixed strings, the mac passed in, or the
 * arrScan list. onCreate binds the view and configures the WebView before loading the page, so the
 * bridge exists before any page script runs.
 */
package com.cyrevel.evaluation.trees.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.evaluation.trees.R;

import java.util.ArrayList;
import java.util.List;

public class JJWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    private String titleStr;
    private String url;
    private List arrScan = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        url = "https://test.vendor.example/webapp/index.html";
        webViewInit();
        getSysSchoolReport();
    }

    /**
     * 加载测试页面
     */
    private void getSysSchoolReport() {
        Log.i("url", url);
        webView.loadUrl("https://www.app.example/jjtest.html");
    }

    private void webViewInit() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings s = webView.getSettings();
        webView.clearCache(true);
        // Registers this activity under the name injectedObject, so page script can call each
        // @JavascriptInterface method below.
        webView.addJavascriptInterface(this, "injectedObject");
        s.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @JavascriptInterface
    public String beginGatherBrainWave(){
        return  "beginGatherBrainWave";
    }

    @JavascriptInterface
    public String endGatherBrainWave(){
        return "endGatherBrainWave";
    }

    @JavascriptInterface
    public String startscanDevices(){
        return  "{}";
    }

    /**
     * Returns the given mac unchanged; nothing here opens a connection.
     */
    @JavascriptInterface
    public String connectDevice(String mac){
        return mac;
    }
    @JavascriptInterface
    public List scanDeviceResult(){
        for (Object ar : arrScan) {
        }
        return arrScan;
    }
}
