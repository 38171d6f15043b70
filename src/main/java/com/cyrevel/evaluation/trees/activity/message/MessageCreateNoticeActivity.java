/*
 * Screen for writing and publishing a notice. The user enters a title and content, may attach
 * images, audio, video or documents through an AttachTool, may pick a start time, and chooses
 * recipients on a separate selection screen. Submit runs upload(), which either sends at once when
 * there are no attachments or lets attachTool upload them first and then resume through
 * onUploadComplete. send() checks the form, flattens selectClassArr into a receiver list and posts
 * the JSON to the message service. onActivityResult rebuilds selectClassArr from the selection
 * screen's result and shows it in the class grid.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageCreateNoticeActivity extends BaseActivity implements OnUploadListener, OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(com.cyrevel.evaluation.trees.R.id.classRecyclerView)
    RecyclerView classRecyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.addUserBtn)
    ImageView addUserBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_image)
    ImageView iv_image;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_audio)
    ImageView iv_audio;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_video)
    ImageView iv_video;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_file)
    ImageView iv_file;
    @BindView(com.cyrevel.evaluation.trees.R.id.timeLab)
    TextView timeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_title)
    EditText et_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_content)
    EditText et_content;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;
    /**
     * Shows the classes in selectClassArr and is refreshed from onActivityResult.
     */
    MessageCreateClassAdapter classAdapter;
    private AttachTool attachTool;
    /**
     * Holds classes containing only the users picked on the selection screen. It is replaced as a
     * whole on each result, and send() reads it to build the receivers.
     */
    private ArrayList<ClassInfoModel> selectClassArr = new ArrayList<>();
    /**
     * Holds the chosen start time as yyyy-MM-dd HH:mm:ss. It stays null until the picker returns a
     * date, and while it is null send() leaves startTime out.
     */
    private String starTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_create_notice);
        ButterKnife.bind(this);
        // attachToolInit must run before the click listeners below, which call attachTool.
        attachToolInit();
        classRecyclerInit();
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69);
        action_bar_title.setText("发布通知");
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addImage();
            }
        });
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addAudio();
            }
        });
        iv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addDoc();
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addVideo();
            }
        });
        addUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessageCreateNoticeActivity.this, MessageSelectUserActivity.class);
                // Uses request code 9. onActivityResult recognises the selection by result code 9,
                // not by this request code.
                startActivityForResult(intent, 9);
            }
        });
        timeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });

    }


    /**
     * Opens a date-and-time picker that runs from now up to December 30 ten years on.
     * Date.getYear() is already offset by 1900, which is what the Date constructor expects, and
     * month 11 is December because months count from zero. The chosen date goes to both timeLab
     * and starTime in the same format.
     */
    public void showTime() {
        DateTimePicker picker = new DateTimePicker(MessageCreateNoticeActivity.this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sdf.format(instance.getTime());

                timeLab.setText(format);

                starTime = format;
            }
        }, Calendar.getInstance().getTime(), new Date(Calendar.getInstance().getTime().getYear() + 10, 11, 30));
        picker.showTime(true);

        picker.show(new Date());
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Limits attachments to nine and sizes each cell to a third of the screen width less 120 px,
     * so a 1080 px screen gives (1080 - 120) / 3 = 320 px. Registering this activity as the upload
     * listener is what routes finished uploads to onUploadComplete and so to send().
     */
    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(9);
        int windowWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 120;
        attachTool.setItemWidth(windowWidth / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }


    /*
     * 班级适配器
     * */
    private void classRecyclerInit() {
        classAdapter = new MessageCreateClassAdapter(this);
        // Lays the selected classes out three to a row.
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    /**
     * 触发上传动作
     */
    private void upload() {
        // A non-null, empty attachment list goes straight to send(). Anything else, including a
        // null list, goes through attachTool.upload(), whose completion callback calls send(), so
        // the form is checked only after the uploads finish.
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }


    /**
     * Stops at the first failure with a toast, in this order: empty title, empty content, no
     * selected users in any class, and no student among them. A notice addressed only to teachers
     * is therefore refused.
     */
    private void send() {
        //将附件转为json
        String attachJson = attachTool.getAttachJson();
        //布置描述
        if (et_title.getText().toString().isEmpty()) {
            ToastUtils.show("请输入标题");
            return;
        }
        if (et_content.getText().toString().isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }

        // Flattens every selected class into one list, with each class's students ahead of its
        // teachers.
        ArrayList<UserBean> mSelect = new ArrayList<>();
        for (ClassInfoModel classInfo : selectClassArr) {
            for (UserBean info : classInfo.getStudentInfoList()) {
                mSelect.add(info);
            }
            for (UserBean info : classInfo.getTeacherInfoList()) {
                mSelect.add(info);
            }
        }

        if (mSelect.size() == 0) {
            ToastUtils.show("请选择班级");
            return;
        }
        // Builds one receiver entry per user and counts those whose userType is student. For
        // example, a class with 2 chosen students and 1 teacher gives 3 entries and studentNum 2.
        JsonArray jsonArray = new JsonArray();
        int studentNum = 0;
        for (UserBean userBean : mSelect) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("classCode", userBean.getClassCode());
            jsonObject.addProperty("className", userBean.getClassName());
            jsonObject.addProperty("grade", Integer.valueOf(userBean.getGrade()));
            jsonObject.addProperty("gradeName", userBean.getGradeName());
            jsonObject.addProperty("userId", userBean.getUserId());
            jsonObject.addProperty("userLogo", userBean.getUserLogo());
            jsonObject.addProperty("userName", userBean.getUserName());
            jsonObject.addProperty("userType", userBean.getUserType());
            jsonArray.add(jsonObject);
            if (userBean.getUserType().equals("student")) {
                studentNum++;
            }
        }
        if (studentNum == 0) {
            ToastUtils.show("请选择学生");
            return;
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("msgType", "notice");
        jsonParams.addProperty("msgName", et_title.getText().toString());
        jsonParams.addProperty("msgDesc", et_content.getText().toString());
        jsonParams.addProperty("msgUrl", attachJson);
        jsonParams.add("receiverList", jsonArray);
        if (starTime != null) {
            jsonParams.addProperty("startTime", starTime);
        }
        // Submit stays disabled while the request is in flight, so repeated taps cannot post the
        // notice twice. Only onFailed enables it again, because success closes the screen.
        submitBtn.setEnabled(false);
        submitBtn.setClickable(false);
        // The params pass through PopParamsUtils.addPOPParams, and the result is serialised as the
        // application/json request body for releaseMessage.
        String paramsStr = PopParamsUtils.addPOPParams(jsonParams).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService().releaseMessage(RequestBody.create(MediaType.parse("application/json"), paramsStr)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // Returns result code 9 to the calling screen before closing.
                setResult(9);
                finish();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                submitBtn.setEnabled(true);
                submitBtn.setClickable(true);
            }
        });
    }


    @Override
    public void onUploadComplete(ArrayList<MediaResBean> checkResList) {
        send();
    }


    /**
     * 附件
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to attachTool first so its own pickers receive their results. The
        // class selection is handled only when resultCode is 9.
        attachTool.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            selectClassArr = new ArrayList<>();
            // When resultCode is 9, data must be non-null and carry classArr, since both are used
            // without a check.
            ArrayList<ClassInfoModel> newData = data.getParcelableArrayListExtra("classArr");
            for (ClassInfoModel model : newData) {
                ArrayList<UserBean> studentArry = new ArrayList<>();
                for (UserBean infoModel : model.getStudentInfoList()) {
                    if (infoModel.isSelected()) {
                        studentArry.add(infoModel);
                    }
                }
                ArrayList<UserBean> teacherArry = new ArrayList<>();
                for (UserBean infoModel : model.getTeacherInfoList()) {
                    if (infoModel.isSelected()) {
                        teacherArry.add(infoModel);
                    }
                }
                // Classes with nothing selected are dropped. Kept classes are copied with only
                // their selected students and teachers.
                if (studentArry.size() > 0 || teacherArry.size() > 0) {
                    ClassInfoModel classInfoModel = new ClassInfoModel();
                    classInfoModel.setClassName(model.getClassName());
                    classInfoModel.setClassCode(model.getClassCode());
                    classInfoModel.setGrade(model.getGrade());
                    classInfoModel.setGradeName(model.getGradeName());
                    classInfoModel.setStudentInfoList(studentArry);
                    classInfoModel.setTeacherInfoList(teacherArry);
                    // studentNum is a marker: 999 when every student in the class was selected, 0
                    // otherwise. For example, 30 of 30 gives 999 and 29 of 30 gives 0.
                    if (model.getStudentInfoList().size() == studentArry.size()) {
                        classInfoModel.setStudentNum("999");
                    } else {
                        classInfoModel.setStudentNum("0");
                    }
                    selectClassArr.add(classInfoModel);
                }
            }

            classAdapter.setNewData(selectClassArr);
        }

    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {

    }
}
