/*
 * Shows a student's growth report page in a WebView. On create it binds the views, reads the "app"
 * and "student" parcelable extras and falls back to the logged-in user when no student is passed.
 * It then sets up the WebView and asks the growth service for that student's report module. When
 * the response arrives it loads the report URL and shows the header's fill-in action only if the
 * report is writable and the current user is not a teacher. That action opens
 * TermGrowupEditListActivity with the same app, and either back control closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.StudentGrowthReportBean;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

public class TermWebViewActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. actionBarTitle uses an ID from the
     * com.lornevik.play R class, and the rest use the app's own R class.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_title)
    RelativeLayout lin_title;

    @BindView(com.cyrevel.evaluation.trees.R.id.webView)
    WebView webView;


    /**
     * Report address taken from the service response and loaded into the WebView.
     */
    private String url;
    private AppProjectBean app;
    /**
     * Student whose report is requested, or the logged-in user when the intent has no student.
     */
    private UserBean student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_term_web_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Sets the fixed title and moves the title bar down by the status bar's height.
        actionBarTitle.setText("成长手册");
        ((ViewGroup.MarginLayoutParams) lin_title.getLayoutParams()).topMargin = ToolBarUtils.getStatusBarHeight(this);

        app = getIntent().getParcelableExtra("app");
        student = getIntent().getParcelableExtra("student");
        // With no "student" extra, the report shown is the logged-in user's own.
        if (student == null) {
            student = getUser_Bean();
        }

        // Stays hidden until the response decides whether the report can be filled in.
        tvMenu.setVisibility(View.GONE);
        tvMenu.setText("填写");
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the app is passed on, not the student.
                Intent intent = new Intent(TermWebViewActivity.this, TermGrowupEditListActivity.class);
                intent.putExtra("app", app);
                startActivity(intent);
            }
        });

        // The settings are applied before the request so they are in place when the callback calls
        // loadUrl.
        webViewInit();
        getUrl();

    }

    private void getUrl() {
        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .getStudentGrowthReportModule(student.getUserId())
                .enqueue(new BaseCallback<BaseResponseNew<StudentGrowthReportBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<StudentGrowthReportBean> response) {
                        StudentGrowthReportBean data = response.getData();

                        // The teacher check runs after the isWrite check, so it wins. For example,
                        // with isWrite == 1 and a teacher logged in, the action ends up hidden.
                        if (data.getIsWrite() == 1){
                            tvMenu.setVisibility(View.VISIBLE);
                        }
                        if (getUser_Bean().isTeacher()){
                            tvMenu.setVisibility(View.GONE);
                        }
                        url = data.getRptUrl();
                        Log.i("url", url);
                        webView.loadUrl(url);
                        webView.setLongClickable(true);
                        // Installing a WebViewClient whose method defers to the default makes
                        // links open inside this WebView instead of being handed to another app.
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                return super.shouldOverrideUrlLoading(view, request);
                            }
                        });
                    }

                    // Nothing happens on failure, so the WebView stays empty and the fill-in
                    // action stays hidden.
                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    private void webViewInit() {
        // Enables JavaScript and fits wide pages to the screen. Pinch zoom works without on-screen
        // zoom buttons, and cached copies are used even when stale before the network is tried.
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }


    /**
     * Both back controls only close this screen.
     */
    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
