/*
 * Lists the class report entries passed in the launching Intent and opens a detail list for the
 * entry the user taps. onCreate binds the views, then initView creates the adapter, and only then
 * does getExtra read the extras and fill that adapter. Reversing those two calls would leave
 * getExtra writing into a null adapter. The class, catalog code and date range read from the
 * Intent are not shown on this screen. They are stored only to be forwarded, together with the
 * tapped entry, to ClassRemarkDetailListActivity.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkDetailListActivity;
import com.cyrevel.evaluation.trees.adapter.ClassReportDetailAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassReportBean;

import java.util.List;

public class ClassReportDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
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
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    private ClassReportDetailAdapter classReportDetailAdapter;
    private List<ClassReportBean> classReportBeanList;
    private ClassBean classBean;
    private String catalogCode;
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_rcv_class_report);
        ButterKnife.bind(this);
        // initView must come first, because getExtra hands the list to the adapter that initView
        // creates.
        initView();
        getExtra();
    }

    private void getExtra() {
        // Extra keys are case-sensitive and must match the caller's exactly, for example
        // "StartDate" with a capital S and "classBean" in lower camel case.
        classReportBeanList = getIntent().getParcelableArrayListExtra("ClassReportBeanList");
        classBean = getIntent().getParcelableExtra("classBean");
        catalogCode = getIntent().getStringExtra("catalogCode");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        // With no list extra, the adapter keeps its initial data and the screen shows an empty
        // list.
        if (classReportBeanList != null) {
            classReportDetailAdapter.setNewData(classReportBeanList);
        }
    }


    private void initView() {
        actionBarTitle.setText("班级报告评价详情");
        classReportDetailAdapter = new ClassReportDetailAdapter(this);
        classReportDetailAdapter.setOnItemClickListener(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(classReportDetailAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are the ClassReportBean objects handed over in getExtra, so the cast
        // holds for any position the adapter reports.
        ClassReportBean classReportBean = (ClassReportBean) adapter.getItem(position);
        Intent intent = new Intent(this, ClassRemarkDetailListActivity.class);
        // These keys are the ones the next screen reads; the tapped entry travels under
        // "ClassReportBean", alongside the stored class, catalog code and dates.
        intent.putExtra("catalogCode", catalogCode);
        intent.putExtra("classBean", classBean);
        intent.putExtra("ClassReportBean", classReportBean);
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }
}
