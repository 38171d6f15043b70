/*
 * Shows one catalog's form for a student and saves it. onCreate reads the catalog and an optional
 * student from the intent, using the signed-in user when no student is given. getTables loads the
 * table's fields into GrowupActiveAddAdapter, and only after that succeeds does getUserData copy
 * saved remark values into those same field objects and refresh the list. submit sends each
 * field's code, name and current answer with the student's grade and class details. On success it
 * sets result 99, broadcasts refreshGrowupList and closes; picker results are passed on to the
 * adapter.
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

public class GrowupMoralActivity extends BaseActivity {


    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;

    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    /**
     * Required from the intent: its name titles the screen, and its code keys every request
     * without a null check.
     */
    private CatalogBean catalogBean;
    /**
     * The student the form is for; getUser_Bean() fills it when the intent carries none.
     */
    private UserBean student;
    /**
     * First table returned by getTables; submit does nothing while it is null, so the form can't
     * be sent before its fields load.
     */
    private TableModel tableModel;
    /**
     * Field objects shown by the adapter and sent by submit. getUserData writes answers into these
     * same objects, and submit reads each one's user answer as it stands.
     */
    private ArrayList<FieldModel> fieldList = new ArrayList<>();
    GrowupActiveAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_growup_moral_add);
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
        // Falls back to the signed-in user, so a user opening their own record needs no student
        // extra.
        if(student==null){
            student=getUser_Bean();
        }
        actionBarTitle.setText(catalogBean.getCatalogName());


        adapter = new GrowupActiveAddAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Starts the load chain; the user's saved answers are only requested from inside
        // getTables' success callback.
        getTables();
    }

    private void getTables() {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramJson.addProperty("grade", student.getGrade());
        paramJson.addProperty("userType", getUser_Bean().getUserType());
        String paramString = PopParamsUtils.addPOPParams(paramJson).toString();

        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .getTableFields(RequestBody.create(MediaType.parse(
                        "application/json"), paramString)
                ).enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> baseListResponseNew) {
                ArrayList<TableModel> tableArray = baseListResponseNew.getData();
                // Empty or missing data leaves the list blank and tableModel null, so submit stays
                // a no-op; getUserData is only requested once field objects exist for it to fill.
                if (tableArray != null && tableArray.size() > 0) {
                    tableModel = tableArray.get(0);
                    fieldList = tableModel.getFieldList();
                    adapter.setData(fieldList);
                    getUserData();
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void getUserData() {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramJson.addProperty("grade", student.getGrade());
        paramJson.addProperty("userType", getUser_Bean().getUserType());
        paramJson.addProperty("studentId", student.getUserId());
        String paramString = PopParamsUtils.addPOPParams(paramJson).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .getTableFieldData(RequestBody.create(MediaType.parse(
                        "application/json"), paramString)
                )
                .enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> baseListResponseNew) {
                ArrayList<TableModel> tableArray = baseListResponseNew.getData();
                if (tableArray != null && tableArray.size() > 0) {

                    // This local table comes from the data response; the tableModel field set by
                    // getTables is kept for submit's tableCode.
                    TableModel tableModel = tableArray.get(0);

                    ArrayList<TableValueModel> dataList = tableModel.getDataList();

                    // Only the field coded remark is filled. It is set once per data row, so with
                    // two rows the second row's remark is the one kept.
                    for (FieldModel fieldModel : fieldList) {
                        for (TableValueModel valueModel : dataList) {
                            if (fieldModel.getCode().equals("remark")) {
                                fieldModel.setUserAnswer(valueModel.getRemark());
                            }

                        }
                    }
                    // Passes the same list again so the adapter redraws it with the filled
                    // answers.
                    adapter.setData(fieldList);
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    /**
     * Tapping back or the title closes the screen without saving.
     */
    @OnClick({R.id.action_bar_title, R.id.back})
    public void onViewClicked(View view) {
        finish();
    }

    private void submit() {
        // Nothing is sent until the fields have loaded.
        if (tableModel == null) {
            return;
        }
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("grade", student.getGrade());
        paramJson.addProperty("gradeName", student.getGradeName());
        paramJson.addProperty("classCode", student.getClassCode());
        paramJson.addProperty("className", student.getClassName());
        paramJson.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramJson.addProperty("studentId", student.getUserId());
        paramJson.addProperty("studentName", student.getUserName());
        paramJson.addProperty("tableCode", tableModel.getTableCode());
        paramJson.addProperty("userType", getUser_Bean().getUserType());

        JsonArray fieldArray = new JsonArray();
        // One entry per field, in load order; an unanswered field's null value becomes JSON null
        // through Gson's addProperty.
        for (FieldModel fieldModel : fieldList) {
            JsonObject fieldJson = new JsonObject();
            fieldJson.addProperty("code", fieldModel.getCode());
            fieldJson.addProperty("name", fieldModel.getName());
            fieldJson.addProperty("value", fieldModel.getUserAnswer());
            fieldArray.add(fieldJson);
        }
        paramJson.add("fieldList", fieldArray);

        String paramString = PopParamsUtils.addPOPParams(paramJson).toString();

        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .saveTableFieldData(RequestBody.create(MediaType.parse(
                        "application/json"), paramString)
                )
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        // Result code 99 and the refreshGrowupList broadcast are how callers learn
                        // that the save succeeded.
                        setResult(99);
                        sendBroadcast(new Intent("refreshGrowupList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Each result goes through the base handling first and is then passed on to the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.onActivityResult(requestCode, resultCode, data);
    }
}
