/*
 * Shows the current user's list of private-chat partners and opens a chat with one when it is
 * tapped. onCreate sets the layout, binds the views, sets the title and calls initView. initView
 * attaches the adapter with this activity as its item listener, then requests the list from the
 * server. A successful response replaces the adapter's data, and tapping a row passes that
 * UserBean to ChatInfoActivity.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatStudentIndexActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    private ChatStudentIndexAdapter myAdapter;
    /**
     * Holds the last list from the server, the same object the adapter displays.
     */
    private ArrayList<UserBean> userArr;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_chat_student_index);
        // ButterKnife.bind searches the window's views, so it must follow setContentView.
        ButterKnife.bind(this);
        action_bar_title.setText("私聊");
        initView();
    }

    private void initView() {
        myAdapter = new ChatStudentIndexAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        // The query runs last, so the adapter and the listener are already in place when the
        // response arrives.
        queryData();
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        // The request body is the operator's user id plus whatever PopParamsUtils adds, posted as
        // JSON.
        jsonObject.addProperty("operatorId", getUser_Bean().getUserId());
        String postParams = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .getStuChatList(RequestBody.create(MediaType.parse("application/json"), postParams))
                .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> response) {
                        // Each successful response replaces the earlier list; on failure nothing
                        // is shown and the list stays as it was.
                        userArr = response.getData();
                        myAdapter.setNewData(userArr);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object bean, int type) {
        Intent intent = new Intent(this, ChatInfoActivity.class);
        // The bean is cast to UserBean, which is what ChatStudentIndexAdapter passes; putExtra
        // accepts it only because UserBean is Serializable or Parcelable.
        intent.putExtra("userBean", (UserBean) bean);
        startActivity(intent);
    }
}
