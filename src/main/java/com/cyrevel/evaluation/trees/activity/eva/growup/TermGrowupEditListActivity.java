/*
 * Lists the growth-record catalogs of one app and opens the right editor for each. onCreate binds
 * the views and reads app and student from the intent. It then loads the current semester label
 * and the catalog list, styles the title bar, requests the record material list and registers a
 * receiver for refreshGrowupList. The catalog list reloads on that broadcast and when a started
 * activity returns result code 99, keeping the isOpen value of catalogs already shown. Item clicks
 * arrive through onRecyclerItemClick, which chooses the target activity from the catalog's
 * classify string.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TermGrowupEditListActivity extends BaseActivity implements OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_title)
    RelativeLayout lin_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View view_line;
    @BindView(com.cyrevel.evaluation.trees.R.id.yearLab)
    TextView yearLab;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.myInfoStatusLab)
    ImageView myInfoStatusLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView rcvEvaList;
    private TermGrowupEditListAdapter adapter;

    private AppProjectBean app;
    private UserBean student;

    private Map<String, Number> statusMap;
    /**
     * The last catalog list shown. dataBind() reads it to carry over isOpen, then replaces it with
     * the new reply.
     */
    private ArrayList<CatalogBean> catalogArr = new ArrayList<>();
    /**
     * Kept so onDestroy() can unregister it; it is reset to null afterwards so a second pass skips
     * unregistering.
     */
    private BroadcastReceiver broadcastReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_term_group_edit_list);
        ButterKnife.bind(this);
        // initView() must run first: it reads app, which dataBind() needs, and creates the adapter
        // that the request callbacks fill.
        initView();
        actionBarTitle.setText("填写成长手册");
        actionBarTitle.setTextColor(Color.parseColor("#ffffff"));
        ivBack.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_back_white);
        view_line.setVisibility(View.GONE);
        lin_title.setBackgroundColor(Color.parseColor("#00000000"));
        setMyBtn();
        initBroadcast();
    }

    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A refresh reloads both the catalog list and the material status badge;
                // TermEvalStudyFragment sends this action after a successful save.
                if (intent.getAction().equals("refreshGrowupList")) {
                    dataBind();
                    getMyInfo();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshGrowupList");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws, so the null check together with
        // the reset guards against a second call.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    private void setMyBtn() {
        tvMenu.setText("我的名片");
        tvMenu.setTextColor(Color.parseColor("#ffffff"));
        tvMenu.setVisibility(View.VISIBLE);


        // The badge starts visible, and getMyInfo() hides it once the material request succeeds,
        // whatever the returned map holds.
        myInfoStatusLab.setVisibility(View.VISIBLE);
        getMyInfo();

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TermGrowupEditListActivity.this, GrowupPostcardActivity.class);
                // onActivityResult does not check request code 9; only result code 99 is acted on
                // there.
                startActivityForResult(intent, 9);
            }
        });
    }

    private void getMyInfo() {
        RetrofitRequest.getInstance().getGrowthRetrofitService().getRecordMaterialList(getUser_Bean().getUserId()).enqueue(new BaseCallback<BaseResponseNew<Map<String, String>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<Map<String, String>> mapBaseResponseNew) {

                myInfoStatusLab.setVisibility(View.GONE);

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(View view) {
        finish();
    }

    private void initView() {
        // app is read without a null check and dataBind() dereferences it, so the intent must
        // carry an app extra.
        app = getIntent().getParcelableExtra("app");

        student = getIntent().getParcelableExtra("student");
        // Without a student extra, the logged-in user stands in, which decides the grade sent by
        // dataBind().
        if (student == null) {
            student = getUser_Bean();
        }
        rcvEvaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TermGrowupEditListAdapter(this);
        rcvEvaList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The semester and catalog requests run independently, and either may finish first.
        getCurrentSemester();

        dataBind();

    }


    private void getCurrentSemester() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getCurrentSemester().enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                // The semester data is an untyped map. Gson turns JSON numbers into Double there,
                // so schoolYear is cast to double, rounded and printed as an int; for example 7.0
                // prints as 7, followed by the fixed suffix.
                Map<String, Object> responseData = (Map<String, Object>) baseResponseNew.getData();
                String schoolYear = "" + (int) Math.round((double) responseData.get("schoolYear")) + "学年";
                String schoolTermName = (String) responseData.get("schoolTermName");
                yearLab.setText(schoolYear + schoolTermName);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    private void dataBind() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userType", getUser_Bean().getUserType());

        // grade is taken from studentInfo when present, otherwise from the student bean itself.
        if (student != null) {
            if (student.getStudentInfo() != null) {
                jsonObject.addProperty("grade", student.getStudentInfo().getGrade());
            } else {
                jsonObject.addProperty("grade", student.getGrade());
            }
        }
        jsonObject.addProperty("appCode", app.getAppCode());

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getEvalCatalogInfoList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<CatalogBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<CatalogBean> catalogBeanBaseListResponseNew) {
                ArrayList<CatalogBean> list = catalogBeanBaseListResponseNew.getData();

                // Copies isOpen from the previous list to the catalog with the same catalogCode,
                // so each catalog's value carries over a refresh. Catalogs new to the reply keep
                // the server's value. The scan compares every new entry with every old one, e.g.
                // 10 new × 10 old = 100 comparisons.
                for (CatalogBean catalogBean : list) {
                    for (CatalogBean oldCatalog : catalogArr) {
                        if (catalogBean.getCatalogCode().equals(oldCatalog.getCatalogCode())) {
                            catalogBean.setIsOpen(oldCatalog.getIsOpen());
                        }
                    }
                }

                catalogArr = list;
                adapter.setNewData(catalogArr);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 triggers a reload, and requestCode is ignored, so any activity
        // started from here that returns 99 refreshes the list.
        if (resultCode == 99) {
            dataBind();
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int i) {
        CatalogBean catalogBean = (CatalogBean) data;

        if (catalogBean.getClassify().equals("InquiryOrInnovative")) {

            Intent intent = new Intent(this, GrowupActActivity.class);
            intent.putExtra("catalogBean", catalogBean);
            intent.putExtra("student", getUser_Bean());
            startActivity(intent);

        } else if (catalogBean.getClassify().equals("moralAndCode")) {
            Intent intent = new Intent(this, GrowupMoralActivity.class);
            intent.putExtra("catalogBean", catalogBean);
            intent.putExtra("student", getUser_Bean());
            startActivity(intent);
        } else if (catalogBean.getClassify().equals("codeOfConduct") ||
                catalogBean.getClassify().equals("disciplineEvalToS") ||
                catalogBean.getClassify().equals("disciplineEval") ||
                catalogBean.getClassify().equals("teacherWords") ||
                catalogBean.getClassify().equals("selfReview") ||
                catalogBean.getClassify().equals("momDadWords") ||
                catalogBean.getClassify().equals("companionWords")
        ) {
            Intent intent = new Intent(this, TermEvalStudyActivity.class);
            intent.putExtra("catalogBean", catalogBean);
            intent.putExtra("student", getUser_Bean());
            startActivity(intent);
        } else if (catalogBean.getClassify().equals("disciplineEvalTable")) {
            Intent intent = new Intent(this, GrouwpXKPJTableActivity.class);
            intent.putExtra("catalogBean", catalogBean);
            intent.putExtra("student", getUser_Bean());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GrowupActiveListActivity.class);
            intent.putExtra("catalogBean", catalogBean);
            intent.putExtra("student", getUser_Bean());
            startActivity(intent);
        }
    }

}
