/*
 * Shows one web page inside a fragment. newInstance stores the address in the arguments, and
 * onCreateView inflates the layout. onViewCreated then finds the WebView, configures it and loads
 * the address. The WebView reference is valid only from onViewCreated until onDestroyView, which
 * frees it.
 */
package com.cyrevel.evaluation.trees.activity.remark.quality;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;

/**
 * One quality-report tab: loads the submenu's page, given as the "url" argument, in a WebView.
 */
public class QualityWebViewFragment extends BaseFragment {

    /**
     * Set in onViewCreated and destroyed in onDestroyView, so it must not be used outside that
     * span.
     */
    private WebView webView;

    public static QualityWebViewFragment newInstance(String url) {
        QualityWebViewFragment fragment = new QualityWebViewFragment();
        Bundle args = new Bundle();
        // The address is kept in the arguments bundle, not in a field, so it is still there when
        // the system recreates the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quality_web_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own viewport width,
        // then zooms out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Without a WebViewClient, links the page follows would open in an outside browser; the
        // default client keeps them in this view.
        webView.setWebViewClient(new WebViewClient());
        // Null arguments, as when the fragment is built without newInstance, or an empty address
        // leave the page blank instead of loading anything.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super, while the view tree still exists. A later
        // onViewCreated finds and configures a fresh one.
        webView.destroy();
        super.onDestroyView();
    }
}
