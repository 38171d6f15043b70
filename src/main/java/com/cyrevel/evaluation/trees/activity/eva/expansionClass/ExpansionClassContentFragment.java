/*
 * Displays one expansion class (its name, school year, description, addresses, class times and
 * teachers) and, for admin users who are not students, a button that opens the admin scoring
 * dialog. The class model and menu arrive as parcelable arguments from newInstance and are read in
 * onCreate. onViewCreated binds the views with ButterKnife and only then calls initView, which
 * fills the labels, sets up the teacher grid and finishes with nextViewInit. nextViewInit sets the
 * button's visibility and label, and it runs again after the class is marked graduated.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionAddressModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionTimeModel;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassContentFragment extends BaseFragment {
    private ExpansionClassModel courseBean;
    @BindView(R.id.nextView)
    RelativeLayout nextView;
    @BindView(R.id.nextLab)
    TextView nextLab;
    @BindView(R.id.nextImage)
    ImageView nextImage;
    @BindView(R.id.classTimeLab)
    TextView classTimeLab;
    @BindView(R.id.addressLab)
    TextView addressLab;
    @BindView(R.id.courseNameLab)
    TextView courseNameLab;
    @BindView(R.id.timeLab)
    TextView timeLab;
    @BindView(R.id.contentLab)
    TextView contentLab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExpansionClassAdminEvalDiglog adminEvalDiglog;
    private ExpansionClassContentAdapter myAdapter;
    private UserMenu userMenu;


    /**
     * Use this factory rather than the constructor: both objects travel in the arguments bundle,
     * so the fragment gets them back after the system recreates it.
     */
    public static ExpansionClassContentFragment newInstance(ExpansionClassModel courseBean, UserMenu userMenu) {
        ExpansionClassContentFragment fragment = new ExpansionClassContentFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseBean", courseBean);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences courseBean, so the arguments set by newInstance are a
        // precondition.
        if (getArguments() != null) {
            courseBean = getArguments().getParcelable("courseBean");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before initView, which reads every @BindView field.
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_content, container, false);
    }

    private void initView() {
        ViewUtils.setViewStyle(nextView, ViewUtils.getThemeColorString(), 8, ViewUtils.getThemeColorString(), 0);
        courseNameLab.setText(courseBean.getClassName());
        timeLab.setText("学年：" + courseBean.getSchoolYear());
        contentLab.setText(courseBean.getClassDesc());

        // Each address, and below it each start and end time pair, goes on its own line; an empty
        // list gives empty text, and a start of 8:00 with an end of 9:00 becomes 8:00 - 9:00.
        ArrayList<String> addressArr = new ArrayList<>();
        for (ExpansionAddressModel expansionAddressModel : courseBean.getAddressList()) {
            addressArr.add(expansionAddressModel.getAddress());
        }

        addressLab.setText(String.join("\n", addressArr));

        ArrayList<String> timeList = new ArrayList<>();
        for (ExpansionTimeModel expansionTimeModel : courseBean.getTimeList()) {
            timeList.add(expansionTimeModel.getStartTime() + " - " + expansionTimeModel.getEndTime());
        }
        classTimeLab.setText(String.join("\n", timeList));

        myAdapter = new ExpansionClassContentAdapter(getContext());
        // The span count equals the teacher count, so all teachers share one row; three teachers
        // give three columns. With no teachers, no layout manager is set and the RecyclerView lays
        // out nothing.
        if (courseBean.getTeacherTaskList() != null && courseBean.getTeacherTaskList().size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), courseBean.getTeacherTaskList().size()));
        }

        recyclerView.setAdapter(myAdapter);

        myAdapter.setNewData(courseBean);

        // A new dialog is built on every tap and given the same courseBean object and menu.
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adminEvalDiglog = new ExpansionClassAdminEvalDiglog(getContext());
                adminEvalDiglog.setData(courseBean, userMenu);
                adminEvalDiglog.show();

            }
        });

        nextViewInit();

    }

    private void nextViewInit() {

        // The arrow image is hidden and the label centred, so the view acts as a plain button.
        nextImage.setVisibility(View.GONE);
        nextLab.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        String roleCodes = getUser_Bean().getRoleCodes();
        boolean isadmin = false;
        // Roles are compared exactly after splitting on commas, without trimming: teacher,admin
        // grants admin, but teacher, admin yields the entry " admin", which does not match.
        String[] roles = roleCodes.split(",");
        for (String role : roles) {
            if (role.equals("admin")) {
                isadmin = true;
            }
        }

        // Hidden by default and shown only for a non-student user who holds the admin role; the
        // label is one of two fixed texts, chosen by whether getIsEvalAdmin is 0.
        nextView.setVisibility(View.GONE);

        if (!getUser_Bean().isStudent() && isadmin) {
            nextView.setVisibility(View.VISIBLE);
            if (courseBean.getIsEvalAdmin() == 0) {
                nextLab.setText("管理员打分");
            } else {
                nextLab.setText("已打分");
            }
        }
    }


    /**
     * Posts the class code, passed through PopParamsUtils.addPOPParams, as a JSON body to
     * updateExpansionClassGraduated.
     */
    private void setCouserEnd() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", courseBean.getClassCode());
        String s = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .updateExpansionClassGraduated(RequestBody.create(MediaType.parse("application/json"), s))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {

                        // On success the local model is marked graduated, broadcasts named
                        // refreshWorkList and courseEnd go out, and the button state is
                        // recomputed; onFailed does nothing.
                        courseBean.setIsGraduated(1);


                        getContext().sendBroadcast(new Intent("refreshWorkList"));
                        getContext().sendBroadcast(new Intent("courseEnd"));


                        nextViewInit();

                    }

                    @Override
                    public void onFailed(int status, String msg) {

                    }
                });
    }
}
