/*
 * Builds a survey message from a title, a description, a date range, anonymity and visibility
 * flags, recipients picked in MessageSelectUserActivity and questions written in
 * MessageCreateSurveyAddSubjectActivity, then posts it all as one JSON body. Recipients end up in
 * selectClassArr and questions in subjectArr. Both are filled only through onActivityResult, which
 * branches on the result code (9 recipients, 10 new question, 11 edited question) rather than the
 * request code. The date picker is shared by both date labels, and each click handler sets
 * selectTimeType before calling showTime so the callback knows which field to write. send reads
 * all this state, validates it in a fixed order and disables the submit button while the request
 * is in flight.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

public class MessageCreateSurveyActivity extends BaseActivity implements OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.classRecyclerView)
    RecyclerView classRecyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.subjectRecyclerView)
    RecyclerView subjectRecyclerView;

    @BindView(com.cyrevel.evaluation.trees.R.id.addUserBtn)
    ImageView addUserBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.addSubjectBtn)
    TextView addSubjectBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.starTimeLab)
    TextView starTimeLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.endTimeLab)
    TextView endTimeLab;

    @BindView(com.cyrevel.evaluation.trees.R.id.et_title)
    EditText et_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_content)
    EditText et_content;

    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;

    @BindView(com.cyrevel.evaluation.trees.R.id.anonymousSwitch)
    Switch anonymousSwitch;
    @BindView(com.cyrevel.evaluation.trees.R.id.visibleSwitch)
    Switch visibleSwitch;

    /**
     * Taken from the launching intent's "msgType" extra and sent unchanged as the message's
     * msgType.
     */
    private String msgType;

    /**
     * Read by the shared picker callback in showTime to pick whether the start or the end label
     * and field get the chosen date.
     */
    private int selectTimeType=1;//1:起始时间  2结束时间

    /**
     * Held as "yyyy-MM-dd" strings; null means the user chose no limit ("不限"), and send appends a
     * time of day before posting.
     */
    private String starTime;
    private String endTime;

    /**
     * Mirrors visibleSwitch (1 when checked) and is posted as isVisible.
     */
    private int isVisible=0;
    private int isAnonymous=0;//0:实名 1匿名

    /**
     * Position of the question last opened for editing; an incoming result code 11 replaces the
     * entry at this index in subjectArr.
     */
    private int selectSujectIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_create_survey);
        ButterKnife.bind(this);

        classRecyclerInit();

        ViewUtils.setViewBGColor(submitBtn,"#83BDFD",69.0f);

        action_bar_title.setText("发布调查");

        msgType=getIntent().getStringExtra("msgType");
        ViewUtils.setViewBGColor(addSubjectBtn,"#83BDFD",69.0f);

        addUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MessageCreateSurveyActivity.this,MessageSelectUserActivity.class);
                // Recipients come back through onActivityResult, which reacts to result code 9 and
                // ignores this request code, so the selection screen must finish with result code
                // 9.
                startActivityForResult(intent,9);
            }
        });
        starTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTimeType=1;
                showTime();
            }
        });

        endTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTimeType=2;
                showTime();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });

        visibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isVisible=1;
                }else {
                    isVisible=0;
                }
            }
        });

        anonymousSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    isAnonymous=1;
                }else {
                    isAnonymous=0;
                }
            }
        });

        // Defaults the range to a week: start is today and end is today plus 7 days. Calendar.add
        // carries over month ends, so on the 28th of a 30-day month the end becomes the 5th of the
        // next month.
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date());
        String timeStr=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        starTimeLab.setText(timeStr);
        starTime=timeStr;
        calendar.add(Calendar.DAY_OF_MONTH,7);
        String endTimeStr=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        endTimeLab.setText(endTimeStr);
        endTime=endTimeStr;

        addSubjectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectSubjectType();
            }
        });
    }


    /**
     * Offers two question kinds in a bottom sheet and opens the question editor with the chosen
     * code ("single" or "multiple") as the "type" extra; the editor's result code 10 appends the
     * new question.
     */
    public void selectSubjectType(){
        List<ItemBeanInt> itemBeans=new ArrayList<>();

        ItemBean itemBean0=new ItemBean("单选题","single");
        ItemBean itemBean1=new ItemBean("多选题","multiple");

        itemBeans.add(itemBean0);
        itemBeans.add(itemBean1);

        BottomListSelectDialog selectDialog=new BottomListSelectDialog(this, itemBeans, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                Intent intent=new Intent(MessageCreateSurveyActivity.this, MessageCreateSurveyAddSubjectActivity.class);
                intent.putExtra("type",itemBean.getCode());
                startActivityForResult(intent,10);
            }
        });
        selectDialog.show();
    }

    /**
     * Opens a date-only picker limited to dates from now up to a point ten years ahead. The
     * Date(int, int, int) constructor takes years since 1900 from getYear() and a zero-based
     * month, so month 11, day 30 is 30 December of the year ten years from now.
     */
    public void showTime(){
        DateTimePicker picker = new DateTimePicker(this, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                // A null date stands for "no limit": the label shows "不限" and the field is
                // cleared. A null start later makes send stop with a toast, while a null end only
                // leaves endTime out of the request.
                if(date!=null){
                    Calendar calender =Calendar.getInstance();
                    calender.setTime(date);
                    String timeStr=new SimpleDateFormat("yyyy-MM-dd").format(calender.getTime());
                    if(selectTimeType==1){
                        starTimeLab.setText(timeStr);
                        starTime=timeStr;
                    }else {
                        endTimeLab.setText(timeStr);
                        endTime=timeStr;
                    }
                }else {
                    if(selectTimeType==1){
                        starTimeLab.setText("不限");
                        starTime=null;
                    }else {
                        endTimeLab.setText("不限");
                        endTime=null;
                    }
                }
            }
        }, Calendar.getInstance().getTime(),new Date(Calendar.getInstance().getTime().getYear()+10,11,30));
        picker.showTime(false);
        picker.show(new Date());
        if(selectTimeType==1){
            picker.setCancel(false);
        }else {
            picker.setCancel(false);
        }
    }

    /**
     * subjectArr keeps the questions in display order, and the same list instance is handed to the
     * adapter on every change. selectClassArr is replaced wholesale each time recipients come
     * back.
     */
    MessageCreateClassAdapter classAdapter;
    MessageCreateSurveyAdapter subjectAdapter;
    private ArrayList<MessageObjectModel> subjectArr=new ArrayList<>();
    private ArrayList<ClassInfoModel> selectClassArr=new ArrayList<>();

    @OnClick(com.cyrevel.evaluation.trees.R.id.backBtn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the selected classes in a three-column grid and the questions in a vertical list. A
     * question click carries position -10 when the adapter asks for a delete; any other position
     * opens that question for editing.
     */
    private void classRecyclerInit(){

        classAdapter=new MessageCreateClassAdapter(this);

        classRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);

        subjectAdapter=new MessageCreateSurveyAdapter(this);
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subjectRecyclerView.setAdapter(subjectAdapter);

        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                // position -10 marks a delete request from the adapter
                if(position==-10){
                    // List.remove(Object) drops only the first element equal to item, then the
                    // adapter is refreshed with the shortened list.
                    subjectArr.remove(item);
                    subjectAdapter.setNewData(subjectArr);
                }else {
                    MessageObjectModel messageObjectModel= (MessageObjectModel) item;
                    Intent intent=new Intent(MessageCreateSurveyActivity.this, MessageCreateSurveyAddSubjectActivity.class);
                    intent.putExtra("type",messageObjectModel.getSubjectType());
                    intent.putExtra("objectModel",messageObjectModel);
                    // The index is stored only to be used later, when the editor returns result
                    // code 11; that happens after this method returns, so storing it after
                    // startActivityForResult is not too late.
                    startActivityForResult(intent,11);
                    selectSujectIndex=position;
                }
            }
        });
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {

    }

    /**
     * Validates in this order, and each failure shows a toast and returns without sending:
     * non-empty title, at least one recipient, at least one student among them, at least one
     * question, then a start date. Only after every check passes is the button disabled and the
     * request sent. Success sets result 9 and closes the screen; failure re-enables the button.
     */
    private void send(){
        if(et_title.getText().toString().trim().isEmpty()){
            ToastUtils.show("请输入标题");
            return;
        }
        // Flattens the students and then the teachers of every selected class into one recipient
        // list; duplicates are not removed, so a user listed in two classes is sent twice.
        ArrayList<UserBean> allSelectUserBeans=new ArrayList<>();
        for (ClassInfoModel classInfoModel:selectClassArr){
            for (UserBean studentInfo:classInfoModel.getStudentInfoList()){
                allSelectUserBeans.add(studentInfo);
            }
            for (UserBean teacherInfo:classInfoModel.getTeacherInfoList()){
                allSelectUserBeans.add(teacherInfo);
            }
        }
        if(allSelectUserBeans.size()==0){
            ToastUtils.show("请选择班级");
            return;
        }
        JsonArray userBeans=new JsonArray();
        int studentNum=0;
        for (UserBean userBean:allSelectUserBeans){
            JsonObject userBeanJson=new JsonObject();
            userBeanJson.addProperty("classCode",userBean.getClassCode());
            userBeanJson.addProperty("className",userBean.getClassName());
            userBeanJson.addProperty("grade",userBean.getGrade());
            userBeanJson.addProperty("gradeName",userBean.getGradeName());
            userBeanJson.addProperty("userId",userBean.getUserId());
            userBeanJson.addProperty("userLogo",userBean.getUserLogo());
            userBeanJson.addProperty("userName",userBean.getUserName());
            userBeanJson.addProperty("userType",userBean.getUserType());
            userBeans.add(userBeanJson);
            // Only recipients whose userType equals "student" are counted, so a selection of
            // teachers alone fails the check below.
            if(userBean.getUserType().equals("student")){
                studentNum++;
            }
        }
        if(studentNum==0){
            ToastUtils.show("请选择学生");
            return;
        }
        if(subjectArr.size()==0){
            ToastUtils.show("请添加题目");
            return;
        }

        String subjectListStr= GsonUtils.objectToJson(subjectArr);
        JsonArray subjectArray=new JsonArray();
        for (MessageObjectModel messageObjectModel:subjectArr){
            JsonObject subject=new JsonObject();
            subject.addProperty("subjectType",messageObjectModel.getSubjectType());
            subject.addProperty("subjectClassify","survey");
            subject.addProperty("subjectName",messageObjectModel.getSubjectName());
            subject.addProperty("isRequired",messageObjectModel.getIsRequired());
            // optionMax is sent only for "multiple" questions; single-choice questions omit the
            // key.
            if(messageObjectModel.getSubjectType().equals("multiple")){
                subject.addProperty("optionMax",messageObjectModel.getOptionMax());
            }
            JsonArray optionArray=new JsonArray();
            for (MessageOptionModel messageOptionModel:messageObjectModel.getMsgSubjectOptionDTOList()){
                JsonObject optionObj=new JsonObject();
                // Each option key is added only when set, and a limitNum of 0 counts as unset. An
                // option with none of the three values is still sent, as an empty object.
                if(messageOptionModel.getOptionName()!=null){
                    optionObj.addProperty("optionName",messageOptionModel.getOptionName());
                }
                if(messageOptionModel.getOptionUrl()!=null){
                    optionObj.addProperty("optionUrl",messageOptionModel.getOptionUrl());
                }
                if(messageOptionModel.getLimitNum()!=0){
                    optionObj.addProperty("limitNum",messageOptionModel.getLimitNum());
                }
                optionArray.add(optionObj);
            }
            subject.add("msgSubjectOptionDTOList",optionArray);
            subjectArray.add(subject);
        }

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("msgType",msgType);
        jsonObject.addProperty("msgName",et_title.getText().toString());
        jsonObject.addProperty("msgDesc",et_content.getText().toString());
        jsonObject.add("receiverList",userBeans);
        jsonObject.add("msgSubjectList",subjectArray);

        try {
            new JSONArray(subjectListStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(starTime==null){
            ToastUtils.show("请选择开始时间");
            return;
        }
        // The start date is widened to midnight and the end date to the last second of its day, so
        // choosing the same start and end date still covers that whole day.
        jsonObject.addProperty("startTime",starTime+" 00:00:00");
        if(endTime!=null){
            jsonObject.addProperty("endTime",endTime+" 23:59:59");
        }

        jsonObject.addProperty("isAnonymous",isAnonymous);
        jsonObject.addProperty("isVisible",isVisible);

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();

        // Disabling the button blocks repeat submissions while the request is pending. It is
        // re-enabled only in onFailed, because onSuccess closes the screen.
        submitBtn.setEnabled(false);
        submitBtn.setClickable(false);
        RetrofitRequest.getInstance().getMessageRetrofitService().releaseMessage(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponse) {
                setResult(9);
                finish();
            }

            @Override
            public void onFailed(int errorType, String errorMsg) {
                submitBtn.setEnabled(true);
                submitBtn.setClickable(true);
            }
        });

    }

    /**
     * Branches on resultCode only and reads the "subjectModel" or "classArr" extras from data
     * without a null check, so the launched screens must return an intent whenever they finish
     * with 9, 10 or 11.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==10){
            MessageObjectModel subjectObj=data.getParcelableExtra("subjectModel");
            subjectArr.add(subjectObj);
            subjectAdapter.setNewData(subjectArr);
        }
        if(resultCode==11){
            MessageObjectModel subjectObj=data.getParcelableExtra("subjectModel");
            subjectArr.set(selectSujectIndex,subjectObj);
            subjectAdapter.setNewData(subjectArr);
        }

        // Rebuilds the class list from scratch, copying each returned class's name, code and grade
        // together with only its selected students and teachers. A class with no one selected is
        // skipped.
        if(resultCode==9){

            selectClassArr=new ArrayList<>();

            ArrayList<ClassInfoModel> classInfoModels = data.getParcelableArrayListExtra("classArr");
            for (ClassInfoModel classInfoModel:classInfoModels){
                ArrayList<UserBean> studentInfoList=new ArrayList<>();
                for (UserBean userBean:classInfoModel.getStudentInfoList()){
                    if(userBean.isSelected()){

                        studentInfoList.add(userBean);
                    }
                }
                ArrayList<UserBean> teacherInfoList=new ArrayList<>();
                for (UserBean userBean:classInfoModel.getTeacherInfoList()){
                    if(userBean.isSelected()){
                        teacherInfoList.add(userBean);
                    }
                }
                if(studentInfoList.size()<=0&&teacherInfoList.size()<=0){
                    continue;
                }

                ClassInfoModel selectedClass=new ClassInfoModel();
                selectedClass.setClassName(classInfoModel.getClassName());
                selectedClass.setClassCode(classInfoModel.getClassCode());
                selectedClass.setGrade(classInfoModel.getGrade());
                selectedClass.setGradeName(classInfoModel.getGradeName());
                selectedClass.setStudentInfoList(studentInfoList);
                selectedClass.setTeacherInfoList(teacherInfoList);

                // studentNum is "999" only when every student in the class is selected. For
                // example, a class of 30 with all 30 selected gets "999", while 29 of 30 gets "0".
                if(classInfoModel.getStudentInfoList().size()==studentInfoList.size()){
                    selectedClass.setStudentNum("999");
                }else {
                    selectedClass.setStudentNum("0");
                }

                selectClassArr.add(selectedClass);

            }
            classAdapter.setNewData(selectClassArr);
        }
    }

}
