/*
 * Shows one course task to a teacher: the course's name, description, time, type, cover image and
 * video, a horizontal row of class tags, and the students of the chosen class split into
 * unfinished and finished. Control runs as a chain of enqueued requests: onCreate calls dataBind,
 * whose success calls viewInit and then getClassList, which loads students for the first class
 * through getStudentList. Each request reads the course and task codes from taskModel, so that
 * extra must be present before dataBind runs. viewInit creates studentAdapter, which every
 * student-list response later fills.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything shown depends on taskModel from the launching intent; courseModel, the tags and the
 * student list arrive only through server responses.
 */
public class ParTeacherTaskInfoVCActivity extends BaseActivity {


    @BindView(R.id.action_bar_title)
    TextView barTitle;

    @BindView(com.cyrevel.evaluation.trees.R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;

    @BindView(com.cyrevel.evaluation.trees.R.id.playView)
    RelativeLayout playView;

    @BindView(com.cyrevel.evaluation.trees.R.id.faceImage)
    ImageView faceImage;

    @BindView(com.cyrevel.evaluation.trees.R.id.playBtn)
    ImageView playBtn;

    //已完成  未完成
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;

    private ParTeacherTaskInfoAdapter studentAdapter;


    /**
     * Filled only by the course-info response; viewInit reads it, so viewInit must not run before
     * that response.
     */
    ParCourseModel courseModel;
    /**
     * Taken from the "taskModel" parcelable extra; its course and task codes key all three
     * requests.
     */
    ParTaskModel taskModel;

    @BindView(com.cyrevel.evaluation.trees.R.id.textView_num)
    TextView numLab;

    @BindView(com.cyrevel.evaluation.trees.R.id.nameLab)
    TextView nameLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.descLab)
    TextView descLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_tag)
    RecyclerView rcvTag;

    ParTagListAdapter tagListAdapter;

    /**
     * Holds every class tag added by the class-list response; the tag adapter is given this same
     * list.
     */
    private ArrayList<ItemBean> tagList = new ArrayList<>();

    public boolean isEdit = false;
    public boolean isTask = false;
    /**
     * Stays null until the first class-list response, which sets it to the first class so only
     * that one is preselected.
     */
    String selectClassCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_par_teacher_task_info);
        ButterKnife.bind(this);
        barTitle.setText("课程详情");
        // Read before dataBind because every request body is built from this model.
        taskModel = getIntent().getParcelableExtra("taskModel");
        // The request is enqueued, so the tag adapter below is in place by the time getClassList's
        // callback uses it.
        dataBind();
        faceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tagListAdapter = new ParTagListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvTag.setLayoutManager(manager);
        rcvTag.setAdapter(tagListAdapter);
        // Picking a tag reloads the student list for that class's code; selectClassCode is left
        // unchanged.
        tagListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
                ItemBean bean = (ItemBean) object;
                getStudentList(bean.getCode());
            }
        });
    }

    /**
     * Prepares the player with the given address, the normal screen layout and an empty title;
     * nothing plays until playBtn is tapped.
     */
    private void videoInit(String videoUrl) {
        playerStandard = (JCVideoPlayerStandard) findViewById(com.cyrevel.evaluation.trees.R.id.playerstandard);
        playerStandard.setUp(videoUrl, JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting playback and hiding playView together removes the cover layer so the
                // video itself is visible.
                playerStandard.startVideo();
                playView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the header from courseModel and creates studentAdapter, which getStudentList's
     * callback needs before any student response arrives.
     */
    private void viewInit() {
        nameLab.setText(courseModel.getCourseName());
        descLab.setText(courseModel.getCourseDesc());
        // Creation time and course type share one label, separated by spaces.
        timeLab.setText(courseModel.getCreateTime() + "        " + courseModel.getCourseType());
        // Both counts show 0 until the first student-list response replaces them.
        numLab.setText("未完成：" + 0 + "      已完成：" + 0);
        studentAdapter = new ParTeacherTaskInfoAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(studentAdapter);

        // The course URL field holds a JSON object whose "url" key is the video address; if it
        // does not parse or lacks that key, the trace is printed, the video is not set up, and the
        // cover image still loads.
        try {
            JSONObject obj = new JSONObject(courseModel.getCourseUrl());
            videoInit(obj.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Glide.with(this).load(courseModel.getCourseFace()).into(faceImage);
    }

    private void dataBind() {
        // The body carries the course code and the current user's type, passed through
        // addPOPParams and sent as application/json.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseCode", taskModel.getCourseCode());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        String requestData = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseNormalInfo(RequestBody.create(MediaType.parse("application/json"), requestData))
                .enqueue(new BaseCallback<BaseResponseNew<ParCourseModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ParCourseModel> parCourseModelBaseResponseNew) {
                        // viewInit runs before getClassList, so studentAdapter exists before any
                        // student list can be requested.
                        courseModel = parCourseModelBaseResponseNew.getData();
                        viewInit();
                        getClassList();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void getClassList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseCode", taskModel.getCourseCode());
        jsonObject.addProperty("taskCode", taskModel.getTaskCode());
        String requestData = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseTaskInfo(RequestBody.create(MediaType.parse("application/json"), requestData))
                .enqueue(new BaseCallback<BaseResponseNew<ParTaskModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ParTaskModel> parTaskModelBaseResponseNew) {
                        List<ClassBean> classList = parTaskModelBaseResponseNew.getData().getTaskClassMapList();
                        for (ClassBean bean : classList) {
                            // A tag's label is grade name followed by class name, and its code is
                            // the class code used for the student request.
                            ItemBean item = new ItemBean(bean.getGradeName()+bean.getClassName(), bean.getClassCode());
                            // the first class is selected and loaded by default
                            if (selectClassCode == null) {
                                selectClassCode = bean.getClassCode();
                                item.setSelected(true);
                                getStudentList(selectClassCode);
                            }
                            tagList.add(item);
                        }
                        tagListAdapter.setNewData(tagList);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Called for the default class and again for each tag tap; every response replaces the
     * adapter's whole list.
     */
    private void getStudentList(String classCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseCode", taskModel.getCourseCode());
        jsonObject.addProperty("taskCode", taskModel.getTaskCode());
        jsonObject.addProperty("classCode", classCode);
        String requestData = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().getCourseTaskUserMapList(RequestBody.create(MediaType.parse("application/json"), requestData))
                .enqueue(new BaseCallback<BaseResponseNew<ParTaskModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ParTaskModel> parTaskModelBaseResponseNew) {
                        List<UserBean> notFinishedList = parTaskModelBaseResponseNew.getData().getNotFinishedUserList();
                        List<UserBean> finishedList = parTaskModelBaseResponseNew.getData().getFinishedUserList();
                        // Unfinished students come first, then finished ones: 3 unfinished and 2
                        // finished give a list of 5 whose first 3 are unfinished, and the label
                        // shows 3 and 2.
                        ArrayList<UserBean> list = new ArrayList<>();
                        for (UserBean bean2 : notFinishedList) {
                            list.add(bean2);
                        }
                        for (UserBean bean2 : finishedList) {
                            list.add(bean2);
                        }
                        numLab.setText("未完成：" + notFinishedList.size() + "      已完成：" + finishedList.size());
                        studentAdapter.setNewData(list);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    @OnClick(com.cyrevel.evaluation.trees.R.id.back)
    public void onViewClicked() {
        // Releasing the player before finishing stops any video still playing when the screen
        // closes.
        playerStandard.release();
        finish();
    }
}
