/*
 * Creates a new growth activity record from a table definition the caller passes in instead of
 * fetching it. viewInit reads the catalog, student and "tableModel" extras and shows that table's
 * fields as they arrive. submit posts the same JSON shape as the edit screen to
 * saveTableFieldData. On success it returns result code 99, broadcasts "refreshGrowupList" and
 * finishes; on failure the screen stays open.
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
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.TableModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowupActiveAddActivity extends BaseActivity {
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    GrowupActiveAddAdapter adapter;

    private CatalogBean catalogBean;

    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    /**
     * Required extra: viewInit calls getFieldList on it at once, so starting this screen without
     * "tableModel" throws in onCreate. submit depends on it being set.
     */
    private TableModel tableModel;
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
        ViewUtils.setViewRadius(submitBtn,54);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submit();
            }
        });
        catalogBean = getIntent().getParcelableExtra("catalogBean");
        student = getIntent().getParcelableExtra("student");
        // With no "student" extra, the record is filed for the signed-in user.
        if (student == null) {
            student = getUser_Bean();
        }
        tableModel = getIntent().getParcelableExtra("tableModel");
        fieldList = tableModel.getFieldList();
        actionBarTitle.setText(catalogBean.getCatalogName());
        adapter = new GrowupActiveAddAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Data is set directly because nothing is loaded over the network. The adapter and submit
        // share these FieldModel objects, so edits made in the list are what gets sent.
        adapter.setData(fieldList);
    }



    private void submit() {
        // Unlike the edit screen, there is no null check: tableModel is assigned in viewInit,
        // before the button can be tapped.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("grade", Integer.valueOf(student.getGrade()));
        jsonObject.addProperty("gradeName", student.getGradeName());
        jsonObject.addProperty("classCode", student.getClassCode());
        jsonObject.addProperty("className", student.getClassName());
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("studentId", student.getUserId());
        jsonObject.addProperty("studentName", student.getUserName());
        jsonObject.addProperty("tableCode", tableModel.getTableCode());
        jsonObject.addProperty("userType",getUser_Bean().getUserType());

        JsonArray jsonArray=new JsonArray();
        // One entry per field with its code, name and current answer; unanswered fields are still
        // sent, with a JSON null value.
        for(FieldModel fieldModel:fieldList){
            JsonObject json=new JsonObject();
            json.addProperty("code",fieldModel.getCode());
            json.addProperty("name",fieldModel.getName());
            json.addProperty("value",fieldModel.getUserAnswer());
            jsonArray.add(json);
        }

        jsonObject.add("fieldList",jsonArray);
        String json = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .saveTableFieldData(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        // Result code 99 tells the caller a record was added; the broadcast
                        // reaches any receiver registered for "refreshGrowupList".
                        setResult(99);
                        sendBroadcast(new Intent("refreshGrowupList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {

                    }
                });
    }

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
        // Every result is passed to the adapter unchanged after the base class has seen it.
        adapter.onActivityResult(requestCode,resultCode,data);
    }
}
