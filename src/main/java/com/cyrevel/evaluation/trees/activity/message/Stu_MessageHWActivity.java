/*
 * Lets a student reply to the homework attached to a message: it loads the existing work thread
 * into a list, collects text plus image, audio or video attachments, and posts the reply. The
 * message and, when present, the parent work record arrive as Intent extras; without the work
 * record nothing is loaded and the reply carries no parentCode. Submitting either calls send
 * directly or first uploads the attachments through AttachTool, whose onUploadComplete callback
 * then calls send. A successful post broadcasts a refresh and closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.message;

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
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Stu_MessageHWActivity extends BaseActivity implements OnUploadListener, OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerViewWork)
    RecyclerView recyclerViewWork;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_image)
    ImageView iv_image;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_audio)
    ImageView iv_audio;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_video)
    ImageView iv_video;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_content)
    EditText et_content;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;

    private MessageHWCorrectAdapter myAdapter;
    private MessageModel messageModel;
    private AttachTool attachTool;
    private ArrayList<MessageClockModel> replyList = new ArrayList<>();
    /**
     * Parent work record from the Intent; queryData replaces it with the fetched detail, and send
     * uses it as parentCode.
     */
    private MessageClockModel work;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_message_hw);
        ButterKnife.bind(this);

        // messageModel is read in queryData and send without a null check, so callers must supply
        // this extra.
        messageModel = getIntent().getParcelableExtra("messageModel");
        work = getIntent().getParcelableExtra("work");
        // The attachment tool must exist before the button listeners below are tapped, since they
        // call into it.
        attachToolInit();
        viewInit();
        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 46f);
        action_bar_title.setText("作业");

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

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    public void viewInit() {
        myAdapter = new MessageHWCorrectAdapter(this);
        recyclerViewWork.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWork.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        queryData();
    }

    private void queryData() {
        if (work == null)
            return;

        // Fetches the full thread for this work record within this message; the Intent's copy is
        // only used for its record code.
        RetrofitRequest.getInstance().getMessageRetrofitService().getWorkInfoDetail(work.getRecordCode(), messageModel.getMsgCode()).enqueue(new BaseCallback<BaseResponseNew<MessageClockModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<MessageClockModel> messageClockModelBaseResponseNew) {
                work = messageClockModelBaseResponseNew.getData();
                replyList = work.getReplyList();
                if (replyList == null)
                    replyList = new ArrayList<>();

                // The parent work goes to index 0 so it is listed above its replies; a missing
                // reply list becomes a list holding only the parent.
                replyList.add(0, work);
                String recordCode = "";
                // The loop keeps overwriting, so the adapter gets the record code of the last
                // student entry in list order, or an empty string if there is none.
                for (MessageClockModel model : replyList) {
                    if (model.getUserType().equals("student")) {
                        recordCode = model.getRecordCode();
                    }
                }
                myAdapter.setNewData(replyList, recordCode);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(9);
        // Screen width minus 120 pixels, split three ways: on a 1080-pixel-wide screen each item
        // is (1080 - 120) / 3 = 320 pixels.
        int availableWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 120;
        attachTool.setItemWidth(availableWidth / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    private void upload() {
        // Only a non-null, empty list skips uploading; a null list still goes through
        // attachTool.upload().
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            //没有附件
            send();
            return;
        }
        attachTool.upload();
    }

    private void send() {
        String url = attachTool.getAttachJson();
        // A reply needs text or at least one attachment; when both are empty a prompt toast is
        // shown and nothing is sent. url is dereferenced, so getAttachJson must return a non-null
        // string.
        if (et_content.getText().toString().isEmpty() && url.isEmpty()) {
            ToastUtils.show("请输入内容");
            return;
        }

        // Class, grade and user identity come from the logged-in user bean; workUrl carries the
        // attachment JSON and workText the typed content.
        JsonObject object = new JsonObject();
        object.addProperty("msgCode", messageModel.getMsgCode());
        object.addProperty("classCode", getUser_Bean().getStudentInfo().getClassCode());
        object.addProperty("className", getUser_Bean().getStudentInfo().getClassName());
        object.addProperty("grade", getUser_Bean().getStudentInfo().getGrade());
        object.addProperty("gradeName", getUser_Bean().getStudentInfo().getGradeName());
        object.addProperty("userId", getUser_Bean().getUserId());
        object.addProperty("userLogo", getUser_Bean().getUserLogo());
        object.addProperty("userName", getUser_Bean().getUserName());
        object.addProperty("userType", getUser_Bean().getUserType());
        object.addProperty("workText", et_content.getText().toString());
        object.addProperty("workUrl", url);
        object.addProperty("workId", messageModel.getWorkId());
        object.addProperty("msgType", messageModel.getMsgType());
        // parentCode ties the reply to the work thread; without a work record the field is left
        // out.
        if (work != null)
            object.addProperty("parentCode", work.getRecordCode());

        // The JSON is passed through PopParamsUtils and then sent as an application/json body.
        String params = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
        RetrofitRequest.getInstance().getMessageRetrofitService().studentCommitWork(body).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                // The refreshMessageContent broadcast lets listening screens reload; a failed
                // request does nothing and leaves this screen open.
                sendBroadcast(new Intent("refreshMessageContent"));
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        send();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {

    }

    /**
     * Passes a picker result to AttachTool, the same step onActivityResult takes.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result goes to AttachTool after the superclass has handled it.
        attachTool.onActivityResult(requestCode, resultCode, data);
    }
}
