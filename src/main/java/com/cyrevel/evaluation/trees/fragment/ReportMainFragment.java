/*
 * Shows analysis reports as tabs. One request fetches up to 100 reports, and each becomes a tab
 * whose page loads in a WebView, with the user's school code and ID appended to its URL. Teachers
 * get three more tabs after those, backed by child fragments that are shown in report_frame in
 * place of the WebView. The WebView is configured in onViewCreated before dataBind runs; the tabs,
 * the padding and the first page are set up only once the report list arrives.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lornevik.utils.ToolBarUtils;
import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.AnalysisReportBean;
import com.cyrevel.evaluation.trees.bean.StudyRemarkConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.YLFRetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReportMainFragment extends BaseFragment {
    private static final String TAG = "ReportMainFragment";


    @BindView(R.id.tab_List)
    TabLayoutNew tabList;

    @BindView(R.id.webView)
    WebView webView;



    /**
     * All three are created together the first time a native tab is selected and are reused after
     * that; until then they are null.
     */
    StudentReportDetailFragment studentReportDetailFragment;
    ClassReportFragment classReportFragment;
    RankFragment rankFragment;

    private UserBean userBean;

    private String url;
    /**
     * Replaced by the fetched records. Tab positions below its size map to these reports by index,
     * and higher positions map to the native reports.
     */
    private ArrayList<AnalysisReportBean> reportList = new ArrayList<>();

    public static ReportMainFragment newInstance() {
        ReportMainFragment fragment = new ReportMainFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_report_main, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        Log.i(TAG, "onCreateView: ");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        webViewSetting();
        getExtra();
        dataBind();
    }

    private void getExtra() {

        Bundle arguments = getArguments();
        userBean = ShareUtils.getUserBean();
    }

    /**
     * 数据绑定
     */
    private void dataBind() {
        //请求分析报告列表，获取url，显示标签
        int pageNum = 1;
        // A single request for 100 records, so any reports past the first 100 get no tab.
        int pageSize = 100;

        YLFRetrofitService ylfRetrofitService = RetrofitRequest.getInstance().getYflNormalRetrofit();
        Call<BaseResponseNew<BaseListBeanNew<AnalysisReportBean>>> reportCall = ylfRetrofitService.getAnalysisReportList(pageNum, pageSize, getUser_Bean().getUserType());
        reportCall.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<AnalysisReportBean>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<AnalysisReportBean>> response) {
                // A response that arrives after onDestroyView finds the bound views cleared and is
                // dropped.
                if (tabList == null) {
                    return;
                }
                reportList = response.getData().getRecords();
                initView();
                if (reportList.size() > 0) {

                    // The first server report's page is loaded directly here, not through the tab
                    // listener.
                    getSysSchoolReport(reportList.get(0).getReportUrl());
                }


            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });


    }

    private void initView() {

        // Top padding equal to the status bar height keeps the tabs below it; this runs on each
        // successful response.
        mRootView.setPadding(0, ToolBarUtils.getStatusBarHeight(getContext()), 0, 0);

        List<StudyRemarkConfigBean> remarkTypeSubList = new ArrayList<>();
        List<String> tabNameList = new ArrayList<>();

        for (AnalysisReportBean report : reportList) {
            // Each report name is wrapped in a StudyRemarkConfigBean, and the tab label is read
            // back through getRemarkType.
            remarkTypeSubList.add(new StudyRemarkConfigBean(report.getReportName()));
        }

        for (StudyRemarkConfigBean bean : remarkTypeSubList) {
            tabNameList.add(bean.getRemarkType());
            tabList.addView(bean.getRemarkType(), false);
        }
        // Teachers also get the app's own reports, after the server's.
        if (getUser_Bean().isTeacher()) {
            for (String name : new String[]{"学生评价", "班级评价", "荣誉排行"}) {
                tabList.addView(name, false);
            }
        }

        tabList.selectItem(0);
        tabList.setOnSelectListener(new TabLayoutNew.OnSelectListener() {
            @Override
            public void onSelected(int pos) {
                // Example: with 2 server reports, position 3 gives index 1, the class report,
                // while positions 0 and 1 load report URLs.
                if (pos >= reportList.size()) {
                    showReportFragment(pos - reportList.size());
                    return;
                }
                // Choosing a web report again hides the frame that holds any native report.
                webView.setVisibility(View.VISIBLE);
                findViewById(R.id.report_frame).setVisibility(View.GONE);
                AnalysisReportBean bean = reportList.get(pos);
                getSysSchoolReport(bean.getReportUrl());

            }
        });
    }


    /** Shows the app's own report of that index in place of the web page; made on first use. */
    private void showReportFragment(int index) {
        if (studentReportDetailFragment == null) {
            studentReportDetailFragment = StudentReportDetailFragment.newInstance();
            classReportFragment = ClassReportFragment.newInstance();
            rankFragment = RankFragment.newInstance("user");
        }
        // The index order matches the tab names added for teachers: student, class, rank.
        BaseFragment[] reports = {studentReportDetailFragment, classReportFragment, rankFragment};
        webView.setVisibility(View.GONE);
        findViewById(R.id.report_frame).setVisibility(View.VISIBLE);
        // replace leaves one report in the frame, and the same instances are swapped back in on
        // later selections.
        getChildFragmentManager().beginTransaction().replace(R.id.report_frame, reports[index]).commit();
    }

    private void getSysSchoolReport(String reportUrl) {
        // The user ID is sent as both userId and operatorId, and "?" is always appended, so the
        // parameters start a new query string on reportUrl.
        url = reportUrl + "?schoolCode=" + getUser_Bean().getSchoolCode() + "&userId=" + getUser_Bean().getUserId() + "&operatorId=" + getUser_Bean().getUserId();

        Log.i("url", url);
        webView.loadUrl(url);
        // Setting a WebViewClient keeps pages that the report navigates to inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());

    }

    /**
     * Runs from onViewCreated before any page loads; JavaScript and DOM storage are enabled for
     * every page this WebView shows.
     */
    private void webViewSetting() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // LOAD_NO_CACHE makes every load fetch fresh content instead of reading from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the tabList check in the report callback relies on.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }
}
