/*
 * Shows one student's evaluation details as tabs, one page per catalog fetched from the server.
 * onCreate reads the extras and then posts a request for catalogs of menu type "daily". initView
 * runs only from the success callback, so the title and tabs appear only after the response
 * arrives. On failure the screen keeps only its layout. Each catalog becomes a
 * StudentReportFragment built from that catalog, the student's user id, the class and the date
 * range, with the catalog name as its tab title.
 */
package com.cyrevel.evaluation.trees.activity.report;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.StudentPieLabelBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.fragment.StudentReportFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentRemakeDetailActivity extends BaseActivity {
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
  @BindView(com.cyrevel.evaluation.trees.R.id.study_viewpager)
  ViewPager studyViewpager;
  @BindView(com.cyrevel.evaluation.trees.R.id.tab_List)
  TabLayout tabList;

  private UserBean studentReportBean;
  private ClassBean classBean;
  private String startDate;
  private String endDate;
  private ArrayList<CatalogYLFModel> catalogList;
  /**
   * The empty list is replaced in getExtra by the extra's value, which is null when the caller
   * supplies no such extra.
   */
  private ArrayList<StudentPieLabelBean> studentPieLabelBeanList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.cyrevel.evaluation.trees.R.layout.activity_study_remark);
    ButterKnife.bind(this);
    getExtra();
    getCatalogList();
  }

  private void getExtra() {
    studentReportBean = getIntent().getParcelableExtra("UserBean");
    classBean = getIntent().getParcelableExtra("ClassBean");
    startDate = getIntent().getStringExtra("StartDate");
    endDate = getIntent().getStringExtra("EndDate");
    studentPieLabelBeanList = getIntent().getParcelableArrayListExtra("StudentPieLabelBeanList");
  }

  private void getCatalogList() {
    // Builds {"menuType":["daily"]}; PopParamsUtils.addPOPParams then adds to it before it is
    // serialised as the request body.
    JsonArray jsonArray = new JsonArray();
    jsonArray.add("daily");
    JsonObject jsonObject = new JsonObject();
    jsonObject.add("menuType", jsonArray);
    String content = PopParamsUtils.addPOPParams(jsonObject).toString();
    RetrofitRequest.getInstance()
        .getYflNormalRetrofit()
        .getEvalCatalogList(RequestBody.create(MediaType.parse("application/json"), content))
        .enqueue(new BaseCallback<BaseListResponseNew<CatalogYLFModel>>() {

          @Override
          public void onSuccess(BaseListResponseNew<CatalogYLFModel> result) {
            // getData may be null; initView handles a null catalogList by building no pages.
            catalogList = result.getData();
            initView();
          }

          @Override
          public void onFailed(int errorCode, String errorMsg) {

          }
        });
  }

  private void initView() {
    // Requires the UserBean extra: its user name becomes the title and its user id goes to every
    // page.
    actionBarTitle.setText(studentReportBean.getUserName());
    findViewById(com.cyrevel.evaluation.trees.R.id.re_1).setVisibility(View.GONE);
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> fragmentTitle = new ArrayList<>();
    if (catalogList != null) {
      // Titles and fragments are appended in the same loop, so index i of fragmentTitle labels
      // index i of fragmentList.
      for (CatalogYLFModel item : catalogList) {
        Log.e("1111", "initView: ______" + item.getCatalogName() + "______" + item.getCatalogCode());
        fragmentTitle.add(item.getCatalogName());
        fragmentList.add(StudentReportFragment.newInstance(item, studentReportBean.getUserId(), classBean, startDate, endDate));
      }
    }

    FragmentPageAdapter mAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    studyViewpager.setAdapter(mAdapter);
    // Keeps every catalog page alive; with zero catalogs the limit is 0, which ViewPager raises to
    // its default of 1.
    studyViewpager.setOffscreenPageLimit(fragmentList.size());
    // Builds one tab per adapter page, using the adapter's page titles, and keeps tab selection
    // and pager position in step.
    tabList.setupWithViewPager(studyViewpager);
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }
}
