/*
 * Collects a text note and up to three images for a dimension and hands them back to the caller as
 * a JSON array string; nothing is posted to a server here. Save goes through upload(), which calls
 * send() directly when there are no attachments and otherwise waits for attachTool to finish
 * uploading. send() rejects a note with no text and no images. Otherwise it emits one url/type
 * entry per attachment followed by a text entry, then invokes the callback and dismisses.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvalClassRemakeDialog extends EvalTeacherBaseDialog implements OnUploadListener {

    private Button closeBtn;
    private DimensionInfoBean selectD;
    private Callback mCallback;
    private TextView title;
    private RecyclerView recyclerViewAttach;
    private AttachTool attachTool;
    private Activity activity;
    private ImageView iv_image;
    private TextView tv_image_text;
    private TextView et_content;

    /**
     * send calls saveSuccess with no null check, so the callback must be set before save is
     * pressed.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private ClassBean classBean;

    public EvalClassRemakeDialog(Context context,Activity activity,  DimensionInfoBean selectD, ClassBean classBean ) {
        super(context, R.layout.dialog_eval_class_remake);
        this.classBean = classBean;
        this.activity = activity;
        this.selectD = selectD;
        viewInit();
    }

    private void viewInit() {
        recyclerViewAttach = findViewById(R.id.recyclerViewAttach);
        iv_image = findViewById(R.id.iv_image);
        tv_image_text = findViewById(R.id.tv_image_text);
        et_content = findViewById(R.id.et_content);
        title = findViewById(R.id.title);
        title.setText(selectD.getEvalTitle());
        closeBtn = findViewById(R.id.button1);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        findViewById(R.id.save_btn).setOnClickListener(this);
        attachToolInit();

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
        tv_image_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
    }

    /**
     * Same image setup as the rank dialog: at most three tiles, each a third of the screen width
     * less 100 px.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(3);
        int w = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        attachTool.setItemWidth(w / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    /**
     * The host activity forwards its results here so that picked images are added to attachTool.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Invoked once attachTool has uploaded the images; send then reads their URLs back through
     * getAttachList.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> mediaResBeans) {
        send();
    }

    /**
     * An empty attachment list skips uploading and goes straight to send; a null list takes the
     * upload branch.
     */
    private void upload() {
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    /**
     * Example: one uploaded image and the note " ok " produce
     * [{"url":…,"type":…},{"text":"ok","type":"text"}]. Attachments always come first and the text
     * entry last.
     */
    private void send() {
        String content = et_content.getText().toString().trim();
        ArrayList<MediaResBean> attachList = attachTool.getAttachList();
        // Whitespace alone counts as empty because of the trim above, so the note must have real
        // text or at least one image.
        if (content.isEmpty() && attachList.size() == 0) {
            ToastUtils.show("请输入注备或添加图片");
            return;
        }
        JSONArray jArr = new JSONArray();
        for (MediaResBean m : attachList) {
            JSONObject pDic = new JSONObject();
            try {

                pDic.put("url", m.getUrl());
                pDic.put("type", m.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArr.put(pDic);
        }

        // Re-reads the same trimmed text as content, so this check matches the emptiness test
        // above.
        if (!et_content.getText().toString().trim().isEmpty()) {
            JSONObject pDic = new JSONObject();
            try {

                pDic.put("text", et_content.getText().toString().trim());
                pDic.put("type", "text");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jArr.put(pDic);
        }
        String jsonStr = jArr.toString();

         // The caller receives the serialized array and must store it itself; the dialog closes
         // right after.
         mCallback.saveSuccess(jsonStr);

        dismiss();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                upload();
                break;
        }
    }


    public interface Callback {
        void saveSuccess(String note);
    }
}
