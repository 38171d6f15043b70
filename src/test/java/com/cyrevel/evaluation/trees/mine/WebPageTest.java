/*
 * Checks that the generic web screen shows the title and loads the URL given in its extras, and
 * that a home-menu entry opens the other web screen on its fixed page. Only the shadow WebView's
 * last loaded URL is compared; no page content is fetched.
 */
package com.cyrevel.evaluation.trees.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.AppTestBase;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.HomeActivity;
import com.cyrevel.evaluation.trees.activity.JJWebActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.home.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class WebPageTest extends AppTestBase {

    @Test
    public void webScreensLoadTheirPages() throws Exception {
        // "url" and "titleStr" are the extras the screen must use for its page and action bar
        // title.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/notice.html").putExtra("titleStr", "通知");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("通知", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("http://127.0.0.1/notice.html", Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        HomeActivity home = Taps.home("teacher01", "teacher123");
        // Reached through tab 3, at index 2, and its all-items list.
        JJWebActivity jj = Taps.tap(home, Taps.tab(home, R.id.tab3, 2, R.id.allRecyclerView), "脑电采集");
        assertEquals("https://www.app.example/jjtest.html", Shadows.shadowOf((WebView) jj.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
