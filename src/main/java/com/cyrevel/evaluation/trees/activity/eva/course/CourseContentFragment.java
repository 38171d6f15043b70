/*
 * Shows one course's details from a CourseBean passed in as a fragment argument: name, school
 * year, description, a grid of expansion teachers, three survey buttons and one bottom action
 * button. The bean is read in onCreate, and once the views are bound in onViewCreated, initView
 * fills them and wires every click handler. Those handlers read the bean when they are clicked,
 * not when they are created. So when setCouserEnd succeeds and sets the graduated flag, the same
 * button afterwards opens the report list instead of asking to end the course. A successful end
 * also sends two app-wide broadcasts and reruns nextViewInit to restyle the button.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseSurveyBean;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseContentFragment extends BaseFragment {
    private CourseContentAdapter myAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by every click handler and by the network callback; setCouserEnd changes its
     * graduated flag in place.
     */
    private CourseBean courseBean;


    @BindView(R.id.nextView)
    RelativeLayout nextView;
    @BindView(R.id.nextLab)
    TextView nextLab;
    @BindView(R.id.nextImage)
    ImageView nextImage;

    /**
     * The argument key "courseBean" must match the key read back in onCreate.
     */
    public static CourseContentFragment newInstance(CourseBean courseBean) {

        CourseContentFragment fragment = new CourseContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseBean", courseBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_content, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses courseBean without a null check, so the fragment has to be created through
        // newInstance with a non-null bean.
        if (getArguments() != null) {
            courseBean = getArguments().getParcelable("courseBean");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because initView uses the bound view fields right
        // away.
        ButterKnife.bind(this, view);
        initView();
    }

    @BindView(R.id.courseNameLab)
    TextView courseNameLab;
    @BindView(R.id.timeLab)
    TextView timeLab;
    @BindView(R.id.contentLab)
    TextView contentLab;

    @BindView(R.id.surveyView1)
    RelativeLayout surveyView1;
    @BindView(R.id.surveyView2)
    RelativeLayout surveyView2;
    @BindView(R.id.surveyView3)
    RelativeLayout surveyView3;
    @BindView(R.id.surveyLab1)
    TextView surveyLab1;
    @BindView(R.id.surveyLab2)
    TextView surveyLab2;
    @BindView(R.id.surveySuperView)
    RelativeLayout surveySuperView;

    private void initView() {

        // Gives the action button the theme color as both fill and border, with a corner radius of
        // 8.
        ViewUtils.setViewStyle(nextView, ViewUtils.getThemeColorString(), 8.0F, ViewUtils.getThemeColorString(), 0);
        courseNameLab.setText(courseBean.getClassName());

        timeLab.setText("学年：" + courseBean.getSchoolYear());
        contentLab.setText(courseBean.getClassDesc());

        myAdapter = new CourseContentAdapter(getContext());
        // The span count is the number of expansion teachers, so all teachers share one row.
        // GridLayoutManager rejects a span below 1, so an empty or missing list still gets one column.
        int spanCount = courseBean.getExpansionTeacherList() == null ? 1 : Math.max(1, courseBean.getExpansionTeacherList().size());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setAdapter(myAdapter);
        // The adapter receives the whole bean, not just the teacher list, so it picks the items it
        // shows from the bean itself.
        myAdapter.setNewData(courseBean);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A graduated course (flag 1) opens the student report list with the bean as an
                // extra. Any other value first asks for confirmation before ending the course.
                if (courseBean.getIsGraduated() == 1) {
                    Intent intent = new Intent(getActivity(), CourseReportStudentListActivity.class);
                    intent.putExtra("courseBean", courseBean);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(getContext()).setTitle("提示")
                            .setMessage("是否结束该课程")
                            .setPositiveButton("结束", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button starts the server call. The
                                    // negative button does nothing beyond closing the dialog.
                                    setCouserEnd();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }
            }
        });
        // Sets the button's label, icon and visibility from the graduated flag and the user's
        // admin role.
        nextViewInit();

        // For student users the first two survey labels are replaced and surveySuperView is
        // hidden. The three buttons keep their click handlers either way.
        if (getUser_Bean().getUserType().equals("student")) {
            surveyLab1.setText("教师满意度");
            surveyLab2.setText("课程满意度");
            surveySuperView.setVisibility(View.GONE);
        }


        ViewUtils.setViewRadius(surveyView1, 24.0F);
        ViewUtils.setViewRadius(surveyView2, 24.0F);
        ViewUtils.setViewRadius(surveyView3, 24.0F);


        // Each survey button scans the survey list for one type: evalTeacher here, evalCourse and
        // organization for the other two. Students get the entry's survey URL and all other users
        // get its report URL. The loop does not break, so the last matching entry wins: with
        // entries [evalTeacher A, evalTeacher B], B's URL is used.
        surveyView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CourseSurveyBean> surveyTargetList = courseBean.getSurveyTargetList();
                String url=null;
                if(surveyTargetList!=null) {
                    for (CourseSurveyBean courseSurveyBean : courseBean.getSurveyTargetList()) {
                        if (courseSurveyBean.getSurveyType().equals("evalTeacher")) {
                            if (getUser_Bean().getUserType().equals("student")) {
                                url = courseSurveyBean.getSurveyUrl();
                            } else {
                                url = courseSurveyBean.getReportUrl();
                            }
                        }
                    }
                }

                // A missing list, no entry of the wanted type, or a matching entry whose chosen
                // URL is null all end here: a toast is shown and nothing opens.
                if (url==null) {
                    ToastUtils.show("问卷未开始");
                    return;
                }
                goWeb(url);
            }
        });

        // Same lookup as the first survey button, but for entries of type evalCourse.
        surveyView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CourseSurveyBean> surveyTargetList = courseBean.getSurveyTargetList();
                String url =null;
                if(surveyTargetList!=null) {
                    for (CourseSurveyBean courseSurveyBean : courseBean.getSurveyTargetList()) {
                      if (courseSurveyBean.getSurveyType().equals("evalCourse")) {
                            if (getUser_Bean().getUserType().equals("student")) {
                                url = courseSurveyBean.getSurveyUrl();
                            } else {
                                url = courseSurveyBean.getReportUrl();
                            }
                        }
                    }
                }

                if (url==null) {
                    ToastUtils.show("问卷未开始");
                    return;
                }
                goWeb(url);

            }
        });
        // Same lookup again, for entries of type organization.
        surveyView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CourseSurveyBean> surveyTargetList = courseBean.getSurveyTargetList();
                String url =null;
                if(surveyTargetList!=null) {
                    for (CourseSurveyBean courseSurveyBean : courseBean.getSurveyTargetList()) {
                        if (courseSurveyBean.getSurveyType().equals("organization")) {
                            if (getUser_Bean().getUserType().equals("student")) {
                                url = courseSurveyBean.getSurveyUrl();
                            } else {
                                url = courseSurveyBean.getReportUrl();
                            }
                        }
                    }
                }

                if (url==null) {
                    ToastUtils.show("问卷未开始");
                    return;
                }
                goWeb(url);

            }
        });

    }

    /**
     * Opens the URL in WebViewActivity with an empty title extra. The activity class is set
     * against mActivity, and the activity is started from getActivity().
     */
    private void goWeb(String url) {
        Intent intent = new Intent();
        intent.putExtra("titleStr", "");
        intent.putExtra("url", url);
        intent.setClass(mActivity, WebViewActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * The graduated branch never touches visibility, so the button keeps whatever visibility the
     * layout or an earlier call gave it. When an admin ends a course, the button was already
     * visible and stays visible with the report label.
     */
    private void nextViewInit() {
        if (courseBean.getIsGraduated() == 1) {
            nextLab.setText("   课程总结报告");
            nextImage.setVisibility(View.VISIBLE);
            nextLab.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            // For a course that is not graduated, admins see a centered label with no icon that
            // offers to end the course. Every other user has the button hidden completely.
            if (getUser_Bean().isAdmin()) {
                nextLab.setText("设置课程结束，查看总结报告");
                nextImage.setVisibility(View.GONE);
                nextLab.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                nextView.setVisibility(View.VISIBLE);
            } else {
                nextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts {"classCode": …} plus the common parameters added by PopParamsUtils as a JSON body
     * that marks the class as graduated.
     */
    private void setCouserEnd() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseBean.getClassCode());
        JsonObject mJsonObject = PopParamsUtils.addPOPParams(jsonObject);
        String s = mJsonObject.toString();
        // The application context is taken before the asynchronous call, so the callback can still
        // send broadcasts if the fragment has been detached by then, when getContext() would
        // return null.
        final Context appContext = getContext().getApplicationContext();

        RetrofitRequest.getInstance().getYflNormalRetrofit().updateExpansionClassGraduated(RequestBody.create(MediaType.parse("application/json"), s)).enqueue(new BaseCallback<BaseResponseNew>() {


            @Override
            public void onSuccess(BaseResponseNew baseResponse) {
                // Changes the flag in place, so the next click on the action button opens the
                // report list without reloading the bean.
                courseBean.setIsGraduated(1);

                // Other screens listening for these actions can reload their data; the broadcasts
                // carry no extras.
                appContext.sendBroadcast(new Intent("refreshWorkList"));//刷新数据

                appContext.sendBroadcast(new Intent("courseEnd"));
                nextViewInit();
            }

            // On failure nothing changes: the flag stays unset, so the confirmation dialog appears
            // again on the next click.
            @Override
            public void onFailed(int code, String msg) {

            }
        });


    }

}
