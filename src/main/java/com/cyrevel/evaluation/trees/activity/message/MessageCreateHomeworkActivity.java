/*
 * Builds and submits a homework message: the user enters a title and content, attaches media
 * through an attachment helper, picks recipient classes on another screen, and sets start and end
 * times, visibility, a replacement option and a submission-link option. onCreate binds the views,
 * wires every listener and seeds the time labels with the current time and the same time seven
 * days later. Pressing submit runs upload(), which either calls send() at once when there are no
 * attachments, or has the helper upload them and call back onUploadComplete, which then calls
 * send(). send() checks the inputs, flattens the chosen classes into a receiver list, builds a
 * JSON body and posts it; on success it returns result code 9 and closes. The option and time
 * fields are written by switches, dialogs and the picker, and are read when send() builds the
 * request.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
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
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the attachment helper's upload listener and as the item-click listener for both the
 * attachment grid and the class grid.
 */
public class MessageCreateHomeworkActivity extends BaseActivity implements OnUploadListener, OnItemClickListener {

    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;

    @BindView(R.id.classRecyclerView)
    RecyclerView classRecyclerView;

    @BindView(R.id.addUserBtn)
    ImageView addUserBtn;

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;


    /**
     * Owns the attachment grid and its list; upload() and send() read that list and its JSON form.
     */
    private AttachTool attachTool;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_file)
    ImageView iv_file;
    MessageCreateClassAdapter classAdapter;
    @BindView(R.id.starTimeLab)
    TextView starTimeLab;
    @BindView(R.id.endTimeLab)
    TextView endTimeLab;
    /**
     * Set to 1 by the start label and 2 by the end label just before the picker opens; the picker
     * callback reads it to decide which time to overwrite.
     */
    private int selectTimeType = 1;

    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;

    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @BindView(R.id.replacemenSwitch)
    Switch replacemenSwitch;
    @BindView(R.id.isWorkUrlSwitch)
    Switch isWorkUrlSwitch;

    @BindView(R.id.visibleLab)
    TextView visibleLab;

    @BindView(R.id.discLab)
    TextView discLab;

    /**
     * Both times hold "yyyy-MM-dd HH:mm" text; send() appends ":00" to each before sending.
     */
    private String starTime;
    private String endTime;


    private int isVisible = 2;//是否可见   1相互可见 0完全不可见 2仅优秀作业可见
    private int isReplacement = 0;//是否免补   1可免补 0完全不可免补
    private int isWorkUrl = 1;//是否作业提交链接

    /**
     * Rebuilt from scratch on each class-selection result, and holds only the classes in which at
     * least one student or teacher was selected.
     */
    private ArrayList<ClassInfoModel> selectClassArr = new ArrayList<>();
    /**
     * Stays null until a discipline is picked, and in that case send() leaves out the "discipline"
     * property.
     */
    private DisciplineBean selectDisc;

    /**
     * Taken unchanged from the launching intent and sent as "msgType"; it is null if the intent
     * has no such extra.
     */
    private String msgType;

    /**
     * Order matters here: the views must be bound before the attachment helper and the class grid
     * can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_create_work);
        ButterKnife.bind(this);
        attachToolInit();
        classRecyclerInit();
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69.0F);
        msgType = getIntent().getStringExtra("msgType");
        action_bar_title.setText("发布作业");
        // The switch is checked before its listener is set, so the listener does not fire;
        // isWorkUrl already starts at 1 to match it.
        isWorkUrlSwitch.setChecked(true);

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

                Intent intent = new Intent(MessageCreateHomeworkActivity.this, MessageSelectUserActivity.class);
                // Request code 9 launches the user picker, and its result is handled in
                // onActivityResult when the result code is 9.
                startActivityForResult(intent, 9);
            }
        });


        starTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType = 1;
                showTime();
            }
        });

        endTimeLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeType = 2;
                showTime();
            }
        });


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                upload();

            }
        });

        visibleLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVisible();
            }
        });

        discLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisc();
            }
        });

        replacemenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isReplacement = 1;
                } else {
                    isReplacement = 0;
                }
            }
        });

        isWorkUrlSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isWorkUrl = 1;
                } else {
                    isWorkUrl = 0;
                }
            }
        });


        // Both seeded times share one pattern, for example 14:30 today for the start and 14:30
        // seven days later for the end.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String time = sdf.format(calendar.getTime());
        starTimeLab.setText(time);
        starTime = time;
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        time = sdf.format(calendar.getTime());
        endTimeLab.setText(time);
        endTime = time;

    }

    /**
     * The codes are parsed with Integer.parseInt, so each one must stay a numeric string; the
     * first entry matches the default isVisible of 2.
     */
    public void showVisible() {
        List<ItemBeanInt> visibleArr = new ArrayList<>();

        visibleArr.add(new ItemBean("仅优秀作业可见", "2"));
        visibleArr.add(new ItemBean("相互可见", "1"));
        visibleArr.add(new ItemBean("不可见", "0"));

        new BottomListSelectDialog(this, visibleArr, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                isVisible = Integer.parseInt(itemBean.getCode());
                visibleLab.setText(itemBean.getItemTitle());
            }
        }).show();

    }

    /**
     * Lists the current user's teaching disciplines as name/code items; picking one stores a new
     * DisciplineBean built from that item's title and code.
     */
    public void showDisc() {
        List<ItemBeanInt> discArr = new ArrayList<>();

        List<DisciplineBean> arr = getUser_Bean().getTeacherDisc();
        for (DisciplineBean disc : arr) {
            discArr.add(new ItemBean(disc.getDisciplineName(), disc.getDisciplineCode()));
        }

        new BottomListSelectDialog(this, discArr, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                discLab.setText(itemBean.getItemTitle());
                DisciplineBean bean = new DisciplineBean();
                bean.setDisciplineCode(itemBean.getCode());
                bean.setDisciplineName(itemBean.getItemTitle());
                selectDisc = bean;
            }
        }).show();

    }

    /**
     * The picker allows dates from now until 30 December ten years ahead. getYear() counts from
     * 1900, as the Date(year, month, day) constructor does, and month 11 is December.
     */
    public void showTime() {
        DateTimePicker dateTimePicker = new DateTimePicker(this,
                new DateTimePicker.ResultHandler() {

                    @Override
                    public void handle(java.util.Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                        String time = sdf.format(calendar.getTime());
                        // Any value other than 1 writes the end time, so selectTimeType is
                        // effectively a two-way switch.
                        if (selectTimeType == 1) {
                            starTimeLab.setText(time);
                            starTime = time;
                        } else {
                            endTimeLab.setText(time);
                            endTime = time;
                        }
                    }
                }, Calendar.getInstance().getTime(), new java.util.Date(
                Calendar.getInstance().getTime().getYear() + 10, 11, 30));
        dateTimePicker.showTime(true);
        dateTimePicker.show(new Date());
    }

    /**
     * Bound by the view-binding class through a debouncing click listener rather than in onCreate.
     */
    @OnClick(R.id.backBtn)
    public void onViewClicked() {

        finish();

    }


    /**
     * Allows at most 9 attachments. Item width is (screen width − 120) / 3; on a 1080-pixel screen
     * that gives 960 / 3 = 320 pixels each.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(9);
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 120;
        attachTool.setItemWidth(width / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        // initView must already have received the grid, and initAdd comes after the max count,
        // width and listener have been set.
        attachTool.initAdd();
        attachTool.setOnItemClickListener(this);

    }

    private void classRecyclerInit() {

        classAdapter = new MessageCreateClassAdapter(this);
        // Selected classes show in a three-column grid; clicks on them also go to
        // onRecyclerItemClick.
        classRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        classRecyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(this);

    }

    private void upload() {
        // Only a non-null, empty attachment list goes straight to send(); a null list also goes
        // through attachTool.upload(). When attachments exist they are uploaded before send()
        // checks the title, content and recipients.
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    private void send() {


        // Reads the attachment JSON before any check, so it reflects whatever the helper holds at
        // that moment.
        String attach = attachTool.getAttachJson();

        if (et_title.getText().toString().isEmpty()) {
            ToastUtils.show("请输入标题");
            return;
        }

        if (et_content.getText().toString().isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }

        // Students come before teachers within each class, and nothing removes duplicates, so a
        // user who appears in two selected classes is listed twice.
        ArrayList<UserBean> selectSignArr = new ArrayList<>();
        for (ClassInfoModel classInfoModel : selectClassArr) {
            for (UserBean userBean : classInfoModel.getStudentInfoList()) {
                selectSignArr.add(userBean);
            }
            for (UserBean userBean : classInfoModel.getTeacherInfoList()) {
                selectSignArr.add(userBean);
            }
        }
        // Also catches the case of no selection at all, because selectClassArr then starts out
        // empty.
        if (selectSignArr.size() == 0) {
            ToastUtils.show("请选择班级");
            return;
        }

        // Each receiver carries its own class and grade fields, taken from the UserBean rather
        // than from its ClassInfoModel.
        JsonArray receiverList = new JsonArray();
        for (UserBean userBean : selectSignArr) {
            JsonObject object = new JsonObject();
            object.addProperty("classCode", userBean.getClassCode());
            object.addProperty("className", userBean.getClassName());
            object.addProperty("grade", Integer.valueOf(userBean.getGrade()));
            object.addProperty("gradeName", userBean.getGradeName());
            object.addProperty("userId", userBean.getUserId());
            object.addProperty("userLogo", userBean.getUserLogo());
            object.addProperty("userName", userBean.getUserName());
            object.addProperty("userType", userBean.getUserType());
            receiverList.add(object);
        }

        JsonObject params = new JsonObject();
        params.addProperty("msgType", msgType);
        params.addProperty("msgName", et_title.getText().toString());
        params.addProperty("msgDesc", et_content.getText().toString());
        params.addProperty("msgUrl", attach);
        params.add("receiverList", receiverList);

        // These checks run after params is built; returning here simply drops it. Since onCreate
        // seeds both times, they are only null if something cleared them.
        if (starTime == null) {
            ToastUtils.show("请选择开始时间");
            return;
        } else {
            // For example, "2030-01-05 14:30" becomes "2030-01-05 14:30:00".
            params.addProperty("startTime", starTime + ":00");
        }

        if (endTime == null) {
            ToastUtils.show("请选择结束时间");
            return;
        } else {
            params.addProperty("endTime", endTime + ":00");
        }

        params.addProperty("isWorkUrl", isWorkUrl);

        params.addProperty("isVisible", isVisible);

        params.addProperty("isReplacement", isReplacement);

        if (selectDisc != null) {
            params.addProperty("discipline", selectDisc.getDisciplineName());
        }


        // Uses the object that is returned, so any properties it adds are part of the body
        // serialized on the next line.
        params = PopParamsUtils.addPOPParams(params);

        String paramString = params.toString();

        // The button is disabled while the request runs so it cannot post twice; only the failure
        // path turns it back on.
        submitBtn.setEnabled(false);
        submitBtn.setClickable(false);

        RetrofitRequest.getInstance().getMessageRetrofitService()
                .releaseMessage(RequestBody.create(MediaType.parse("application/json"), paramString))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {

                        // Result code 9 tells the caller the message was released; success leaves
                        // the button disabled because the screen closes.
                        setResult(9);
                        finish();

                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // The failure path only turns the button back on; no message is shown
                        // here.
                        submitBtn.setEnabled(true);
                        submitBtn.setClickable(true);
                    }
                });
    }


    /**
     * The uploaded list goes unused; send() reads the attachment JSON from the helper instead.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        send();
    }

    /**
     * Forwards a result to the attachment helper, the same call onActivityResult makes first.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the helper first, so media-picker results are handled even
        // when the class branch below does not run.
        attachTool.onActivityResult(requestCode, resultCode, data);

        // Expects a "classArr" parcelable list in data; only members flagged selected are kept.
        if (resultCode == 9) {
            selectClassArr = new ArrayList<>();
            ArrayList<ClassInfoModel> selectClassList = data.getParcelableArrayListExtra("classArr");
            for (ClassInfoModel classInfoModel : selectClassList) {
                ArrayList<UserBean> studentSelectList = new ArrayList<>();
                for (UserBean userBean : classInfoModel.getStudentInfoList()) {
                    if (userBean.isSelected()) {
                        studentSelectList.add(userBean);
                    }
                }
                ArrayList<UserBean> teacherSelectList = new ArrayList<>();
                for (UserBean userBean : classInfoModel.getTeacherInfoList()) {
                    if (userBean.isSelected()) {
                        teacherSelectList.add(userBean);
                    }
                }

                // A class with no selected members is dropped. A kept class copies its name, code
                // and grade fields, plus only its selected students and teachers.
                if (studentSelectList.size() > 0 || teacherSelectList.size() > 0) {
                    ClassInfoModel model = new ClassInfoModel();
                    model.setClassName(classInfoModel.getClassName());
                    model.setClassCode(classInfoModel.getClassCode());
                    model.setGrade(classInfoModel.getGrade());
                    model.setGradeName(classInfoModel.getGradeName());
                    model.setStudentInfoList(studentSelectList);
                    model.setTeacherInfoList(teacherSelectList);
                    // "999" when every student was selected, else "0". A class with no students
                    // but a selected teacher gets 0 == 0 and so "999".
                    if (classInfoModel.getStudentInfoList().size() == studentSelectList.size()) {
                        model.setStudentNum("999");
                    } else {
                        model.setStudentNum("0");
                    }

                    selectClassArr.add(model);
                }

            }

            // Replaces the grid contents with the rebuilt list; send() reads the same list.
            classAdapter.setNewData(selectClassArr);

        }
    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // Only when pos equals 20001 is object cast to a String image path and passed on with the
        // "img" cache folder path.
        if (pos == 20001) {
            String imagePath = (String) object;
            onChooseImages(imagePath, FileUtils.getCachePath(MyApp.myApp, "img"));
        }
    }

    private void onChooseImages(String fromPath, String saveToPath) {
    }

}
