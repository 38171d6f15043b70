/*
 * Shows a searchable, paged list of exhibitions and opens a detail screen for the tapped one.
 * Submitting a search, clearing the query, pull-to-refresh and load-more each adjust pageNum and
 * searchStr and then call queryData, which posts the page, a fixed page size and an optional
 * keyword. The network callback stores the returned records in museumArr and signals the handler
 * with 101 for data, or with 102 for an empty result or a failure. The handler stops the refresh
 * indicators and either replaces the list (page 1) or appends to it. So pageNum shapes the next
 * request and also decides, when the reply arrives, whether rows are replaced or appended.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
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

public class MuseumSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, SearchView.OnQueryTextListener {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    private MuseumIndexAdapter museumAdapter;

    /**
     * Records of the latest reply; the network callback writes it and the handler reads it, so it
     * only ever holds the newest page.
     */
    private List<MuseumModel> museumArr;
    /**
     * Page counter starting at 1; page 1 replaces the adapter data, and higher pages append to it.
     */
    private int pageNum = 1;
    /**
     * Current keyword; null or empty means no keyword is sent.
     */
    private String searchStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museum_search);
        ButterKnife.bind(this);
        // onCreate sends no request itself; loading starts from the listeners set up in initView
        // or from onActivityResult.
        initView();
        pageNum = 1;

    }

    private void initView() {

        SearchView searchView = (SearchView) findViewById(R.id.search);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("请输入展馆名称");

        museumAdapter = new MuseumIndexAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(museumAdapter);

        museumAdapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchStr = query;
        pageNum = 1;
        queryData();
        // Returning false leaves the SearchView free to carry out its default submit action after
        // the page-1 reload starts.
        return false;

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only an emptied field triggers a request, which reloads page 1 without a keyword; typing
        // text alone does not search.
        if (TextUtils.isEmpty(newText)) {
            searchStr = null;
            pageNum = 1;
            queryData();
        }
        return true;
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        // The keyword is included only when non-empty, so a blank search lists everything.
        if (searchStr != null && !searchStr.isEmpty()) {
            jsonObject.addProperty("keyword", searchStr);
        }
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionNewList(body)
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> response) {
                        museumArr = response.getData().getRecords();
                        if (museumArr == null || museumArr.size() == 0) {
                            // A missing or empty record list is replaced by an empty list and
                            // reported as 102, the same code used for a failure.
                            museumArr = new ArrayList<>();
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        handler.sendEmptyMessage(102);
                    }

                });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more advances the page before requesting; after pages 1 and 2 are shown, the next
        // pull asks for page 3 and appends its rows.
        pageNum++;
        queryData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int pos) {
        Intent intent = new Intent(this, MuseumInfoActivity.class);
        intent.putExtra("MuseumModel", (MuseumModel) item);
        startActivity(intent);
    }

    /**
     * Network replies are turned into messages so that the list and refresh views are updated here
     * rather than inside the callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (rcvSmart != null) {
                // Both indicators are stopped for every message, whichever gesture started the
                // request.
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }

            if (message.what == 101) {
                if (pageNum == 1) {
                    // A first page replaces the rows and hides the empty-state layout.
                    museumAdapter.setNewData(museumArr);
                    relNoData.setVisibility(View.GONE);

                } else {
                    museumAdapter.addData(museumArr);
                }
            } else if (message.what == 102) {
                // A 102 on page 1 clears the list; on any page the refresh layout is told there is
                // no more data to load.
                if (pageNum == 1) {
                    museumAdapter.setNewData(new ArrayList<MuseumModel>());
                }
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 999 from a launched screen triggers an automatic refresh, which goes
        // through onRefresh and reloads page 1.
        if (resultCode == 999) {
            rcvSmart.autoRefresh();
        }
    }
}
