/*
 * Shows the class honor ranking of one grade for one honor in a titled list. newInstance stores
 * the grade and honor id as arguments. onViewCreated reads them back, titles the view with the
 * grade name, attaches a RankShowAdapter to the RecyclerView and sends one request. The network
 * callback only stores the returned records and signals the handler, and the handler is where the
 * adapter receives the list.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.RankShowAdapter;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.RankShowStudentBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;

import java.util.ArrayList;
import java.util.List;

public class RankShowClassFragment extends BaseFragment {

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    Unbinder unbinder;
    @BindView(R.id.rlNoData)
    RelativeLayout mRLNoData;
    @BindView(R.id.tvNoData)
    TextView mTVNoData;

    private RankShowAdapter rankShowAdapter;

    private GradeBean gradeBean;

    private String honorId;

    /**
     * A successful response replaces this whole list; the empty list here is only the starting
     * value.
     */
    private List<RankShowStudentBean> rankShowStudentBeanList = new ArrayList<>();

    /**
     * The Handler has no explicit Looper, so messages run on the looper of the thread that builds
     * the fragment. The network callback hands results to the views through this queue rather than
     * touching them itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // While showView is false, the message is consumed without touching any view, so a
            // late response is dropped.
            if (!showView)
                return true;
            if (msg.what == 101) {
                if (rankShowStudentBeanList == null || rankShowStudentBeanList.size() == 0) {

                } else {
                    // The no-data layout is hidden only when at least one record arrived; an empty
                    // result leaves its visibility as it was.
                    mRLNoData.setVisibility(View.GONE);
                }
                rankShowAdapter.setNewData(rankShowStudentBeanList);
            }
            return false;
        }
    });

    /**
     * The grade and honor id go into the argument Bundle under the keys that getExtra reads back,
     * so they are restored if the fragment is re-created.
     */
    public static RankShowClassFragment newInstance(GradeBean gradeBean, String honorId) {
        Bundle bundle = new Bundle();
        RankShowClassFragment fragment = new RankShowClassFragment();
        bundle.putParcelable("GradeBean", gradeBean);
        bundle.putString("HonorId", honorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_show_rcv, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getExtra must run before initView, because initView dereferences gradeBean for the title
        // and for the request.
        getExtra();
        initView();
    }

    private void initView() {
        textTitle.setText(gradeBean.getGradeName());
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        rankShowAdapter = new RankShowAdapter(mActivity);
        rcvBase.setAdapter(rankShowAdapter);
        queryData();
    }

    private void queryData() {
        // The grade number becomes text by concatenation, so grade 3 is sent as "3". With the
        // fixed values 1 and 100 a single call is made, and nothing requests more records
        // afterwards.
        RetrofitRequest.getInstance().getNormalRetrofit().getClassHonorList(gradeBean.getGrade() + "", null, honorId, 1, 100).enqueue(new BaseCallback<BaseListPageResponseNew<RankShowStudentBean>>(this.toString()) {
            @Override
            public void onSuccess(BaseListPageResponseNew<RankShowStudentBean> data) {
                rankShowStudentBeanList = data.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gradeBean = bundle.getParcelable("GradeBean");
            // If the key is absent, the current field value is kept as the default, which is null
            // on first creation.
            honorId = bundle.getString("HonorId", honorId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
