/*
 * Builds a screen of app entries: a three-column grid of the user's own apps above a vertical list
 * of the school's apps, each filled by its own network request keyed by the user's type.
 * onViewCreated binds views with ButterKnife, then initView sizes the header, sets up both
 * adapters with this fragment as their click listener and starts both requests through dataBind. A
 * tapped app is routed by its type and URL field. H5 apps open in a web view; other apps are
 * matched by URL code to a screen, and some of those screens host a named fragment.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornevik.utils.ToolBarUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.activity.JJWebActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TeacherClassIndexActivity;
import com.cyrevel.evaluation.trees.activity.eva.growup.TermWebViewActivity;
import com.cyrevel.evaluation.trees.activity.health.HealthStudentListFragment;
import com.cyrevel.evaluation.trees.activity.message.MessageHealthClockStatisticsActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexActivity;
import com.cyrevel.evaluation.trees.activity.remark.quality.QualityStudentListFragment;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.AppGroupBean;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

/**
 * Implements OnItemClickListener so taps from both adapters arrive in onRecyclerItemClick.
 */
public class FindIndexFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.allRecyclerView)
    RecyclerView allRecyclerView;
    @BindView(R.id.rel_content)
    RelativeLayout rel_content;
    @BindView(R.id.myAppView)
    RelativeLayout myAppView;
    @BindView(R.id.myAllView)
    RelativeLayout myAllView;
    @BindView(R.id.topImage)
    View topImage;
    /**
     * Grid of the user's own apps, filled by getMyProjectList.
     */
    private FindIndexAdapter myAdapter;
    /**
     * Vertical list of all apps, filled by flattening getSchoolProjectList's groups.
     */
    private FindIndexAllAdapter allAdapter;

    /**
     * The arguments bundle stays empty; nothing is read back from it.
     */
    public static FindIndexFragment newInstance() {
        FindIndexFragment fragment = new FindIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        ViewUtils.setViewBGColor(myAppView, "#F4F7F7", 45.0F);
        ViewUtils.setViewBGColor(myAllView, "#F4F7F7", 45.0F);
        // Header width is set to the screen width and its height to 0.416 of that; on a
        // 1080-pixel-wide screen, (int) (1080 × 0.416) = (int) 449.28 = 449 pixels.
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int widthPixels = metric.widthPixels;
        topImage.getLayoutParams().width = widthPixels;
        topImage.getLayoutParams().height = (int) (widthPixels * (0.416f));
        // Offsets the content by the status bar height held in ToolBarUtils.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rel_content.getLayoutParams();
        lp.topMargin = ToolBarUtils.statusBarHeight;

        myAdapter = new FindIndexAdapter(getContext());
        // Three columns for the user's apps; the list below uses a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        myRecyclerView.setLayoutManager(manager);
        myRecyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);

        allAdapter = new FindIndexAllAdapter(getContext());
        LinearLayoutManager allManager = new LinearLayoutManager(getContext());
        allRecyclerView.setLayoutManager(allManager);
        allRecyclerView.setAdapter(allAdapter);
        allAdapter.setOnItemClickListener(this);
        // Called last, because the request callbacks write into myAdapter and allAdapter, which
        // must exist by then.
        dataBind();
    }

    private void dataBind() {
        // Both requests are enqueued together and may finish in either order; each fills only its
        // own adapter. Failures are ignored and leave that list as it was.
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getMyProjectList(getUser_Bean().getUserType())
                .enqueue(new BaseCallback<BaseListResponseNew<AppProjectBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<AppProjectBean> response) {
                        // The response list is passed on as is; a null data field leaves the grid
                        // empty because the adapter counts null as zero items.
                        ArrayList<AppProjectBean> appProjectBeanArrayList = response.getData();
                        myAdapter.setNewData(appProjectBeanArrayList);
                    }

                    @Override
                    public void onFailed(int status, String message) {
                    }
                });

        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getSchoolProjectList(getUser_Bean().getUserType())
                .enqueue(new BaseCallback<BaseListResponseNew<AppGroupBean>>() {

                    @Override
                    public void onSuccess(BaseListResponseNew<AppGroupBean> response) {
                        // Flattens the groups into one list in response order: groups A{a1,a2}, B
                        // with a null app list and C{c1} give [a1, a2, c1]. Null data or a null
                        // app list adds nothing, so the list is at worst empty, never null.
                        ArrayList<AppProjectBean> all_appArr = new ArrayList<>();
                        ArrayList<AppGroupBean> appGroupArr = response.getData();
                        if (appGroupArr != null) {
                            for (AppGroupBean appGroupBean : appGroupArr) {
                                if (appGroupBean.getAppList() != null) {
                                    for (AppProjectBean appProjectBean : appGroupBean.getAppList()) {
                                        all_appArr.add(appProjectBean);
                                    }
                                }
                            }
                        }
                        allAdapter.setNewData(all_appArr);
                    }

                    @Override
                    public void onFailed(int status, String message) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the layout that onViewCreated then binds; attachToRoot is false because the
        // fragment manager adds the view.
        return inflater.inflate(R.layout.fragment_find_index, container, false);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object bean, int position) {
        // The cast holds because both adapters pass only AppProjectBean items; the adapter
        // argument is not used, so both lists route taps the same way.
        final AppProjectBean baseAppBean = (AppProjectBean) bean;
        // An H5 app opens WebViewActivity with the app name as titleStr and its URL as url.
        if (baseAppBean.getAppType().equals("H5")) {
            Intent intent = new Intent();
            intent.putExtra("titleStr", baseAppBean.getAppName());
            intent.putExtra("url", baseAppBean.getAppUrl());
            intent.setClass(mActivity, WebViewActivity.class);
            getActivity().startActivity(intent);
        } else {
            // For other apps the appUrl field is a code; it becomes the UserMenu's menu code, with
            // the app name, for screens that take a user_menu extra.
            UserMenu userMenu = new UserMenu();
            userMenu.setMenuCode(baseAppBean.getAppUrl());
            userMenu.setMenuName(baseAppBean.getAppName());
            // The hyx code opens MuseumMainActivity and returns at once.
            if (baseAppBean.getAppUrl().equals("hyx")) {
                Intent intent = new Intent();
                intent.putExtra("user_menu", userMenu);
                intent.setClass(mActivity, MuseumMainActivity.class);
                getActivity().startActivity(intent);
                return;
            }
            // Apps that open one screen, handed the app as its menu.
            Class<?> screen = null;
            Class<?> fragment = null;
            // health, quality and ddet_student_more set a fragment class, and the check below
            // sends them to FragmentHostActivity; healthClock and jjweb open their own activity,
            // with a null fragment extra.
            if (baseAppBean.getAppUrl().equals("healthClock")) {
                screen = MessageHealthClockStatisticsActivity.class;
            } else if (baseAppBean.getAppUrl().equals("health")) {
                fragment = HealthStudentListFragment.class;
            } else if (baseAppBean.getAppUrl().equals("quality")) {
                fragment = QualityStudentListFragment.class;
            } else if (baseAppBean.getAppUrl().equals("ddet_student_more")) {
                fragment = ActiveIndexFragment.class;
            } else if (baseAppBean.getAppUrl().equals("jjweb")) {
                screen = JJWebActivity.class;
            }
            if (fragment != null) {
                // Any chosen fragment overrides the screen, so FragmentHostActivity is always the
                // host for fragment codes.
                screen = FragmentHostActivity.class;
            }
            // Every code matched above ends here with user_menu and fragment extras; unmatched
            // codes fall through to the checks below.
            if (screen != null) {
                Intent intent = new Intent();
                intent.putExtra("user_menu", userMenu);
                intent.putExtra("fragment", fragment == null ? null : fragment.getName());
                intent.setClass(mActivity, screen);
                getActivity().startActivity(intent);
                return;
            }
            // parent-school opens ParCourseIndexActivity without extras; control then continues,
            // but none of the later checks match this code.
            if (baseAppBean.getAppUrl().equals("parent-school")) {
                Intent intent = new Intent();
                intent.setClass(mActivity, ParCourseIndexActivity.class);
                getActivity().startActivity(intent);
            }

            if (baseAppBean.getAppUrl().equals("stu_exp_class2")) {
                // Sets the app-wide style theme name to Brown before CourseListActivity starts.
                MyApp.Companion.getInstance().setStyleThemeName("Brown");
                Intent intent = new Intent();
                intent.putExtra("user_menu", userMenu);
                intent.setClass(mActivity, CourseListActivity.class);
                getActivity().startActivity(intent);
                return;
            }

            // growth-handbook passes the whole bean as the app extra, sending teachers to
            // TeacherClassIndexActivity and every other user to TermWebViewActivity. A code that
            // matches none of the checks opens nothing.
            if (baseAppBean.getAppUrl().equals("growth-handbook")) {
                if (getUser_Bean().isTeacher()) {
                    Intent intent = new Intent();
                    intent.putExtra("app", baseAppBean);
                    intent.setClass(mActivity, TeacherClassIndexActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("app", baseAppBean);
                    intent.setClass(mActivity, TermWebViewActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    private ArrayList<UserMenu> museArr = new ArrayList<>();
    private int pageNum = 1;


}
