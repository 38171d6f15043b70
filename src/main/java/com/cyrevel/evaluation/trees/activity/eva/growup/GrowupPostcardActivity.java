/*
 * Builds a grade-dependent list of form fields for the user's personal card, shows it through
 * GrowupActiveAddAdapter, fills in answers from the server and submits them. onCreate binds the
 * views, then dataBind fills fieldList and enqueues getMyInfo, then viewInit creates the adapter
 * over that same list. fieldList is the shared state: the adapter displays it, the fetch writes
 * answers into it, and submit reads it back. Submitting posts one JSON property per field code. On
 * success it sets result code 99, broadcasts the refreshGrowupList action and closes the screen.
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

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.OptionModel;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowupPostcardActivity extends BaseActivity {


    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    GrowupActiveAddAdapter adapter;
    /**
     * Field definitions shown by the adapter. The same list object is handed to the adapter in
     * viewInit and again after the fetch. Each FieldModel carries the code sent to the server and
     * the answer, which comes from the user or from getMyInfo.
     */
    private ArrayList<FieldModel> fieldList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_growup_active_add);
        ButterKnife.bind(this);
        // dataBind must run before viewInit so the list already holds its fields when the adapter
        // first receives it. dataBind also enqueues getMyInfo, whose callback uses adapter, so
        // that response has to be handled after viewInit has assigned it.
        dataBind();
        viewInit();
        ViewUtils.setViewRadius(submitBtn, 54);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    //绑定数据
    private void dataBind() {
        // Grades below 6, including zero or negative values, get seven fields: photo attachment,
        // gender, birth date, ethnicity, birthplace and two grade-specific fields. Grade 6 and
        // above get fourteen fields.
        if (getUser_Bean().getGrade() < 6) {
            FieldModel model1 = new FieldModel();
            model1.setType("attach");
            model1.setName("我的风采");
            model1.setCode("myStyle");
            model1.setLength(1);
            fieldList.add(model1);

            FieldModel model2 = new FieldModel();
            model2.setType("single");
            model2.setName("性别");
            model2.setCode("userSex");
            ArrayList<OptionModel> data = new ArrayList<>();
            OptionModel nan = new OptionModel();
            nan.setCode("male");
            nan.setValue("男");
            data.add(nan);
            OptionModel nv = new OptionModel();
            nv.setCode("female");
            nv.setValue("女");
            data.add(nv);
            model2.setOptionList(data);
            fieldList.add(model2);

            FieldModel model3 = new FieldModel();
            model3.setType("time");
            model3.setName("出生年月");
            model3.setCode("birthday");
            fieldList.add(model3);

            FieldModel model4 = new FieldModel();
            model4.setType("shortText");
            model4.setName("民族");
            model4.setCode("userMz");
            fieldList.add(model4);

            FieldModel model5 = new FieldModel();
            model5.setType("shortText");
            model5.setName("出生地");
            model5.setCode("userCsd");
            fieldList.add(model5);

            // The last two fields depend on the grade, and codes are reused under different
            // labels: advantage is used for grades 1–2 and the final branch, and hobby for grades
            // 1–2 and 3. The final branch catches grade 5 and any grade below 1. Example: grade 3
            // yields codes myStyle, userSex, birthday, userMz, userCsd, hobby, servicePosition.
            if (getUser_Bean().getGrade() == 1 || getUser_Bean().getGrade() == 2) {
                FieldModel model6 = new FieldModel();
                model6.setType("shortText");
                model6.setName("我的好朋友");
                model6.setCode("advantage");
                fieldList.add(model6);

                FieldModel model7 = new FieldModel();
                model7.setType("shortText");
                model7.setName("我的爱好");
                model7.setCode("hobby");
                fieldList.add(model7);
            } else if (getUser_Bean().getGrade() == 3) {
                FieldModel model6 = new FieldModel();
                model6.setType("shortText");
                model6.setName("我的兴趣");
                model6.setCode("hobby");
                fieldList.add(model6);

                FieldModel model7 = new FieldModel();
                model7.setType("shortText");
                model7.setName("我的小岗位");
                model7.setCode("servicePosition");
                fieldList.add(model7);
            } else if (getUser_Bean().getGrade() == 4) {
                FieldModel model6 = new FieldModel();
                model6.setType("shortText");
                model6.setName("我的特长");
                model6.setCode("speciality");
                fieldList.add(model6);

                FieldModel model7 = new FieldModel();
                model7.setType("shortText");
                model7.setName("我的小岗位");
                model7.setCode("servicePosition");
                fieldList.add(model7);
            } else {
                FieldModel model6 = new FieldModel();
                model6.setType("shortText");
                model6.setName("我的理想");
                model6.setCode("advantage");
                fieldList.add(model6);

                FieldModel model7 = new FieldModel();
                model7.setType("shortText");
                model7.setName("我的小岗位");
                model7.setCode("servicePosition");
                fieldList.add(model7);
            }
        } else {
            // Grade 6 and above adds political status and household address, and replaces the
            // grade-specific pair with a fixed set ending in progress goals, strong subjects and
            // preferred occupation. Every code in this list is distinct.
            FieldModel model1 = new FieldModel();
            model1.setType("attach");
            model1.setName("我的风采");
            model1.setCode("myStyle");
            model1.setLength(1);
            fieldList.add(model1);

            FieldModel model2 = new FieldModel();
            model2.setType("single");
            model2.setName("性别");
            model2.setCode("userSex");
            ArrayList<OptionModel> data = new ArrayList<>();
            OptionModel nan = new OptionModel();
            nan.setCode("male");
            nan.setValue("男");
            data.add(nan);
            OptionModel nv = new OptionModel();
            nv.setCode("female");
            nv.setValue("女");
            data.add(nv);
            model2.setOptionList(data);
            fieldList.add(model2);

            FieldModel model3 = new FieldModel();
            model3.setType("time");
            model3.setName("出生年月");
            model3.setCode("birthday");
            fieldList.add(model3);

            FieldModel model4 = new FieldModel();
            model4.setType("shortText");
            model4.setName("民族");
            model4.setCode("userMz");
            fieldList.add(model4);

            FieldModel model5 = new FieldModel();
            model5.setType("shortText");
            model5.setName("政治面貌");
            model5.setCode("userZzmm");
            fieldList.add(model5);

            FieldModel model6 = new FieldModel();
            model6.setType("shortText");
            model6.setName("出生地");
            model6.setCode("userCsd");
            fieldList.add(model6);

            FieldModel model7 = new FieldModel();
            model7.setType("shortText");
            model7.setName("户籍地址");
            model7.setCode("userHjdz");
            fieldList.add(model7);

            FieldModel model8 = new FieldModel();
            model8.setType("shortText");
            model8.setName("我的优点");
            model8.setCode("advantage");
            fieldList.add(model8);

            FieldModel model9 = new FieldModel();
            model9.setType("shortText");
            model9.setName("我的爱好");
            model9.setCode("hobby");
            fieldList.add(model9);

            FieldModel model10 = new FieldModel();
            model10.setType("shortText");
            model10.setName("我的特长");
            model10.setCode("speciality");
            fieldList.add(model10);

            FieldModel model11 = new FieldModel();
            model11.setType("shortText");
            model11.setName("本学年我的服务岗位");
            model11.setCode("servicePosition");
            fieldList.add(model11);

            FieldModel model12 = new FieldModel();
            model12.setType("shortText");
            model12.setName("本学年我的进步目标（基础性目标和拓展性目标）");
            model12.setCode("progressGoals");
            fieldList.add(model12);

            FieldModel model13 = new FieldModel();
            model13.setType("shortText");
            model13.setName("我目前有优势的学科");
            model13.setCode("superiorDiscipline");
            fieldList.add(model13);

            FieldModel model14 = new FieldModel();
            model14.setType("shortText");
            model14.setName("我喜欢的职业/行业/专业");
            model14.setCode("occupation");
            fieldList.add(model14);
        }

        // Started only after fieldList is complete, so every returned key has the full set of
        // fields to match against.
        getMyInfo();
    }


    //提交
    private void submit() {
        JsonObject jsonObject = new JsonObject();
        // Each field becomes one property named by its code. A field with no answer is added by
        // Gson as JSON null, and if two fields shared a code the later answer would replace the
        // earlier one.
        for (FieldModel model : fieldList) {
            jsonObject.addProperty(model.getCode(), model.getUserAnswer());
        }
        // The form JSON goes through PopParamsUtils.addPOPParams and is serialised before being
        // sent as an application/json body.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService()
                .saveOrUpdatePostcard(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("提交成功");
                        // Result code 99 and the refreshGrowupList broadcast are both sent before
                        // finish, so the screen that started this one, or any receiver of the
                        // action, can reload.
                        setResult(99);
                        sendBroadcast(new Intent("refreshGrowupList"));
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void getMyInfo() {
        RetrofitRequest.getInstance().getGrowthRetrofitService().getRecordMaterialList(getUser_Bean().getUserId())
                .enqueue(new BaseCallback<BaseResponseNew<Map<String, String>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<Map<String, String>> mapBaseResponseNew) {
                        // Compares each returned key with every field code, so the work is keys
                        // times fields. Keys with no matching field are ignored, and fields with
                        // no matching key keep their current answer.
                        for (Map.Entry<String, String> entry : mapBaseResponseNew.getData().entrySet()) {
                            for (FieldModel model : fieldList) {
                                if (entry.getKey().equals(model.getCode())) {
                                    model.setUserAnswer(entry.getValue());
                                }
                            }
                        }
                        // The same list is handed to the adapter again so the rows redraw with the
                        // fetched answers.
                        adapter.setData(fieldList);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    private void viewInit() {
        actionBarTitle.setText("我的名片");
        // Created after dataBind, so the adapter first shows fieldList before any fetched answers
        // arrive.
        adapter = new GrowupActiveAddAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setData(fieldList);
    }

    /**
     * Both the back text and the back icon close the screen without submitting.
     */
    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the adapter after the base class has handled it.
        adapter.onActivityResult(requestCode, resultCode, data);
    }
}
