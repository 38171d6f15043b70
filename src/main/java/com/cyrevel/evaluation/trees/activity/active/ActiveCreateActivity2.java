/*
 * Screen for composing and publishing an activity, with a title, a body, up to three audio, image
 * or video attachments and a list of extra form fields supplied by ActiveCreateAdapter. onCreate
 * starts asynchronous requests that fill the adapter with tags, activity types and either grades
 * or classes, chosen by the user's permission. Tapping the menu item uploads any pending
 * attachments through AttachTool, whose onUploadComplete callback then calls submit. submit checks
 * the inputs, builds one JSON body from the text, field answers and selected grades, classes and
 * tags, and posts it; on success the screen finishes with RESULT_OK.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.CommunityTypeBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.TagBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.model.FieldModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveCreateActivity2 extends BaseActivity implements OnUploadListener {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerView_attach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Owns the attachment grid and the upload; submit reads its attachment JSON, so uploading has
     * to finish first.
     */
    private AttachTool attachTool;
    /**
     * When true, targets are chosen from gradeList; otherwise from classList.
     */
    private boolean isSchoolPermission = false;
    /**
     * Each list stays null until its request succeeds; submit treats null as an empty list.
     */
    private ArrayList<GradeBean> gradeList;
    private ArrayList<ClassBean> classList;
    private ArrayList<TagBean> tagList;
    private ArrayList<CommunityTypeBean> typeList;
    ActiveCreateAdapter adapter;
    /**
     * Sent as "classify" in the request body.
     */
    private String type = "student";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_active_create2);
        ButterKnife.bind(this);

        attachToolInit();

        // getStringExtra returns null when the extra is absent, so the "student" default is
        // replaced by null in that case.
        type = getIntent().getStringExtra("type");
        actionBarTitle.setText("发布活动");

        tv_menu.setText("发布");
        tv_menu.setVisibility(View.VISIBLE);
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        adapter = new ActiveCreateAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is created and filled before the queries below, which push their results
        // into it from their callbacks.
        adapter.setData();

        queryActiveRemark();
        // Only the second element of the array returned by containsMenu decides the permission.
        isSchoolPermission = getUser_Bean().containsMenu("activities", "activities_for_all")[1];
        if (isSchoolPermission) {
            queryAllClass();
        } else {
            queryClassList();
        }
        queryCommunityType();
        adapter.setSchoolPermission(isSchoolPermission);
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(3);
        // Subtracts 100 pixels for margins and splits the rest over three items; for example a
        // 1080-pixel screen gives 980 / 3 = 326 pixels per item after integer division.
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;

        attachTool.setItemWidth(width / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addAudio();
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addVideo();
            }
        });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
    }

    /**
     * Only a non-null, empty attachment list goes straight to submit; otherwise the upload runs
     * and onUploadComplete calls submit.
     */
    private void upload() {
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            submit();
        } else {
            attachTool.upload();
        }

    }


    private void submit() {
        //标题
        if (et_title.getText().toString().isEmpty()) {
            ToastUtils.show("请输入活动名称");
            return;
        }
        //内容
        if (et_content.getText().toString().isEmpty()) {
            ToastUtils.show("请输入活动要求");
            return;
        }
        // Text and field answers are collected before validation finishes, so a failed check just
        // returns and drops this object.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attachUrl", attachTool.getAttachJson());
        jsonObject.addProperty("subject", et_title.getText().toString());
        jsonObject.addProperty("content", et_content.getText().toString());
        int isEnroll = adapter.getIsEnroll();
        int isCheck = adapter.getIsCheck();
        String startTime = null, endTime = null, enrollEndTime = null, enrollStartTime = null, participantNum = null;
        // Each field with an answer becomes a property named by its code, and a later field with
        // the same code replaces the earlier value. Every field must have a non-null code, because
        // equals is called on it.
        for (FieldModel fieldModel : adapter.getData()) {
            if (fieldModel.getUserAnswer() != null) {
                jsonObject.addProperty(fieldModel.getCode(), fieldModel.getUserAnswer());
            }
            if (fieldModel.getCode().equals("enrollStartTime")) {
                enrollStartTime = fieldModel.getUserAnswer();
            }
            if (fieldModel.getCode().equals("enrollEndTime")) {
                enrollEndTime = fieldModel.getUserAnswer();
            }
            if (fieldModel.getCode().equals("startTime")) {
                startTime = fieldModel.getUserAnswer();
            }
            if (fieldModel.getCode().equals("endTime")) {
                endTime = fieldModel.getUserAnswer();
            }
            if (fieldModel.getCode().equals("participantNum")) {
                participantNum = fieldModel.getUserAnswer();
            }
        }
        if (isEnroll == 1) {
            // The empty-string check comes before Integer.parseInt, which throws on an empty
            // string; a count of zero is also rejected.
            if (participantNum == null || participantNum.equals("") || Integer.parseInt(participantNum) == 0) {
                ToastUtils.show("参与者人数必须大于0");
                return;
            }
            // Enrollment start and end times are required only when enrollment is switched on.
            if (enrollStartTime == null) {
                ToastUtils.show("请选择报名开始时间");
                return;
            }
            if (enrollEndTime == null) {
                ToastUtils.show("请选择报名结束时间");
                return;
            }
        }
        //开始时间
        if (startTime == null) {
            ToastUtils.show("请选择活动开始时间");
            return;
        }
        if (endTime == null) {
            ToastUtils.show("请选择活动结束时间");
            return;
        }
        // The selected type is checked after the time checks, so the user sees one message at a
        // time, in this order.
        if (adapter.getSelectTye() == null) {
            ToastUtils.show("请选择活动类型");
            return;
        }
        jsonObject.addProperty("communityType", adapter.getSelectTye());
        JSONObject targetsJson = new JSONObject();
        if (isSchoolPermission) {
            try {
                JSONArray gradeJsonArray = new JSONArray();
                // If gradeList is null the loop runs over an empty list, the array stays empty and
                // the method returns before gradeList.size() is reached.
                for (GradeBean gradeBean : gradeList != null ? gradeList : new ArrayList<GradeBean>()) {
                    if (gradeBean.isSelect()) {
                        JSONObject gradeJson = new JSONObject();
                        gradeJson.put("grade", gradeBean.getGrade());
                        gradeJsonArray.put(gradeJson);
                    }
                }
                if (gradeJsonArray.length() == 0) {
                    ToastUtils.show("请选择发布对象");
                    return;
                }
                // Selecting every grade sends "all" with no list. For example, 6 of 6 grades
                // selected gives "all", while 4 of 6 gives "grade" with 4 entries.
                if (gradeJsonArray.length() == gradeList.size()) {
                    targetsJson.put("target", "all");
                    jsonObject.addProperty("target", "all");
                } else {
                    jsonObject.addProperty("target", "grade");
                    targetsJson.put("target", "grade");
                    targetsJson.put("targetList", gradeJsonArray);
                }


            } catch (JSONException e) {
            }
        } else {
            try {
                JSONArray jsonArray = new JSONArray();
                // Each selected class contributes both its grade and its class code.
                for (ClassBean classBean : classList != null ? classList : new ArrayList<ClassBean>()) {
                    if (classBean.isSelect()) {
                        JSONObject gradeJson = new JSONObject();
                        gradeJson.put("grade", classBean.getGrade());
                        gradeJson.put("classCode", classBean.getClassCode());
                        jsonArray.put(gradeJson);
                    }
                }
                if (jsonArray.length() == 0) {
                    ToastUtils.show("请选择发布对象");
                    return;
                }
                jsonObject.addProperty("target", "class");
                targetsJson.put("target", "class");
                targetsJson.put("targetList", jsonArray);

            } catch (JSONException e) {
            }
        }
        // The target description is sent as a JSON string inside the body, not as a nested object.
        jsonObject.addProperty("targets", targetsJson.toString());

        // Reads the enrollment flag from the adapter again instead of using the local isEnroll.
        jsonObject.addProperty("isEnroll", adapter.getIsEnroll());
        jsonObject.addProperty("isCheck", isCheck);

        JSONArray jsonArrayTag = new JSONArray();
        // Only selected tags are sent, each with a score of 0, and the array is serialized to a
        // string.
        for (TagBean tagBean : tagList != null ? tagList : new ArrayList<TagBean>()) {
            JSONObject jsonObject1 = new JSONObject();
            try {
                if (tagBean.isSelect()) {
                    jsonObject1.put("tagCode", tagBean.getTagCode());
                    jsonObject1.put("tagName", tagBean.getTagName());
                    jsonObject1.put("tagScore", 0);
                    jsonArrayTag.put(jsonObject1);
                }
            } catch (JSONException e) {
            }
        }
        jsonObject.addProperty("tags", jsonArrayTag.toString());
        jsonObject.addProperty("classify", type);
        // The body goes through PopParamsUtils.addPOPParams before it is serialized and posted as
        // application/json.
        String s = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getNormalRetrofit().saveCommunityInfo2(RequestBody.create(MediaType.parse("application/json"), s)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("发布成功");
                setResult(RESULT_OK);
                finish();
            }

            // A failed request leaves the form open and shows nothing, so the user can tap the
            // menu item again.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Loads the tag choices into tagList and the adapter; submit sends the selected tags.
     */
    private void queryActiveRemark() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCommunityTagInfoList().enqueue(new BaseCallback<BaseListResponseNew<TagBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TagBean> tagBeanBaseListResponseNew) {
                tagList = tagBeanBaseListResponseNew.getData();
                adapter.setTagList(tagList);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads the activity types into the adapter; submit requires that one type is selected.
     */
    private void queryCommunityType() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCommunityTypeMapList().enqueue(new BaseCallback<BaseListResponseNew<CommunityTypeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<CommunityTypeBean> communityTypeBeanBaseListResponseNew) {
                typeList = communityTypeBeanBaseListResponseNew.getData();
                adapter.setTypeList(typeList);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Used only with school permission; passes null to request the full grade list.
     */
    private void queryAllClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getGradeList(null).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> gradeBeanBaseListResponseNew) {
                gradeList = gradeBeanBaseListResponseNew.getData();
                adapter.setGradeList(gradeList);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Requests the grades of the current user by ID and user type, and flattens the classes of
     * every grade into one list for the adapter.
     */
    private void queryClassList() {
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(getUser_Bean().getUserId(), getUser_Bean().getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> gradeBeanBaseListResponseNew) {
                ArrayList<GradeBean> dataList = gradeBeanBaseListResponseNew.getData();
                classList = new ArrayList<>();
                for (GradeBean gradeBean : dataList) {
                    ArrayList<ClassBean> classBeanArrayList = gradeBean.getClassList();
                    classList.addAll(classBeanArrayList);
                }
                adapter.setClassList(classList);

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Called by AttachTool when the attachments have finished uploading; the uploaded list itself
     * is not used here, because submit reads the attachments from attachTool.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        submit();
    }

    /**
     * Picker results are passed on to AttachTool so that selected media reach the attachment grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachTool.onActivityResult(requestCode, resultCode, data);
    }
}
