/*
 * Lists the signed-in user's articles with pull-to-refresh and paging. initView wires the adapter
 * and refresh layout, then autoRefresh fires onRefresh, which resets pageNum to 1 and calls
 * queryData, while onLoadMore raises pageNum first. The request callback stores the page in artArr
 * and posts 101 to handler for a non-empty page, or 102 for an empty page or a failure. The
 * handler stops the refresh animations and either replaces or appends rows depending on pageNum.
 * Returning from any started activity reloads from page one.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumMyArcActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


    @BindView(R.id.action_bar_title)
    TextView barTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    private MuseumMyArcAdapter adapter;
    private int pageNum = 1;
    private List<MuseumArticleModel> artArr;
    /**
     * Messages are handled on the looper of the thread that constructs the activity, so list and
     * refresh-layout changes happen here rather than inside the request callback. The handler
     * reads artArr and pageNum as they stand when the message is handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Both finish calls run for either message, so whichever of refresh or load-more is
            // active stops its animation. The null check covers rcvSmart having been cleared.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (message.what == 101) {
                // Page 1 replaces the rows and later pages are appended. For example, after two
                // load-mores pageNum is 3 and up to 20 new rows go after the existing ones.
                if (pageNum == 1) {
                    adapter.setNewData(artArr);
                } else {
                    adapter.addData(artArr);
                }
            } else if (message.what == 102) {
                if(rcvSmart!=null){
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing on a
            // plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_museum_my_act);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    private void initView() {
        adapter = new MuseumMyArcAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
        // This triggers onRefresh, so the first page loads without a direct queryData call here.
        rcvSmart.autoRefresh();
    }

    /**
     * Requests page pageNum with 20 items for the current user. The JSON goes through
     * PopParamsUtils.addPOPParams before being sent as the request body.
     */
    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("userId", getUser_Bean().getUserId());
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", 20);
        String paramsString = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getUserActiveArticleList(RequestBody.create(MediaType.parse("application/json"), paramsString))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumArticleModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumArticleModel>> baseListBeanNewBaseResponseNew) {
                        ArrayList<MuseumArticleModel> dataArr = baseListBeanNewBaseResponseNew.getData().getRecords();
                        artArr = dataArr;
                        if (artArr == null||artArr.size() == 0) {
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                                // A failure is reported the same way as an empty page, so the list
                                // shows no-more-data.
                                handler.sendEmptyMessage(102);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request, so pageNum names the page being fetched when
        // its result reaches the handler.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, reloads the list from page
        // one.
        rcvSmart.autoRefresh();
    }
}
