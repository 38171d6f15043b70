/*
 * Shows a course's name, description, time and type, cover image and video, and for teachers its
 * exercises. onCreate reads the course and edit flag from the intent and calls dataBind to request
 * the full course. On success the response replaces courseModel and viewInit fills the views and
 * creates the exercise adapter. For teachers, stored answers are then turned into selected option
 * flags before the list reaches the adapter. For non-parents the submit button opens
 * ParCreateTaskActivity with the course; for parents the send bar is hidden.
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
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParCourseModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParObjectModel;
import com.cyrevel.evaluation.trees.activity.parent.bean.ParOptionModel;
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

public class ParCourseInfoVCActivity extends BaseActivity {

    /**
     * Ids come from two R classes: the title, list and submit button use lornevik.play's R, and
     * the rest use the app's own R.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.playerstandard)
    JCVideoPlayerStandard playerStandard;
    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.playView)
    RelativeLayout playView;
    @BindView(com.cyrevel.evaluation.trees.R.id.sendView)
    RelativeLayout sendView;
    @BindView(com.cyrevel.evaluation.trees.R.id.playBtn)
    ImageView playBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.nameLab)
    TextView nameLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.faceImage)
    ImageView faceImage;
    @BindView(com.cyrevel.evaluation.trees.R.id.descLab)
    TextView descLab;
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    UserBean userBean;

    ParCourseModel courseModel;

    public boolean isEdit=false;

    private ParCourseInfoSubjectAdapter surveyAdapter;
    private ArrayList<ParObjectModel> sujectArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_par_course_info_vcactivity);
        ButterKnife.bind(this);

        barTitle.setText("课程详情");
        // This intent model must already hold the course code, because dataBind sends it before
        // any server data arrives.
        courseModel= getIntent().getParcelableExtra("courseModel");
        isEdit=getIntent().getBooleanExtra("isEdit",false);
        // Taps on the cover image are consumed with no action.
        faceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dataBind();

        // The send bar is shown by default and then hidden for parents; other users see the button
        // labelled "布置任务".
        sendView.setVisibility(View.VISIBLE);

        ViewUtils.setViewRadius(submitBtn,100);

        if(getUser_Bean().isParent()){
            sendView.setVisibility(View.GONE);
        }else{
            submitBtn.setText("布置任务");
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParCourseInfoVCActivity.this, ParCreateTaskActivity.class);
                intent.putExtra("courseModel", courseModel);
                // Request code 2 marks the return from the task-creation screen.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void videoInit(String url) {
        // The player is looked up again by id and replaces the bound reference before it is set
        // up.
        playerStandard = (JCVideoPlayerStandard) findViewById(com.cyrevel.evaluation.trees.R.id.playerstandard);
        // The player is set up with the normal screen layout and an empty title; playback only
        // starts from playBtn, which also hides the playView cover.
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

    private void viewInit(){
        nameLab.setText(courseModel.getCourseName());
        descLab.setText(courseModel.getCourseDesc());
        // Creation time and course type share one label, separated by eight spaces.
        timeLab.setText(courseModel.getCreateTime()+"        "+courseModel.getCourseType());
        try {
            // The course URL must be a JSON object with a "url" key. On JSONException the video is
            // not set up and playBtn gets no listener, but the cover and list setup below still
            // run.
            JSONObject obj=new JSONObject(courseModel.getCourseUrl());
            videoInit(obj.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Glide.with(this).load(courseModel.getCourseFace()).into(faceImage);

        // A fresh adapter is attached on each successful response, so only the exercise list from
        // the latest response is shown.
        surveyAdapter=new ParCourseInfoSubjectAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(surveyAdapter);
    }

    private void dataBind() {
        JsonObject data = new JsonObject();
        data.addProperty("courseCode", courseModel.getCourseCode());
        data.addProperty("userType",getUser_Bean().getUserType());
        // The body sent as application/json is whatever addPOPParams returns for the course code
        // and user type.
        JsonObject jsonObject = PopParamsUtils.addPOPParams(data);
        String params = jsonObject.toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getCourseNormalInfo(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<ParCourseModel>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<ParCourseModel> response) {
                        // The server model replaces the one from the intent, and viewInit must
                        // follow because it reads every field of the new model.
                        courseModel=response.getData();

                        viewInit();

                        // Only teachers get the exercise list; for other users the adapter stays
                        // empty with zero rows.
                        if(getUser_Bean().isTeacher()){
                            sujectArr = courseModel.getExerciseInfoList();
                            if(sujectArr !=null){
                                // mark the options contained in the stored answer codes as selected
                                for (ParObjectModel model: sujectArr){
                                    if(model.getAnswer()!=null){
                                        // For example, the answer "A,C" marks options A and C;
                                        // codes that match no option are ignored, and flags are
                                        // only set, never cleared.
                                        String[] arr=model.getAnswer().split(",");
                                        for (ParOptionModel optionModel:model.getOptionList()){
                                            for (String opCode:arr){
                                                if(optionModel.getOptionCode().equals(opCode)){
                                                    optionModel.setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                surveyAdapter.setNewData(sujectArr,isEdit);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int error, String msg) {

                    }
                });
    }

    @OnClick(R.id.backIcon)
    public void onViewClicked() {
        // The video player is released before the screen closes, so playback stops when the user
        // leaves through the back icon.
        playerStandard.release();
        finish();
    }
}
