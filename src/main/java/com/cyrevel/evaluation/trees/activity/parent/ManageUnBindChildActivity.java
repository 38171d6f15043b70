/*
 * Lets the parent choose one bound child and unbind it from their account. onCreate wires the list
 * and the delete button, then loads the bound children with every mark cleared. Tapping a row
 * marks only that row and remembers it in selectUser. The delete button sends that child to the
 * unbindingAccount request and, on success, reloads the list and sets isUnBind. Going back returns
 * RESULT_OK only if at least one unbind succeeded.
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
import com.lornevik.utils.ToastUtils;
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

public class ManageUnBindChildActivity extends BaseActivity {

    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    ManageChildAdapter adapter;
    @BindView(R.id.delBtn)
    TextView delBtn;
    private List<UserBean> studentList;
    /**
     * Null until a row is tapped; the delete button refuses to send while it is null.
     */
    UserBean selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_unbind_child);
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        barTitle.setText("解绑孩子信息");
        adapter = new ManageChildAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
                // Clears every mark before setting one, so at most one row is highlighted.
                // studentList is the same list the adapter holds, so setNewData redraws the
                // change.
                for (UserBean userBean : studentList) {
                    userBean.setIsMarked(0);
                }
                studentList.get(pos).setIsMarked(1);
                // The tapped object is the element at pos, so selectUser and the marked row refer
                // to the same child.
                selectUser = (UserBean) object;
                ManageUnBindChildActivity.this.adapter.setNewData(studentList);
            }
        });
        ViewUtils.setViewRadius(delBtn, 60);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectUser == null) {
                    ToastUtils.show("请选择孩子解绑");
                    return;
                }
                JsonObject paramsObject = new JsonObject();
                paramsObject.addProperty("parentId", getUser_Bean().getUserId());
                paramsObject.addProperty("studentId", selectUser.getUserId());
                // Same body shape as the account change in ManageChildActivity: parentId and
                // studentId, passed through PopParamsUtils.addPOPParams.
                String str = PopParamsUtils.addPOPParams(paramsObject).toString();
                RetrofitRequest.getInstance().getYflNormalRetrofit()
                        .unbindingAccount(RequestBody.create(MediaType.parse("application/json"), str))
                        .enqueue(new BaseCallback<BaseResponseNew>() {
                            @Override
                            public void onSuccess(BaseResponseNew baseResponseNew) {
                                ToastUtils.show("解绑成功");
                                // Remembered so the back button can report RESULT_OK to the
                                // caller.
                                isUnBind = true;
                                queryData();
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                            }
                        });

            }
        });
    }

    /**
     * Set true only after a successful unbind and never reset while this screen lives.
     */
    boolean isUnBind = false;

    private void queryData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getBandingAccountList(getUser_Bean().getUserId())
                .enqueue(new BaseCallback<BaseListResponse<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponse<UserBean> userBeanBaseListResponse) {
                        studentList = userBeanBaseListResponse.getData();
                        // Clears any marks in the server data so the screen opens with no row
                        // selected.
                        for (UserBean userBean : studentList) {
                            userBean.setIsMarked(0);
                        }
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
        // Reloads after any returned activity, whatever its codes.
        queryData();
    }

    @OnClick(R.id.fl_base_back)
    public void onViewClicked() {
        // Without a successful unbind the result stays unset, which the caller receives as
        // RESULT_CANCELED.
        if (isUnBind) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
