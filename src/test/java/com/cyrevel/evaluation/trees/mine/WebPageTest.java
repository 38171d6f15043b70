package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.JJWebActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class WebPageTest extends AppTestBase {

    @Test
    public void webScreensLoadTheirPages() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/notice.html").putExtra("titleStr", "通知");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("通知", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("http://127.0.0.1/notice.html", Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        JJWebActivity jj = Robolectric.buildActivity(JJWebActivity.class).setup().get();
        assertEquals("https://www.app.example/jjtest.html", Shadows.shadowOf((WebView) jj.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
