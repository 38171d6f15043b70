/*
 * Edits one student's growth activity record for a catalog entry. viewInit reads the catalog and
 * student from the Intent and starts getTables, which fetches the table definition. Only after
 * that succeeds does getUserData fetch the saved values and copy them into the same FieldModel
 * objects the adapter shows. submit turns the edited fieldList back into a JSON body and saves it,
 * then returns result code 99, broadcasts "refreshGrowupList" and closes. Failures in both loads
 * and in the save are ignored, leaving the screen as it was.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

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
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.TableModel;
import com.cyrevel.evaluation.trees.model.TableValueModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowupActActivity extends BaseActivity {
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Shows fieldList. submit reads each FieldModel's user answer, so edits must land in those
     * same objects for them to be saved.
     */
    GrowupActiveAddAdapter adapter;

    private CatalogBean catalogBean;

    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    /**
     * Null until getTables succeeds with at least one table; submit does nothing while it is null.
     */
    private TableModel tableModel;
    /**
     * Replaced by the first table's field list when loading. getUserData fills answers into it in
     * place, and submit serializes it.
     */
    private ArrayList<FieldModel> fieldList = new ArrayList<>();
    private UserBean student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_growup_active_add);
        ButterKnife.bind(this);
        viewInit();

    }

    private void viewInit() {
        ViewUtils.setViewRadius(submitBtn, 54);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        catalogBean = getIntent().getParcelableExtra("catalogBean");
        student = getIntent().getParcelableExtra("student");
        if (student == null) {
            student = getUser_Bean();
        }
        // catalogBean must be passed as "catalogBean"; it is dereferenced here and in every
        // request.
        actionBarTitle.setText(catalogBean.getCatalogName());
        adapter = new GrowupActiveAddAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts the two-step load. getUserData is called from getTables' success handler rather
        // than here, so the field list exists before saved values are merged into it.
        getTables();
    }

    private void getTables() {
        JsonObject jsonObject = new JsonObject();
        // The body holds the catalog code, the student's grade as a number and the signed-in
        // user's type. It is then passed through PopParamsUtils.addPOPParams and sent as JSON.
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("grade", Integer.valueOf(student.getGrade()));
        jsonObject.addProperty("userType", getUser_Bean().getUserType());

        String json = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .getTableFields(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<TableModel> growupBaseResponse) {
                        ArrayList<TableModel> tableModels = growupBaseResponse.getData();
                        // Only the first table is used. An empty list leaves tableModel null, so
                        // the list stays empty and submit does nothing. getData is assumed to
                        // return a list rather than null here.
                        if (tableModels.size() > 0) {
                            tableModel = tableModels.get(0);
                            fieldList = tableModel.getFieldList();
                            // The fields are shown at once without saved answers, then refreshed
                            // when getUserData merges them in.
                            adapter.setData(fieldList);
                            getUserData();
                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {

                    }
                });
    }

    private void getUserData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("grade", Integer.valueOf(student.getGrade()));
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        // Same body as getTables plus studentId, which selects whose saved values come back;
        // userType still comes from the signed-in user.
        jsonObject.addProperty("studentId", student.getUserId());
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .getTableFieldData(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<TableModel> baseListResponseNew) {
                        ArrayList<TableModel> tableModels = baseListResponseNew.getData();
                        if (tableModels.size() > 0) {
                            // Only the first returned table is read; its dataList holds the saved
                            // records.
                            ArrayList<TableValueModel> dataList = tableModels.get(0).getDataList();
                            // Each field code is matched to one TableValueModel getter, and codes
                            // not listed keep their current answer. Because the inner loop visits
                            // every record, the last record wins: with two records whose mentors
                            // are A and B, the "mentor" field ends as B. An empty dataList changes
                            // nothing.
                            for (FieldModel fieldModel : fieldList) {
                                for (TableValueModel valueModel : dataList) {
                                    if (fieldModel.getCode().equals("activity_title")) {
                                        fieldModel.setUserAnswer(valueModel.getTitle());
                                    }
                                    if (fieldModel.getCode().equals("classify")) {
                                        fieldModel.setUserAnswer(valueModel.getClassify());
                                    }
                                    if (fieldModel.getCode().equals("mentor")) {
                                        fieldModel.setUserAnswer(valueModel.getMentor());
                                    }
                                    if (fieldModel.getCode().equals("partner")) {
                                        fieldModel.setUserAnswer(valueModel.getPartner());
                                    }
                                    if (fieldModel.getCode().equals("my_role")) {
                                        fieldModel.setUserAnswer(valueModel.getMyRole());
                                    }
                                    if (fieldModel.getCode().equals("activity_desc")) {
                                        fieldModel.setUserAnswer(valueModel.getDesc());
                                    }
                                    if (fieldModel.getCode().equals("activity_date")) {
                                        fieldModel.setUserAnswer(valueModel.getDate());
                                    }
                                    if (fieldModel.getCode().equals("activity_level")) {
                                        fieldModel.setUserAnswer(valueModel.getLevel());
                                    }
                                    if (fieldModel.getCode().equals("reflect")) {
                                        fieldModel.setUserAnswer(valueModel.getReflect());
                                    }
                                    if (fieldModel.getCode().equals("teacher_comments")) {
                                        fieldModel.setUserAnswer(valueModel.getTeacherComments());
                                    }
                                    if (fieldModel.getCode().equals("attach_url")) {
                                        fieldModel.setUserAnswer(valueModel.getAttachUrl());
                                    }
                                    if (fieldModel.getCode().equals("teacher_advice")) {
                                        fieldModel.setUserAnswer(valueModel.getTeacherAdvice());
                                    }

                                }

                            }
                            // Passes the same list again so the adapter redraws with the merged
                            // answers.
                            adapter.setData(fieldList);

                        }
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {

                    }
                });

    }


    private void submit() {
        // If no table was loaded, or the load failed, there is nothing to save and the tap is
        // ignored.
        if (tableModel == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Student identity and class come from the chosen student; userType comes from the
        // signed-in user.
        jsonObject.addProperty("grade", Integer.valueOf(student.getGrade()));
        jsonObject.addProperty("gradeName", student.getGradeName());
        jsonObject.addProperty("classCode", student.getClassCode());
        jsonObject.addProperty("className", student.getClassName());
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("studentId", student.getUserId());
        jsonObject.addProperty("studentName", student.getUserName());
        jsonObject.addProperty("tableCode", tableModel.getTableCode());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());

        JsonArray jsonArray = new JsonArray();
        // Every field is sent as code, name and value, whether answered or not. Gson's addProperty
        // turns a null answer into a JSON null.
        for (FieldModel fieldModel : fieldList) {
            JsonObject json = new JsonObject();
            json.addProperty("code", fieldModel.getCode());
            json.addProperty("name", fieldModel.getName());
            json.addProperty("value", fieldModel.getUserAnswer());
            jsonArray.add(json);
        }

        jsonObject.add("fieldList", jsonArray);
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .saveTableFieldData(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        // Result code 99 tells the caller a save happened. The broadcast lets any
                        // receiver registered for "refreshGrowupList" reload.
                        setResult(99);
                        sendBroadcast(new Intent("refreshGrowupList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {

                    }
                });
    }

    /**
     * Back and close leave without saving.
     */
    @OnClick({R.id.tv_back, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class, every result is passed to the adapter unchanged; the adapter
        // exists because viewInit creates it in onCreate.
        adapter.onActivityResult(requestCode, resultCode, data);
    }
}
