/*
 * Dialog in which the current user signs up for a community activity, optionally attaching up to
 * three images or audio clips. The save button runs upload. With no attachments it goes straight
 * to send; otherwise AttachTool uploads them and calls onUploadComplete, which then calls send.
 * send posts the user's class and grade fields, the activity's community code, enrollType and the
 * attachment JSON. On success it shows a toast, notifies the Callback and dismisses the dialog.
 * The hosting activity must pass picker results in through refreshAttach.
 */
package com.cyrevel.evaluation.trees.activity.active;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherBaseDialog;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ActiveBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActiveBMDialog extends EvalTeacherBaseDialog implements OnUploadListener, OnRecyclerViewListener {

    private Button closeBtn;
    private AttachTool attachTool;
    private RecyclerView recyclerViewAttach;
    private ImageView iv_image;
    private ImageView iv_audio;
    private int enrollType;
    private Activity activity;
    private TextView title;
    private ActiveBean activeBean;

    public ActiveBMDialog(Context context, Activity activity, ActiveBean activeBean,int enrollType) {
        super(context, R.layout.dialog_active_bm);
        this.enrollType = enrollType;
        this.activity = activity;
        this.activeBean = activeBean;
        // viewInit builds the AttachTool from this.activity, so activity must be assigned before
        // this call.
        viewInit();
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void viewInit() {
        recyclerViewAttach = (RecyclerView) findViewById(R.id.recycler_attach);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);
        title = (TextView) findViewById(R.id.title);
        closeBtn = (Button) findViewById(R.id.eval_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActiveBMDialog.this.dismiss();
            }
        });
        Button saveBtn = (Button) findViewById(R.id.save_btn);
        // The dialog itself is the listener, so a save click reaches onClick below and runs
        // upload.
        saveBtn.setOnClickListener(this);
        attachToolInit();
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
    }

    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(3);
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        // The item width is the screen width minus 100, split into three. For example, 1080 px
        // gives 980 / 3 = 326 px per tile.
        int itemWidth = (width / 3);
        attachTool.setItemWidth(itemWidth);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }


    /**
     * The hosting activity must forward its onActivityResult here; otherwise images or audio
     * picked through addImage/addAudio never reach the attachment list.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadComplete(ArrayList<MediaResBean> mediaResBeans) {
        // The uploaded list passed in is not used; send reads the attachment state back from
        // attachTool.getAttachJson.
        send();
    }

    private void upload() {
        // The request is sent directly only when the list is non-null and empty; a null list also
        // goes through attachTool.upload.
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    private void send() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", MyApp.Companion.getInstance().getUserBean().getClassCode());
        jsonObject.addProperty("className", MyApp.Companion.getInstance().getUserBean().getClassName());
        jsonObject.addProperty("communityCode", activeBean.getCommunityCode());
        jsonObject.addProperty("grade", MyApp.Companion.getInstance().getUserBean().getGrade());
        jsonObject.addProperty("gradeName", MyApp.Companion.getInstance().getUserBean().getGradeName());
        jsonObject.addProperty("userName", MyApp.Companion.getInstance().getUserBean().getUserName());
        jsonObject.addProperty("userType", MyApp.Companion.getInstance().getUserBean().getUserType());
        jsonObject.addProperty("enrollType", enrollType);
        jsonObject.addProperty("attachUrl", attachTool.getAttachJson());
        // The object returned by addPOPParams replaces the one built above, so it is the version
        // that gets serialised.
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);
        String strSend = jsonObject.toString();
        RetrofitRequest.getInstance().getNormalRetrofit().saveCommunityEnrollMap(RequestBody.create(MediaType.parse("application/json"), strSend)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(BaseResponseNew t) {
                ToastUtils.show("报名成功");
                // mCallback has no null check, so setCallback must be called before a request can
                // succeed.
                mCallback.saveSuccess();
                ActiveBMDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save_btn) {
            upload();
        }
    }

    /**
     * Implemented by the dialog's creator, which is told after the server accepts the enrollment
     * and before the dialog closes.
     */
    public interface Callback {
        void saveSuccess();
    }
}
