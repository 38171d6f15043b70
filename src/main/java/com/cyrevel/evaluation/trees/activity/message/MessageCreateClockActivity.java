/*
 * Builds and posts a check-in message: a plain one when the msgType extra is "clock", and a health
 * one with an extra COVID-19 flag for any other value. Switch listeners and pickers keep the form
 * state in fields. The user picker returns recipients through onActivityResult, and the week
 * dialog returns weekdays through OnSelectTypeBlock. Submitting runs upload(), which either calls
 * send() at once or lets AttachTool upload first and reach send() through onUploadComplete. send()
 * validates the form, builds a JSON body and posts it, then finishes with result code 9 on
 * success.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MsgWeekModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnMessageCreateTyppListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布打卡,发布健康打卡
 */
public class MessageCreateClockActivity extends BaseActivity implements OnUploadListener, OnMessageCreateTyppListener, OnItemClickListener {
    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.classRecyclerView)
    RecyclerView classRecyclerView;
    @BindView(R.id.addUserBtn)
    ImageView addUserBtn;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_file)
    ImageView iv_file;
    @BindView(R.id.starTimeLab)
    TextView starTimeLab;
    @BindView(R.id.endTimeLab)
    TextView endTimeLab;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.covidView)
    RelativeLayout covidView;
    @BindView(R.id.weekView)
    RelativeLayout weekView;
    @BindView(R.id.weekLab)
    TextView weekLab;
    @BindView(R.id.covidSwitch)
    Switch covidSwitch;
    @BindView(R.id.replacemenSwitch)
    Switch replacemenSwitch;
    @BindView(R.id.visibleSwitch)
    Switch visibleSwitch;
    private AttachTool attachTool;
    /**
     * Tells the shared picker callback which date to write: 1 for start, 2 for end. The label
     * click listeners set it just before calling showTime().
     */
    private int selectTimeType=1;
    /**
     * Start and end dates are held as yyyy-MM-dd strings, and send() appends a time of day to
     * each.
     */
    private String starTime;
    private String endTime;
    /**
     * Switch states are kept as 0 or 1 because send() posts them as numbers; isCovid19 is only
     * sent for non-clock messages.
     */
    private int isVisible=0;
    private int isReplacement=0;
    private int isCovid19=0;
    /**
     * Recipients grouped by class, holding only the selected students and teachers; the list is
     * replaced wholesale each time the picker returns.
     */
    private ArrayList<ClassInfoModel> selectClassArr=new ArrayList<>();
    private String msgType;
    /**
     * Created on first use and then reused, so the dialog instance and its listener persist
     * between openings.
     */
    private MessageCreateSelectWeekDiglog weekDiglog;
    /**
     * Stays null until the week dialog reports a choice; send() treats null as every day, 1 to 7.
     */
    private ArrayList<MsgWeekModel> weekList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_create_clock);
        // Binding must happen before attachToolInit and classRecyclerInit, which use the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        attachToolInit();
        classRecyclerInit();
        ViewUtils.setViewBGColor(submitBtn,"#83BDFD",69.0F);
        msgType=getIntent().getStringExtra("msgType");
        // Any msgType other than "clock" is handled as the health variant and shows the COVID-19
        // row.
        if(msgType.equals("clock")){
            action_bar_title.setText("发布打卡");
            covidView.setVisibility(View.GONE);
        }else{
            action_bar_title.setText("发布健康打卡");
            covidView.setVisibility(View.VISIBLE);
        }
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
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
        iv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addDoc();
            }
        });
        addUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectUserIntent=new Intent(MessageCreateClockActivity.this, MessageSelectUserActivity.class);
                // Request code 9; onActivityResult reacts to result code 9 from the picker.
                startActivityForResult(selectUserIntent,9);
            }
        });
        starTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType=1;
                showTime();
            }
        });
        endTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType=2;
                showTime();
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
        covidSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isCovid19=1;
                }else{
                    isCovid19=0;
                }
            }
        });
        visibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isVisible=1;
                }else{
                    isVisible=0;
                }
            }
        });
        replacemenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isReplacement=1;
                }else{
                    isReplacement=0;
                }
            }
        });
        weekView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenDiglog();
            }
        });

        // The default range runs from today to seven days later. Calendar rolls over month ends,
        // so a start on the 28th of a 30-day month gives an end on the 5th of the next month.
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.setTime(new Date());
        String dataLab= new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        starTimeLab.setText(dataLab);
        starTime=dataLab;
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        String dataLabEnd= new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        endTimeLab.setText(dataLabEnd);
        endTime=dataLabEnd;
    }

    private void showScreenDiglog() {
        if(weekDiglog==null){
            weekDiglog=new MessageCreateSelectWeekDiglog(this);
            weekDiglog.setCreateTyppListener(this);
        }
        weekDiglog.show();
    }

    /**
     * Opens a date picker ranging from now up to a bound built with Date(year, month, day).
     * getYear() counts years since 1900 and that constructor takes the same offset, and month 11
     * is December, so the upper bound is 30 December ten years ahead.
     */
    public void showTime() {
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String dataLab= new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                // Because one picker serves both labels, selectTimeType decides whether the chosen
                // day replaces the start or the end date.
                if(selectTimeType==1){
                    starTimeLab.setText(dataLab);
                    starTime=dataLab;
                }else{
                    endTimeLab.setText(dataLab);
                    endTime=dataLab;
                }
            }
        }, Calendar.getInstance().getTime() ,
                new Date(Calendar.getInstance().getTime().getYear()+10,11,30));
        picker.showTime(false);
        picker.show(new Date());
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        // At most nine attachments.
        attachTool.setMaxNum(9);
        // Three attachment cells per row after 120 px of margin: a 1080 px wide screen gives (1080
        // - 120) / 3 = 320 px per item.
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 120;
        attachTool.setItemWidth(width / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    MessageCreateClassAdapter classAdapter;

    private void classRecyclerInit() {
        classAdapter=new MessageCreateClassAdapter(this);
        // Chosen classes are laid out three per row.
        classRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);
    }

    private void upload() {
        // Sends directly only when the list exists and is empty. A null list also goes to
        // attachTool.upload(); on that path, send() runs later from onUploadComplete.
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    private void send() {
        // The attachment list as a JSON string, posted under msgUrl.
        String attachJson = attachTool.getAttachJson();
        if(et_title.getText().toString().isEmpty()){
            ToastUtils.show("请输入标题");
            return;
        }
        if(et_content.getText().toString().isEmpty()){
            ToastUtils.show("请输入内容");
            return;
        }
        // Flattens every selected class into one list of users, so a user picked in two classes
        // appears twice in receiverList.
        ArrayList<UserBean> sendClassArr=new ArrayList<>();
        for (ClassInfoModel tempClassInfo:selectClassArr) {
            for (UserBean student:tempClassInfo.getStudentInfoList()) {
                sendClassArr.add(student);
            }
            for (UserBean teacher:tempClassInfo.getTeacherInfoList()) {
                sendClassArr.add(teacher);
            }
        }
        // An empty list means nobody was picked. A selection made only of teachers passes here but
        // fails the student count below.
        if(sendClassArr.size()==0){
            ToastUtils.show("请选择班级");
            return;
        }
        JsonArray userArr=new JsonArray();
        // Only users whose type is "student" are counted; at least one is required before posting.
        int stuNum=0;
        for (UserBean sendUserBean:sendClassArr) {
            JsonObject sendUserObj=new JsonObject();
            sendUserObj.addProperty("classCode",sendUserBean.getClassCode());
            sendUserObj.addProperty("className",sendUserBean.getClassName());
            sendUserObj.addProperty("grade",sendUserBean.getGrade());
            sendUserObj.addProperty("gradeName",sendUserBean.getGradeName());
            sendUserObj.addProperty("userId",sendUserBean.getUserId());
            sendUserObj.addProperty("userLogo",sendUserBean.getUserLogo());
            sendUserObj.addProperty("userName",sendUserBean.getUserName());
            sendUserObj.addProperty("userType",sendUserBean.getUserType());
            userArr.add(sendUserObj);
            if(sendUserBean.getUserType().equals("student")){
                stuNum++;
            }
        }
        if(stuNum==0){
            ToastUtils.show("请选择学生");
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("msgType", msgType);
        object.addProperty("msgName", et_title.getText().toString());
        object.addProperty("msgDesc", et_content.getText().toString());
        object.addProperty("msgUrl", attachJson);
        object.add("receiverList", userArr);
        if(starTime!=null){
            // Dates become full-day bounds: the start at 00:00:00 and the end at 23:59:59, so a
            // one-day range covers that whole day.
            String startTimeStr=starTime+" 00:00:00";
            object.addProperty("startTime", startTimeStr);
            if(endTime!=null){
                String endTimeStr=endTime+" 23:59:59";
                object.addProperty("endTime", endTimeStr);
                object.addProperty("isVisible", isVisible);
                object.addProperty("isReplacement", isReplacement);
                if(!msgType.equals("clock")){
                    object.addProperty("isCovid19", isCovid19);
                }
                JsonArray jsonArray=new JsonArray();
                // Without a dialog choice every weekday 1 to 7 is sent. Otherwise only the ticked
                // days are sent by their getWeek() values, and ticking none sends an empty array.
                if(weekList==null){
                    jsonArray.add(1);
                    jsonArray.add(2);
                    jsonArray.add(3);
                    jsonArray.add(4);
                    jsonArray.add(5);
                    jsonArray.add(6);
                    jsonArray.add(7);
                }else{
                    for (MsgWeekModel tempWeek:weekList) {
                        if(tempWeek.isSelected()){
                            jsonArray.add(tempWeek.getWeek());
                        }
                    }
                }
                object.add("msgFrequency", jsonArray);
                final String sendParam = PopParamsUtils.addPOPParams(object).toString();
                // The button stays disabled while the request is in flight, so repeated taps
                // cannot post twice. onFailed re-enables it; onSuccess does not, because the
                // activity finishes.
                submitBtn.setEnabled(false);
                submitBtn.setClickable(false);
                RetrofitRequest.getInstance().getMessageRetrofitService()
                        .releaseMessage(RequestBody.create(MediaType.parse("application/json"), sendParam))
                        .enqueue(new BaseCallback<BaseResponseNew>() {
                            @Override
                            public void onSuccess(BaseResponseNew baseResponse) {
                                // Result code 9 reports a successful post to the activity that
                                // started this screen.
                                setResult(9);
                                finish();
                            }
                            @Override
                            public void onFailed(int code, String errorStr) {
                                submitBtn.setEnabled(true);
                                submitBtn.setClickable(true);
                            }
                        });
            }else{
                ToastUtils.show("请选择结束时间");
            }
        }else{
            ToastUtils.show("请选择开始时间");
        }
    }


    @Override
    public void onUploadComplete(ArrayList<MediaResBean> arrayList) {
        send();
    }
    /**
     * Forwards a result to AttachTool alone, without the recipient handling that onActivityResult
     * does.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches AttachTool first so its media pickers get their answers. The
        // recipient handling below checks only resultCode 9, not requestCode.
        attachTool.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 9) {
            selectClassArr=new ArrayList<>();
            ArrayList<ClassInfoModel> returnedClassArr = data.getParcelableArrayListExtra("classArr");
            for (ClassInfoModel tempClass:returnedClassArr) {
                ArrayList<UserBean> usersArr=new ArrayList<>();
                ArrayList<UserBean> stuArr = tempClass.getStudentInfoList();
                for (UserBean stu:stuArr) {
                    if(stu.isSelected()){
                        usersArr.add(stu);
                    }
                }
                ArrayList<UserBean> teacherArr=new ArrayList<>();
                ArrayList<UserBean> teacherInfoList = tempClass.getTeacherInfoList();
                for (UserBean teacher:teacherInfoList) {
                    if(teacher.isSelected()){
                        teacherArr.add(teacher);
                    }
                }
                // Classes with nobody selected are dropped. studentNum is "999" when every student
                // of the class was selected and "0" otherwise; for example, 30 of 30 gives "999"
                // and 29 of 30 gives "0".
                if(usersArr.size()>0||teacherArr.size()>0){
                    ClassInfoModel classInfoModel = new ClassInfoModel();
                    classInfoModel.setClassName(tempClass.getClassName());
                    classInfoModel.setClassCode(tempClass.getClassCode());
                    classInfoModel.setGrade(tempClass.getGrade());
                    classInfoModel.setGradeName(tempClass.getGradeName());
                    classInfoModel.setStudentInfoList(usersArr);
                    classInfoModel.setTeacherInfoList(teacherArr);
                    if(tempClass.getStudentInfoList().size()==usersArr.size()){
                        classInfoModel.setStudentNum("999");
                    }else{
                        classInfoModel.setStudentNum("0");
                    }
                    selectClassArr.add(classInfoModel);
                }
            }
            classAdapter.setNewData(selectClassArr);
        }
    }

    @Override
    public void OnSelectTypeBlock(Object selectObj) {
        weekList = (ArrayList<MsgWeekModel>) selectObj;
        ArrayList<String> arr=new ArrayList<>();
        for (MsgWeekModel tempWeek:weekList) {
            if(tempWeek.isSelected()){
                arr.add(tempWeek.getWeekStr());
            }
        }
        if(arr.size()==7){
            weekLab.setText("每天");
        }else{
            weekLab.setText(TextUtils.join("、", arr));
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object info, int pos) {

    }
}
