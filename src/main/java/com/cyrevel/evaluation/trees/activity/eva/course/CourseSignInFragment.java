/*
 * Shows the sign-in roster for one lesson and submits each student's attendance status.
 * newInstance stores a lesson-time bean and a course bean as arguments, and onCreate restores
 * them. Once the view exists, the roster is fetched with the lesson's class and lesson codes and
 * handed to CourseSignInAdapter. The fetched list is kept in userArr, the state shared between
 * loading and submission. The public showAlert counts the statuses and asks for confirmation; on
 * confirm, submit posts every student's status together with the discipline code.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseSignInFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CourseSignInAdapter myAdapter;
    private CourseTimeBean courseTime;
    private CourseBean course;
    /**
     * Assigned only in the success callback of the roster request; showAlert and submit both
     * iterate it, so they depend on that request having completed.
     */
    public ArrayList<UserBean> userArr;

    /**
     * Both beans go into the argument bundle under the keys onCreate reads back, so they are
     * restored when the system recreates the fragment.
     */
    public static CourseSignInFragment newInstance(CourseTimeBean courseTime, CourseBean course) {
        CourseSignInFragment fragment = new CourseSignInFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance; without arguments both fields stay null.
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView, which uses the bound recyclerView.
        ButterKnife.bind(this, view);
        initView();
        // Runs after initView so that myAdapter already exists when the response callback uses it.
        dataBind();
    }

    private void initView() {
        myAdapter = new CourseSignInAdapter<>(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    private void dataBind() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseTime.getClassCode());
        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        // The object passes through PopParamsUtils.addPOPParams before being serialized into the
        // JSON request body.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getStudentDisciplineSignList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<UserBean> userBeanBaseListResponse) {
                        // The list is stored for later counting and submission and is passed, with
                        // the course, to the adapter for display.
                        userArr = userBeanBaseListResponse.getData();
                        myAdapter.setNewData(userArr, course);
                    }

                    @Override
                    public void onFailed(int code, String err) {

                    }
                });
    }

    /**
     * Tallies isMarked 0, 1 and 2 under the labels 签到, 迟到 and 缺勤, and values outside 0 to 2 fall
     * into no count. For counts of 20, 2 and 0 the message reads 签到20人，迟到2人.
     */
    public void showAlert() {
        int normal = 0;
        int late = 0;
        int absenteeism = 0;
        for (UserBean user : userArr) {
            int isMarked = user.getIsMarked();
            if (isMarked == 0) {
                normal++;
            }
            if (isMarked == 1) {
                late++;
            }
            if (isMarked == 2) {
                absenteeism++;
            }
        }
        // The signed-in count is always shown, while the late and absent parts are appended only
        // when non-zero.
        String msg = "签到" + normal + "人";
        if (late > 0) {
            msg += "，迟到" + late + "人";
        }
        if (absenteeism > 0) {
            msg += "，缺勤" + absenteeism + "人";
        }
        new AlertDialog.Builder(getContext())
                .setTitle("一键签到")
                .setMessage(msg)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the sheet; cancelling closes the dialog
                        // without a request.
                        submit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        })
                .show();
    }

    /**
     * Builds one entry per student in userArr, with isMarked as signStatus and userId as
     * studentId, under the key studentIds. The class, lesson and discipline codes of courseTime
     * are sent alongside.
     */
    private void submit() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseTime.getClassCode());
        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        jsonObject.addProperty("disciplineCode", courseTime.getDisciplineCode());

        JsonArray arr = new JsonArray();
        for (UserBean user : userArr) {
            JsonObject obj = new JsonObject();
            obj.addProperty("signStatus", user.getIsMarked());
            obj.addProperty("studentId", user.getUserId());
            arr.add(obj);
        }
        jsonObject.add("studentIds", arr);


        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .saveOrUpdateStudentDisciplineSign(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        // A successful save only shows a toast; the roster is not reloaded.
                        ToastUtils.show("签到成功");
                    }

                    @Override
                    public void onFailed(int code, String err) {

                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_course_sign_in, container, false);
    }


}
