/*
 * Shows one duty type's records as a paged list with pull-to-refresh and load-more. newInstance
 * stores a NotesTypeModel in the arguments. onViewCreated then reads it, builds the adapter, loads
 * page 1 and registers a receiver that reloads page 1 when a "refreshTakeNotesList" broadcast
 * arrives. queryDailyData asks for a page of 20 records, stores the result in notesList and posts
 * 101 or 102 to the handler. The handler stops the refresh indicators and, depending on pageNum,
 * either replaces or extends the adapter data. pageNum is shared state: refresh and the broadcast
 * reset it to 1, and load-more increments it.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeModel;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.TakeNotesBean;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.YLFRetrofitService;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TakeNotesListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    Unbinder unbinder;

    /**
     * Set in getExtra; queryDailyData reads notes.getDutyType() without a null check, so the
     * fragment needs the "NotesTypeModel" argument that newInstance supplies.
     */
    private NotesTypeModel notes;
    private UserBean userBean;

    private YLFRetrofitService retrofitService;
    @BindView(R.id.mRLNoData)
    RelativeLayout mRLNoData;
    @BindView(R.id.mTVNoData)
    TextView mTVNoData;
    /**
     * Holds only the latest page, replaced by each successful response and handed to the adapter
     * by the handler.
     */
    private List<TakeNotesBean> notesList;
    BroadcastReceiver broadcastReceiver;

    private TakeNotesListAdapter notesListAdapter;

    // 101: a page of records arrived, 102: no more records or the request failed
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // While showView is false, the message is consumed without touching any view.
            if (!showView) return true;
            if (rcvSmart != null) {
                // Both finish calls run for every message, so whichever indicator is active,
                // refresh or load-more, stops.
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // Page 1 replaces the adapter data and later pages append to it. The no-data view
                // is shown when page 1 is empty and hidden otherwise.
                if (pageNum == 1) {
                    if (notesList != null && notesList.size() != 0) {
                        mRLNoData.setVisibility(View.GONE);
                    } else {
                        mRLNoData.setVisibility(View.VISIBLE);
                    }
                    // The page's own list object goes to the adapter, so later addData calls
                    // append into this page-1 list.
                    notesListAdapter.setNewData(notesList);
                } else {

                    notesListAdapter.addData(notesList);
                }
            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    // Example: page 1 returns 20 records, and a load-more for page 2 returns none.
                    // That sends 102, which marks load-more as finished with no more data.
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }

            return false;
        }
    });

    /**
     * One-based page index. It is read by the query and the handler, and changed by refresh,
     * load-more and the receiver.
     */
    private int pageNum = 1;

    /**
     * Stores the model under "NotesTypeModel", the same key getExtra reads.
     */
    public static TakeNotesListFragment newInstance(NotesTypeModel notesTypeModel) {
        TakeNotesListFragment takeNotesListFragment = new TakeNotesListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("NotesTypeModel", notesTypeModel);
        takeNotesListFragment.setArguments(bundle);
        return takeNotesListFragment;
    }

    /**
     * Registered on the host activity; onDestroyView unregisters it. Each broadcast resets to page
     * 1, so the result replaces the rows.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("refreshTakeNotesList")) {
                    pageNum = 1;
                    quqryData();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshTakeNotesList");
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_base_rcv, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getExtra must run before initView, because initView's first query uses notes and
        // retrofitService.
        getExtra();
        initView();
        initBroadcast();
    }


    @Override
    protected void initData() {

    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        notesListAdapter = new TakeNotesListAdapter(mActivity);
        rcvBase.setAdapter(notesListAdapter);
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);


        // Runs after the adapter is attached, so the handler always has an adapter to fill.
        quqryData();
    }

    private void quqryData() {
        queryDailyData();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            notes = bundle.getParcelable("NotesTypeModel");
        }
        retrofitService = RetrofitRequest.getInstance().getYflNormalRetrofit();
    }

    /**
     * Posts the JSON {dutyType, pageNum, pageSize: 20} after PopParamsUtils.addPOPParams adds its
     * fields. Results reach the views only through handler messages.
     */
    private void queryDailyData() {
        JsonObject params = new JsonObject();
        params.addProperty("dutyType", notes.getDutyType());
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 20);
        String jsonValue = PopParamsUtils.addPOPParams(params).toString();
        retrofitService.getAdminDutyRecordPage(RequestBody.create(MediaType.parse("application/json"), jsonValue))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<TakeNotesBean>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<TakeNotesBean>> response) {
                        // Page 3 with 5 records sends 101 and appends them. An empty page 1 sends
                        // 101 and then 102: the adapter is cleared, the no-data view is shown and
                        // load-more is closed.
                        notesList = response.getData().getRecords();
                        if (notesList == null || notesList.size() == 0) {
                            // An empty page also sends 102. If it is page 1, the adapter is cleared
                            // first.
                            if (pageNum == 1) {
                                handler.sendEmptyMessage(101);
                            }
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failure is treated like the end of data: load-more is closed, and the
                        // rows already shown stay.
                        handler.sendEmptyMessage(102);
                    }
                });
    }

    /**
     * Both handlers are empty, so a request given this callback has its result ignored.
     */
    private BaseCallback getCallBack() {
        return new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>(false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>> response) {
            }

            @Override
            public void onFailed(int code, String message) {

            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus the reset to null keep the receiver from being unregistered twice,
        // since unregisterReceiver throws for a receiver that is not registered.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        // After this, rcvSmart and the other bound views are null; handleMessage checks rcvSmart
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the query, so the request asks for the next page and the handler
        // appends the result.
        pageNum++;
        quqryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the handler replace the adapter data rather than append to it.
        pageNum = 1;
        quqryData();
    }
}
