/*
 * Pages through the current user's messages and shows them in a pull-to-refresh list. queryData
 * sends the user id, the page number and a page size of 20 as a JSON body. The response callback
 * stores the records and posts message 101 when records are present, or 102 on failure or an empty
 * page, to a Handler. The Handler ends the refresh or load-more spinner and then either fills the
 * adapter or marks that there is no more data. Refresh resets pageNum to 1 and load-more
 * increments it, and the Handler uses pageNum to choose between replacing and appending rows.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMessageModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumMessageIndexFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_noData)
    RelativeLayout relNoData;

    private UserBean userBean;
    private MuseumMessageIndexAdapter messageAdapter;
    /**
     * Latest page returned by the server; it is replaced on every successful response and read by
     * the Handler.
     */
    private List<MuseumMessageModel> messageArr;
    /**
     * One-based page index shared by queryData and the Handler; it must still hold the requested
     * page when the response is handled.
     */
    private int pageNum = 1;
    private UserMenu userMenu;

    /**
     * The arguments bundle carries the menu so it survives fragment recreation, and onCreate reads
     * it back under the same key.
     */
    public static MuseumMessageIndexFragment newInstance(UserMenu userMenu) {
        MuseumMessageIndexFragment fragment = new MuseumMessageIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_menu", userMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userMenu = getArguments().getParcelable("user_menu");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.cyrevel.evaluation.trees.R.layout.fragment_museum_message, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView and queryData, which use them and the adapter.
        ButterKnife.bind(this, view);
        initView();

        queryData();
    }

    private void initView() {
        action_bar_title.setText("消息");
        iv_back.setVisibility(View.GONE);
        userBean = ShareUtils.getUserBean();
        messageAdapter = new MuseumMessageIndexAdapter(getContext());
        rcvBase.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBase.setAdapter(messageAdapter);
        // The fragment itself handles row taps, pull-to-refresh and load-more.
        messageAdapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
    }

    /**
     * Requests the page held in pageNum; the result reaches the list only through the Handler.
     */
    private void queryData() {
        JsonObject params = new JsonObject();
        params.addProperty("recipient", getUser_Bean().getUserId());
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 20);
        // PopParamsUtils adds its own fields to the JSON before it is serialised as the request
        // body.
        String param = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getUserMessageInfoList(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumMessageModel>>>() {
                    @Override
                    public void onFailed(int code, String message) {
                        handler.sendEmptyMessage(102);
                    }

                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumMessageModel>> response) {
                        ArrayList<MuseumMessageModel> pagingData = response.getData().getRecords();
                        messageArr = pagingData;
                        // An empty or null record list is handled like a failed request and posts
                        // 102.
                        if (messageArr == null || messageArr.size() == 0) {
                            handler.sendEmptyMessage(102);
                            return;
                        }
                        handler.sendEmptyMessage(101);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 1 this requests page 2, and its response is appended because
        // pageNum is no longer 1.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the current rows instead of appending to
        // them.
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // Opens the content screen with a MuseumActModel whose only set field is the active code,
        // taken from the message's object code.
        Intent contentIntent = new Intent(getActivity(), MuseumActContentActivity.class);
        MuseumMessageModel messageModel = (MuseumMessageModel) object;
        MuseumActModel actModel = new MuseumActModel();
        actModel.setActiveCode(messageModel.getObjectCode());
        contentIntent.putExtra("MuseumActModel", actModel);
        startActivity(contentIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh shows the spinner and fires onRefresh, so page 1 is reloaded after any
        // activity returns.
        rcvSmart.autoRefresh();
    }

    /**
     * Handles response outcomes on the thread that created the fragment. rcvSmart is checked for
     * null before each use.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // Worked case: page 1 with 20 records replaces the rows and hides the no-data
                // view; page 2 with 5 records appends them, giving 25 rows.
                if (pageNum == 1) {
                    messageAdapter.setNewData(messageArr);
                    relNoData.setVisibility(View.GONE);
                } else {
                    messageAdapter.addData(messageArr);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which adds nothing
            // here.
            return false;
        }
    });
}
