/*
 * Shows a paged, pull-to-refresh ranking list for one tag and opens a detail screen for a tapped
 * entry. newInstance stores the tag in the arguments; onCreateView inflates and binds the views,
 * and onViewCreated reads the tag and wires the refresh layout and RankAdapter. Every load goes
 * through queryData, which asks for page currentPage + 1 with 10 rows per page. Resume, a
 * hidden-state change and pull-to-refresh reset currentPage to 0, so page 1 replaces the list,
 * while load-more keeps it so the next page is appended. The shared callback sets currentPage from
 * the server's reply and tells the refresh layout whether more pages remain.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.report.RankingActivity;
import com.cyrevel.evaluation.trees.adapter.RankAdapter;
import com.cyrevel.evaluation.trees.bean.RankBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;

import java.util.ArrayList;

import retrofit2.Callback;

public class RankFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "StudyRemarkFragment";
    /**
     * Category sent with every rank request and passed to the detail screen; read from the
     * extra_tag argument.
     */
    private String tag;

    public static RankFragment newInstance(String tag) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("extra_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_rcv, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        initView();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        // The arguments exist when the fragment is built through newInstance; tag is read before
        // initView and before any request.
        tag = bundle.getString("extra_tag");
    }

    private void initView() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        rankAdapter = new RankAdapter(mActivity);
        rankAdapter.setOnItemClickListener(this);
        rcvBase.setAdapter(rankAdapter);
    }

    /**
     * Runs on both hide and show, so each switch reloads from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        currentPage = 0;
        queryData();
    }

    @Override
    protected void initData() {

    }

    /**
     * Returning to the screen reloads from page 1, replacing any appended pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage = 0;
        queryData();
    }

    public void queryData() {
        // Only students send their grade, turned into a string; for other users grade stays null.
        String grade = null;
        if (getUser_Bean().isStudent()) {
            grade = getUser_Bean().getStudentInfo().getGrade() + "";
        }
        RetrofitRequest.getInstance()
                .getNormalRetrofit()
                .getHonorRankList(grade, tag, currentPage + 1, 10)
                .enqueue(getCallback());
    }

    private Callback<BaseListPageResponseNew<RankBean>> getCallback() {
        return new BaseCallback<BaseListPageResponseNew<RankBean>>() {
            @Override
            public void onSuccess(BaseListPageResponseNew<RankBean> response) {
                // A reply arriving after onDestroyView finds the views nulled by unbind and is
                // dropped.
                if (smartRefreshLayout == null) {
                    return;
                }
                BaseListBeanNew<RankBean> data = response.getData();
                ArrayList<RankBean> rankArr = data.getRecords();
                // currentPage follows the page the server says it returned, so the next load-more
                // asks for that number plus one: after page 2 arrives, load-more requests page 3.
                currentPage = data.getCurrent();
                if (data.getCurrent() == 1) {
                    // 这是个刷新的操作
                    rankAdapter.setNewData(rankArr);
                } else {
                    // 这是一个加载更多的操作
                    rankAdapter.addData(rankArr);
                }
                rankAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();

                // With 3 pages in total, receiving page 3 puts the footer into its no-more-data
                // state; earlier pages just end the load-more indicator.
                if (data.getCurrent() >= data.getPages()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int status, String message) {
                if (smartRefreshLayout == null) {
                    return;
                }
                // Both indicators are ended as failed because the callback cannot tell which one
                // was running; currentPage is unchanged, so a retry asks for the same page.
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadMore(false);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the callback's null checks rely on this.
        unbinder.unbind();
    }

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private RankAdapter rankAdapter;
    private int currentPage;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's item at the tapped position is sent to RankingActivity together with the
        // tag.
        RankBean rankBean = (RankBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, RankingActivity.class);
        intent.putExtra("RankBean", rankBean);
        intent.putExtra("Tag", tag);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset to 0 so queryData asks for page 1.
        currentPage = 0;
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage still holds the last page received, so this requests the next one.
        queryData();
    }
}
