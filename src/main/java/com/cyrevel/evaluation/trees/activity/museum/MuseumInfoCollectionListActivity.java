/*
 * Shows one exhibition's collection items in a two-column grid, 20 per page, with pull-to-refresh
 * and load-more. onCreate reads the museum and an optional floor from the intent, and initView
 * wires up the adapter and listeners and asks for the first page. Every page request is
 * asynchronous: its success callback stores the page in collectionArr and posts 101 (has items) or
 * 102 (empty) to handler, and handler then replaces or appends the adapter data depending on
 * pageNum. pageNum is shared by the paging listeners, the request and the handler. A tapped item
 * opens a detail screen for a result, and an edited item that comes back replaces the entry that
 * was tapped.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumCollectionModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own refresh, load-more and item-click listener, so paging gestures and grid taps all
 * arrive at this one instance.
 */
public class MuseumInfoCollectionListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * The bound fields are not private because the generated binding class assigns them directly
     * and sets them back to null in unbind.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;


    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(com.cyrevel.evaluation.trees.R.id.rel_no_data)
    RelativeLayout relNoData;


    private UserBean userBean;

    private MuseumInfoCollectionAdapter collectionAdapter;

    /**
     * Position of the item last opened, so that an edited copy returned from the detail screen
     * replaces the same entry in the adapter's list.
     */
    private int index = 0;
    /**
     * Page number to request, counted from 1. Load-more raises it before querying and refresh
     * resets it to 1, and handler reads it to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Holds only the records of the latest response, passed from the network callback to handler.
     * The accumulated list lives in the adapter.
     */
    private List<MuseumCollectionModel> collectionArr;
    /**
     * Required: queryData reads its exhibition code without a null check, so the "MuseumModel"
     * extra must be present.
     */
    private MuseumModel museum;
    private MuseumFloorModel floor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_museum_info_collection_list);
        ButterKnife.bind(this);
        museum=getIntent().getParcelableExtra("MuseumModel");
        floor=getIntent().getParcelableExtra("MuseumFloorModel");
        // With a floor, the title is that floor's description; otherwise a fixed label is shown.
        if(floor!=null){
            action_bar_title.setText(floor.getFloorDesc());
        }else{
            action_bar_title.setText("藏品");
        }
        // Runs after ButterKnife.bind because initView uses the bound RecyclerView and refresh
        // layout.
        initView();

    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }


    private void initView() {
        userBean = ShareUtils.getUserBean();
        collectionAdapter = new MuseumInfoCollectionAdapter(this);
        rcvBase.setLayoutManager(new GridLayoutManager(this,2));
        rcvBase.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(this);

        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);

        // Loads page 1 with pageNum still at its initial value.
        queryData();

    }

    /**
     * Builds the JSON body (page number, page size 20, exhibition code and, when there is a floor,
     * the floor code), passes it through PopParamsUtils.addPOPParams, and posts it. The result is
     * handed on through handler rather than applied here.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("exhibitionCode",museum.getExhibitionCode());
        // the floor extra is optional
        if (floor != null) {
            jsonObject.addProperty("floorCode",floor.getFloorCode());
        }
        String jsonStr = PopParamsUtils.addPOPParams(jsonObject).toString();

        // enqueue returns at once, so the callbacks run later with whatever pageNum holds at that
        // moment.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionCollectionList(RequestBody.create(MediaType.parse("application/json"), jsonStr)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumCollectionModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumCollectionModel>> response) {
               collectionArr=response.getData().getRecords();
                // A null or empty page sends 102. On page 1 that leaves the adapter and the
                // no-data view as they were and only ends further loading.
                if(collectionArr == null || collectionArr.size() == 0){
                    handler.sendEmptyMessage(102);
                }else{
                    handler.sendEmptyMessage(101);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // Steps the page back so the next load-more asks for the same page again. For
                // example, load-more moves 2 to 3, the request fails, pageNum returns to 2, and
                // the next load-more retries 3. Page 1 never drops below 1.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                // The binding's unbind sets rcvSmart to null, so a callback that arrives late
                // checks it before stopping the refresh and load-more indicators.
                if (rcvSmart != null) {
                    rcvSmart.finishRefresh();
                    rcvSmart.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum = pageNum + 1;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes handler replace the adapter data instead of appending to it.
        pageNum = 1;
        queryData();

    }


    /**
     * Created while the activity is being constructed, so it handles messages on that thread's
     * looper. Each message first stops both indicators.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // Page 1 replaces the list and hides the no-data view; any later page is appended
                // to what is already shown.
                if (pageNum == 1) {
                    collectionAdapter.setNewData(collectionArr);
                    relNoData.setVisibility(View.GONE);
                } else {
                    collectionAdapter.addData(collectionArr);
                }

            } else if (msg.what == 102) {
                // An empty page switches the refresh layout into its no-more-data state, which
                // stops further load-more calls.
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int position) {
        // The tapped object is cast to MuseumCollectionModel and sent along with the museum;
        // request code 99 tags the call.
        Intent intent = new Intent(this, MuseunCollectionShwoInfoActivity.class);
        intent.putExtra("MuseumModel",museum);
        intent.putExtra("MuseumCollectionModel", (MuseumCollectionModel) o);
        startActivityForResult(intent, 99);
        // Setting index after the start call is fine, because the result is delivered only after
        // this method returns.
        index = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 carries an updated item, which replaces the entry at index of the
        // adapter's list, which holds every loaded page. The whole adapter is then redrawn.
        if (resultCode == 9) {
            MuseumCollectionModel collection=data.getParcelableExtra("MuseumCollectionModel");
            collectionAdapter.getData().set(index,collection);
            collectionAdapter.notifyDataSetChanged();
        }
    }
}
