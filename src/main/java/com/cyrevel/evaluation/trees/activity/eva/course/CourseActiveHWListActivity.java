/*
 * Shows the homework entries filed under one lesson activity, whose name arrives as the
 * "activeName" intent extra. onCreate binds the views and reads that extra. It then calls
 * initView, which attaches a CourseActiveHWListAdapter to the RecyclerView, and then queryData,
 * which posts the name and hands the response list to the adapter. The back icon finishes the
 * activity.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseActiveHWListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;

    private ArrayList<CourseHomeWorkBean> homeWorkArr = new ArrayList<>();
    private CourseActiveHWListAdapter myAdapter;
    private String activeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_active_list);
        ButterKnife.bind(this);
        action_bar_title.setText("参展作品");
        // Must be read before queryData runs, because queryData sends this value as the
        // lessonActiveName field.
        activeName = getIntent().getStringExtra("activeName");
        ((ImageView) findViewById(com.cyrevel.evaluation.trees.R.id.iv_back)).setImageResource(ViewUtils.backImage());
        // Order matters: initView creates myAdapter, and the query's success callback calls it
        // directly.
        initView();
        queryData();

    }

    private void initView() {
        myAdapter = new CourseActiveHWListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        // The adapter's list is still null at this point, so getItemCount reports 0 and the screen
        // starts empty until the query returns.
        myAdapter.notifyDataSetChanged();
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lessonActiveName", activeName);


        // The object goes through PopParamsUtils.addPOPParams, and its string form becomes the
        // application/json request body.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().
                getStudentDisciplineExcellentList(RequestBody.create(MediaType.parse("application/json"), params)).
                enqueue(new BaseCallback<BaseListResponse<CourseHomeWorkBean>>(false) {

                    @Override
                    public void onSuccess(BaseListResponse<CourseHomeWorkBean> response) {
                        // The field and the adapter end up holding the same response list object,
                        // because setNewData stores it without copying.
                        homeWorkArr = response.getData();
                        myAdapter.setNewData(homeWorkArr);
                    }

                    // On failure the list keeps whatever it last showed, which is nothing if this
                    // was the first load.
                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

    }

    /**
     * Taps on homework rows are received here but trigger nothing.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {


    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked() {
        finish();

    }
}
