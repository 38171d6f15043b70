/*
 * Shows the children bound to the logged-in parent and sends a tapped child to the changeAccount
 * request. onCreate binds the views and wires the list, the add button and the unbind menu, then
 * loads the list from the server. Each accepted change and each return from a started screen
 * reloads it. The list lives in studentList and in a ManageChildAdapter, which draws rows with
 * isMarked equal to 1 as highlighted.
 */
package com.cyrevel.evaluation.trees.activity.parent;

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
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ManageChildActivity extends BaseActivity {


    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(R.id.addBtn)
    TextView addBtn;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    /**
     * Created in initView, and queryData's callback uses it, so initView must run before
     * queryData, as onCreate does.
     */
    ManageChildAdapter adapter;
    private List<UserBean> studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_child);
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        tv_menu.setVisibility(View.VISIBLE);
        // The menu opens ManageUnBindChildActivity with request code 9; the code is not checked on
        // return, because onActivityResult reloads for every result.
        tv_menu.setText("解绑");
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManageChildActivity.this, ManageUnBindChildActivity.class);
                startActivityForResult(intent, 9);
            }
        });
        barTitle.setText("孩子信息管理");
        adapter = new ManageChildAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
                // The body holds parentId from the logged-in user and studentId from the tapped
                // row, passed through PopParamsUtils.addPOPParams before being sent as a JSON
                // string.
                JsonObject paramsObject = new JsonObject();
                paramsObject.addProperty("parentId", getUser_Bean().getUserId());
                paramsObject.addProperty("studentId", ((UserBean) object).getUserId());
                String str = PopParamsUtils.addPOPParams(paramsObject).toString();
                RetrofitRequest.getInstance().getYflNormalRetrofit()
                        .changeAccount(RequestBody.create(MediaType.parse("application/json"), str))
                        .enqueue(new BaseCallback<BaseResponseNew>() {
                            @Override
                            public void onSuccess(BaseResponseNew baseResponseNew) {
                                // Reloads the list from the server after the change is accepted.
                                queryData();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                            }
                        });
            }
        });
        ViewUtils.setViewBorder(addBtn, ViewUtils.getThemeColorString(), 3, 60);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9 again; the returned result code and data are ignored.
                Intent intent = new Intent(ManageChildActivity.this, ParAddChildActivity.class);
                startActivityForResult(intent, 9);
            }
        });
    }

    private void queryData() {
        // Loads the children bound to the current user id. The response's data list replaces
        // studentList and the adapter contents as a whole, and a null list shows zero rows because
        // getItemCount treats null as empty.
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getBandingAccountList(getUser_Bean().getUserId())
                .enqueue(new BaseCallback<BaseListResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<UserBean> userBeanBaseListResponse) {
                        studentList = userBeanBaseListResponse.getData();
                        adapter.setNewData(studentList);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request code and result, including a cancelled return, so changes made
        // on the add or unbind screens show here.
        queryData();
    }


    @OnClick(R.id.fl_base_back)
    public void onViewClicked() {
        finish();
    }

}
