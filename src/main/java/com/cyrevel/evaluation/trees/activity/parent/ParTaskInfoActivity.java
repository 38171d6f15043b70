/*
 * Shows the details of one course task and lets the user answer its exercises and submit them.
 * onCreate reads the ParTaskModel passed under "taskModel", decides from its status whether the
 * page is editable, and calls dataBind. dataBind posts the course code and user type, and its
 * success callback fills the labels, video, cover and adapter through viewInit. It then turns each
 * saved answer into selected option flags before giving sujectArr to the adapter. submit checks
 * those flags, exercise by exercise, and posts the completion only when all pass, so it has
 * nothing to check until that response has arrived.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.content.Intent;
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
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParObjectModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParOptionModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParTaskModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ParTaskInfoActivity extends BaseActivity {

    /**
     * Null until the getCourseNormalInfo response arrives; viewInit reads it without a check, so
     * it must only run from that callback.
     */
    ParCourseModel courseModel;
    @BindView(com.cyrevel.evaluation.trees.R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.playView)
    RelativeLayout playView;
    @BindView(com.cyrevel.evaluation.trees.R.id.faceImage)
    ImageView faceImage;
    @BindView(com.cyrevel.evaluation.trees.R.id.playBtn)
    ImageView playBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.sendView)
    RelativeLayout sendView;

    /**
     * True only for task status 0; it decides whether the submit bar shows and is passed to the
     * adapter along with the data.
     */
    public boolean isEdit = false;
    @BindView(com.cyrevel.evaluation.trees.R.id.nameLab)
    TextView nameLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.descLab)
    TextView descLab;

    ParTaskModel taskModel;

    UserBean userBean;

    private ParCourseInfoSubjectAdapter surveyAdapter;


    /**
     * Exercise list taken from the course response; the same list goes to the adapter, and submit
     * reads the selected flags of its option objects.
     */
    private ArrayList<ParObjectModel> sujectArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_par_course_info_vcactivity);
        ButterKnife.bind(this);


        barTitle.setText("课程详情");

        // The caller must put a ParTaskModel under "taskModel"; without it the status check below
        // throws.
        taskModel = getIntent().getParcelableExtra("taskModel");
        if (taskModel.getTaskStatus() == 0) {
            isEdit = true;
            sendView.setVisibility(View.VISIBLE);
        } else {
            isEdit = false;
            sendView.setVisibility(View.GONE);
        }
        faceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The request is asynchronous, so the labels and list stay empty until its callback runs.
        dataBind();

        ViewUtils.setViewRadius(submitBtn, 100f);
        submitBtn.setText("提交");
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Walks the exercises in order and stops at the first problem, showing a toast with its
     * 1-based number; the completion request is sent only if every exercise passes.
     */
    public void submit() {
        // Still null if the course response has not arrived or failed, so a tap then does nothing.
        if (sujectArr == null) {
            return;
        }
        int current = 0;
        for (ParObjectModel model : sujectArr) {

            // A non-null saved answer is what marks an exercise as attempted; the check itself
            // uses the options' selected flags, not this string.
            if (model.getAnswer() != null) {

                // Example: options A and C correct, B wrong gives optionNum 2; selecting A and C
                // gives selectNum 2 and passes, A alone gives 1 and fails below, and A with B
                // fails at once on B.
                int optionNum = 0;
                for (ParOptionModel option : model.getOptionList()) {
                    if (option.getIsCorrect() == 1) {
                        optionNum++;
                    }
                }

                // Counts only options that are both correct and selected; a selected wrong option
                // fails the exercise at once.
                int selectNum = 0;
                for (ParOptionModel option : model.getOptionList()) {
                    if (option.getIsCorrect() == 1 && option.isSelected()) {
                        selectNum++;
                    } else if (option.isSelected()) {
                        ToastUtils.show("第" + (current + 1) + "题回答错误");
                        return;
                    }
                }

                // Catches a correct option left unselected, which the loop above cannot see.
                if (optionNum != selectNum) {
                    ToastUtils.show("第" + (current + 1) + "题回答错误");
                    return;
                }

            } else {
                ToastUtils.show("第" + (current + 1) + "题未完成");
                return;
            }
            // Advanced only after an exercise passes, so it always matches the index used in the
            // error toast.
            current++;
        }

        // The body carries only the course and task codes plus whatever addPOPParams adds; the
        // selected options themselves are not sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseCode", taskModel.getCourseCode());
        jsonObject.addProperty("taskCode", taskModel.getTaskCode());
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveCourseExerciseUserMap(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        Intent intent = new Intent();
                        // Result code 9 tells the caller the task was submitted.
                        setResult(9);
                        finish();
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
    }

    /**
     * Loads the url into the player without playing it; tapping the play button starts playback
     * and hides the playView overlay that covers the player.
     */
    private void videoInit(String url) {
        playerStandard = (JCVideoPlayerStandard) findViewById(com.cyrevel.evaluation.trees.R.id.playerstandard);
        playerStandard.setUp(url
                , JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");


        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerStandard.startVideo();
                playView.setVisibility(View.GONE);
            }
        });

    }

    private void viewInit() {

        nameLab.setText(courseModel.getCourseName());
        descLab.setText(courseModel.getCourseDesc());
        timeLab.setText(courseModel.getCreateTime() + "        " + courseModel.getCourseType());

        try {
            // courseUrl is expected to be a JSON object with a "url" key; if parsing fails the
            // stack trace is printed, the video is not set up, and the rest of the view still
            // fills.
            JSONObject jsonObject = new JSONObject(courseModel.getCourseUrl());
            String url = jsonObject.getString("url");
            videoInit(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Glide.with(this).load(courseModel.getCourseFace()).into(faceImage);


        // The adapter is created only here, which is why the callback must call viewInit before
        // setNewData.
        surveyAdapter = new ParCourseInfoSubjectAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(surveyAdapter);
    }

    private void dataBind() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("courseCode", taskModel.getCourseCode());
        // getUser_Bean comes from BaseActivity; the userType is sent with the course code.
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getCourseNormalInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .enqueue(new BaseCallback<BaseResponseNew<ParCourseModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ParCourseModel> courseModelBaseResponse) {
                        courseModel = courseModelBaseResponse.getData();
                        viewInit();

                        //数据绑定
                        sujectArr = courseModel.getExerciseInfoList();

                        // Mark the options already contained in the saved answer as selected
                        for (ParObjectModel model : sujectArr) {

                            if (model.getAnswer() != null) {

                                // The answer is a comma-separated list of option codes: "A,C"
                                // splits into "A" and "C", and the options with those codes are
                                // marked selected.
                                String answer = model.getAnswer();
                                String[] parts = answer.split(",");
                                for (ParOptionModel option : model.getOptionList()) {
                                    for (String part : parts) {
                                        if (option.getOptionCode().equals(part)) {
                                            option.setSelected(true);
                                        }
                                    }
                                }

                            }
                        }


                        // isEdit is passed along so the adapter knows whether answers may be
                        // changed.
                        surveyAdapter.setNewData(sujectArr, isEdit);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.back)
    public void onViewClicked() {
        // Releases the player before finishing so playback does not continue after the page
        // closes.
        playerStandard.release();
        finish();
    }
}
