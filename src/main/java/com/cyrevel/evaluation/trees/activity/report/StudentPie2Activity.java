/*
 * Shows one student's report: a web page whose address the server returns for the student's user
 * id, with a StudentReportStudyFragment in report_frame beneath it. onCreate reads the extras
 * first, because both the fragment and the request need the student. It then adds the fragment and
 * configures the WebView before starting the asynchronous request, so the page loads with those
 * settings. The menu text opens StudentRemakeDetailActivity for the same student, class and date
 * range.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.fragment.StudentReportStudyFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.Map;

public class StudentPie2Activity extends BaseActivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.action_bar_title)
  TextView actionBarTitle;
  @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
  TextView tvBack;
  @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
  ImageView ivMenu;
  @BindView(R.id.tv_menu)
  TextView tvMenu;
  @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
  View viewLine;
  @BindView(com.cyrevel.evaluation.trees.R.id.webView)
  WebView webView;

  /**
   * Read from the "UserBean" extra; its user id keys both the report request and the fragment, so
   * a missing extra fails in onCreate.
   */
  private UserBean studentReportBean;
  private ClassBean classBean;
  private String startDate;
  private String endDate;

  /**
   * Assigned only on a fresh start; after the activity is recreated the field stays null, even
   * though the fragment manager has restored the fragment.
   */
  private StudentReportStudyFragment studentReportStudyFragment;
  private String rptUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.cyrevel.evaluation.trees.R.layout.activity_student_report_detail_2);
    ButterKnife.bind(this);
    getExtra();
    initView(savedInstanceState);
    webViewInit();
    getSysSchoolReport();

  }

  private void getSysSchoolReport() {
    RetrofitRequest.getInstance()
        .getYflNormalRetrofit()
        .getSysSchoolReport(studentReportBean.getUserId())
        .enqueue(new BaseCallback<BaseResponseNew>() {
          @Override
          public void onSuccess(BaseResponseNew baseResponseNew) {
            // The response data is expected to be a map that holds the report address as a string
            // under "rptUrl".
            Map map = (Map) baseResponseNew.getData();
            rptUrl = (String) map.get("rptUrl");
            Log.i("rptUrl", rptUrl);
            webView.loadUrl(rptUrl);
            // Setting any WebViewClient keeps link navigation inside this WebView; the override
            // only returns the default answer, so it changes nothing else.
            webView.setWebViewClient(new WebViewClient() {
              @Override
              public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);

              }
            });
          }

          // Failures are ignored: the web area stays blank while the fragment below still shows.
          @Override
          public void onFailed(int errorCode, String errorMsg) {

          }
        });
  }

  private void webViewInit() {
    WebSettings webSettings = webView.getSettings();
    //支持js方法
    webSettings.setJavaScriptEnabled(true);
    // The page is laid out with its own viewport width and then zoomed out so that its full width
    // fits the screen.
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    //支持屏幕缩放
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    // Pinch zoom works, but no on-screen zoom buttons are drawn.
    webSettings.setDisplayZoomControls(false);
    // A cached copy is used even when expired; the network is used only when nothing is cached.
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webSettings.setAllowFileAccess(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);
    //设置编码格式
    webSettings.setDefaultTextEncodingName("utf-8");
  }

  private void getExtra() {
    studentReportBean = getIntent().getParcelableExtra("UserBean");
    classBean = getIntent().getParcelableExtra("ClassBean");
    startDate = getIntent().getStringExtra("StartDate");
    endDate = getIntent().getStringExtra("EndDate");
  }

  private void initView(Bundle savedInstanceState) {
    actionBarTitle.setText("学生报告");
    tvMenu.setVisibility(View.VISIBLE);
    tvMenu.setText("评价详情");
    tvMenu.setTextColor(getResources().getColor(com.cyrevel.evaluation.trees.R.color.theme_bg_green));
    // On recreation the fragment manager restores the earlier fragment, so adding another would
    // stack a second copy in report_frame.
    if (savedInstanceState == null) {
      // The student's scores by honour, under the report page.
      studentReportStudyFragment = StudentReportStudyFragment.Companion.newInstance(studentReportBean, classBean, startDate, endDate, false);
      getSupportFragmentManager().beginTransaction().add(com.cyrevel.evaluation.trees.R.id.report_frame, studentReportStudyFragment).commit();
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_menu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_menu:
        // Passes the same four values under the keys that StudentRemakeDetailActivity reads; no
        // "StudentPieLabelBeanList" extra is sent.
        Intent intent = new Intent(this, StudentRemakeDetailActivity.class);
        intent.putExtra("UserBean", studentReportBean);
        intent.putExtra("ClassBean", classBean);
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
        break;
    }
  }
}
