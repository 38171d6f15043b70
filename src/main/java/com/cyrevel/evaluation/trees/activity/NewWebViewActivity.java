package com.cyrevel.evaluation.trees.activity;

import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;

/**
 * The web screen opened for menu links that carry the user and menu in the "url" extra's query.
 * No "titleStr" is passed, so the title bar shows the page's own title.
 */
public class NewWebViewActivity extends WebViewActivity {
}
