/*
 * Builds a swipeable set of ranking pages for one honor, with a page indicator. A non-student
 * user's grades come from the stored user data, while a student gets a single grade made from
 * their own info. With tag "class", one class-ranking page is made per grade. showData then adds
 * one student-ranking page for every class of every grade that has classes, and installs the
 * pager. A student outside the class tag first fetches the classes of their grade, so showData
 * runs from the network callback instead.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lornevik.widget.baseview.NavigationBottomView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.RankFragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.RankBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.List;

public class RankingContentFragment extends BaseFragment {
    private RankBean rankBean;
    private ViewPager viewPager;
    private NavigationBottomView navigationBottomView;
    private TextView textnum;
    /**
     * Filled in initView. In the student case it holds exactly one grade, and
     * queryClassListWithGrade relies on that.
     */
    private List<GradeBean> gradeBeanList = new ArrayList<>();
    /**
     * Page order follows insertion order: class pages by grade come first, then student pages
     * grade by grade.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private String tag;

    public static RankingContentFragment newInstance(RankBean rankBean, String tag) {
        RankingContentFragment fragment = new RankingContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("honour_bean", rankBean);
        bundle.putString("Tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra and findView must precede initView, which reads rankBean, tag and the pager
        // views.
        getExtra();
        findView();
        initView();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance, under the same keys written there.
        rankBean = bundle.getParcelable("honour_bean");
        tag = bundle.getString("Tag");
    }

    private void initView() {
        fragmentList = new ArrayList<Fragment>();
        if (!getUser_Bean().isStudent()){
            gradeBeanList = getUser_Bean().getGradeBeanList();
        }else{
            gradeBeanList=new ArrayList<>();
            gradeBeanList.add(new GradeBean(getUser_Bean().getStudentInfo().getGrade(),getUser_Bean().getStudentInfo().getGradeName()));
        }
        // Without any grade, no page is built and the pager gets no adapter.
        if (gradeBeanList == null || gradeBeanList.size() == 0) {
            return;
        }
        if (TextUtils.equals(tag,"class")){
            for (GradeBean gradeBean : gradeBeanList) {
                fragmentList.add(RankShowClassFragment.newInstance(gradeBean, rankBean.getId() + ""));
            }
        }else if(getUser_Bean().isStudent()){
            queryClassListWithGrade(getUser_Bean().getStudentInfo().getGrade());
            return;
        }

        showData();
    }

    private void queryClassListWithGrade(int grade) {
        RetrofitRequest.getInstance().getNormalRetrofit().getClassInfoList(grade + "",1,100).enqueue(new BaseCallback<BaseListResponseNew<ClassBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<ClassBean> data) {
                // Index 0 holds here because this method is only called for students, whose list
                // was built with one grade.
                gradeBeanList.get(0).addClass(data.getData());
                showData();
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    private void showData() {
        for (GradeBean gradeBean:gradeBeanList){
            // A grade with no classes adds no student pages.
            if (gradeBean.getClassList()==null||gradeBean.getClassList().size()==0){
                continue;
            }
            for (ClassBean classBean:gradeBean.getClassList()){
                fragmentList.add(RankShowStudentFragment.newInstance(classBean,rankBean.getId()+""));
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches RESUMED and the
        // others stop at STARTED.
        RankFragmentPageAdapter rankFragmentPageAdapter = new RankFragmentPageAdapter(getChildFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(rankFragmentPageAdapter);
        // More than 8 pages switches from the bottom indicator to a text counter. For example, 12
        // pages show "1/12", while 5 pages set the bottom view to 5 items.
        if (fragmentList.size() > 8) {
            textnum.setVisibility(View.VISIBLE);
            navigationBottomView.setVisibility(View.GONE);
            textnum.setText("1" + "/" + fragmentList.size());
        } else {
            navigationBottomView.setNum(fragmentList.size());
            textnum.setVisibility(View.GONE);
            navigationBottomView.setVisibility(View.VISIBLE);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the scroll offset lets the bottom indicator move between positions
                // during a swipe.
                navigationBottomView.setRadio(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so one is added: position 0 shows "1/N".
                textnum.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.frag_viewpage);
        navigationBottomView = (NavigationBottomView) findViewById(R.id.nav_bottom);
        textnum = (TextView) findViewById(R.id.text_num);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mRootView before it is returned, and findView runs after
        // this, in onViewCreated.
        mRootView = inflater.inflate(R.layout.layout_rank_content,container,false);
        return mRootView;
    }
}
