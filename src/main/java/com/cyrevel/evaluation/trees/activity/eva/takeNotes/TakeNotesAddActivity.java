/*
 * Shows a form for one duty type passed in the launching Intent and submits the filled answers to
 * the server. onCreate binds the views and calls viewInit, which reads the NotesTypeModel, titles
 * the screen and hands its field list to TakeNotesAddAdapter. The adapter writes each answer into
 * those same field objects, so submit reads them straight from fieldList. Picker results reaching
 * onActivityResult are passed on to the adapter so that an attachment row can upload the files.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeInfoModel;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TakeNotesAddActivity extends BaseActivity {
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    TextView submitBtn;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    TakeNotesAddAdapter adapter;

    /**
     * viewInit replaces this with the model's own list, which the adapter then shares, so whatever
     * the adapter writes into its items is what submit sends.
     */
    private ArrayList<NotesTypeInfoModel> fieldList = new ArrayList<>();
    private NotesTypeModel notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_growup_active_add);
        ButterKnife.bind(this);

        viewInit();
    }

    private void viewInit() {
        ViewUtils.setViewRadius(submitBtn, 54.0f);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // The extra must be present, because notes is used on the next line;
        // TakeNotesIndexActivity sends it under this key.
        notes = getIntent().getParcelableExtra("NotesTypeModel");
        fieldList = notes.getDutyTableList();
        actionBarTitle.setText("添加" + notes.getDutyDesc() + "记录");
        adapter = new TakeNotesAddAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setData(fieldList);
    }

    private void submit() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Each field becomes one title/value entry, in the order the form shows it. The value is
        // whatever answer the adapter stored, such as the combined start至end text for a doubleTime
        // field.
        for (NotesTypeInfoModel model : fieldList) {
            JsonObject infoModel = new JsonObject();
            infoModel.addProperty("title", model.getTitle());
            infoModel.addProperty("value", model.getUserAnswer());
            jsonArray.add(infoModel);
        }
        jsonObject.addProperty("dutyType", notes.getDutyType());
        // The content field carries the array as JSON text rather than as a nested array.
        jsonObject.addProperty("content", GsonUtils.objectToJson(jsonArray));
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        // The parameters go out as a raw application/json body rather than as form fields.
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveAdminDutyRecord(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        // The app broadcasts refreshTakeNotesList so that receivers registered for
                        // that action can reload, and then the screen closes.
                        sendBroadcast(new Intent("refreshTakeNotesList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int i, String s) {

                    }
                });
    }

    /**
     * Both the close button and the back button end the screen without submitting.
     */
    @OnClick({R.id.iv_close, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_close:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back to this activity because AttachTool is created with it as the
        // Activity. Forwarding them lets the row that started the pick receive them.
        adapter.onActivityResult(requestCode, resultCode, data);
    }
}
