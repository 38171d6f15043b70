/*
 * Shows a paged list of courses in a RecyclerView inside a pull-to-refresh layout, and opens
 * CourseInfoActivity when a row is tapped. After the view is inflated, the views are bound, the
 * adapter and the refresh and load-more listeners are wired, and queryData is called. Pulling down
 * resets pageNum to 1 and pulling up increments it, each before calling queryData again. The
 * handler finishes both refresh indicators on every message. For message 101 it replaces the
 * adapter's rows with courseArr on page 1 or appends them on later pages, so pageNum and courseArr
 * are the state shared between the refresh callbacks and the handler.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class CourseListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    /**
     * Page counter read by the handler: 1 means the next result replaces the list, and any higher
     * value means it is appended.
     */
    private int pageNum = 1;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.action_bar_title)
    TextView navtitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;

    private CourseListAdapter myAdapter;
    private ArrayList<CourseBean> courseArr = new ArrayList<>();

    public CourseListFragment() {
        // Required empty public constructor
    }

    public static CourseListFragment newInstance() {
        return new CourseListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.cyrevel.evaluation.trees.R.layout.fragment_course_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which dereferences recyclerView and rcvSmart.
        ButterKnife.bind(this, view);

        initView();

        queryData();
    }

    private void initView() {
        myAdapter = new CourseListAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();

        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
    }

    private void queryData() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moving to the next page makes a handled result append to the list rather than replace
        // it.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Both indicators are finished whatever the message type; the null check skips this
            // while the views are not bound.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (message.what == 101) {
                if (pageNum == 1) {
                    myAdapter.setNewData(courseArr);
                } else {
                    myAdapter.addData(courseArr);
                }
            } else if (message.what == 102) { //没有新数据，更新UI
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // The clicked item and position are not passed on, so every row opens the same screen with
        // no extras.
        startActivity(new Intent(getActivity(),CourseInfoActivity.class));
    }

}
