/*
 * Loads and shows one student's health evaluation for a school year. newInstance stores the
 * student and year as arguments, onCreate reads them back, and onCreateView binds the views.
 * onViewCreated then starts the load. A year of "0" first asks the server for the current semester
 * and replaces year with its schoolYear. dataBind then requests the health data and, on success,
 * fills the two total labels and builds the expandable list. The adapter is created only after the
 * data has arrived.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthBean;
import com.cyrevel.evaluation.trees.activity.health.Bean.HealthStudenBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthStudentContentFragment extends Fragment implements OnRecyclerViewListener.OnItemClickListener {

    private static final String TAG = "ReportMainFragment";

    @BindView(R.id.rcv_health)
    RecyclerView mRecyclerview;
    @BindView(R.id.allscoreLab)
    TextView allScoreLab;
    @BindView(R.id.allEvalLab)
    TextView allEvalLab;

    private List<RecyclerViewData> mDatas;
    private HealthStudentContentAdapter mAdapter;
    private UserBean student;
    private String year;
    Unbinder unbinder;

    /**
     * Arguments are used instead of constructor fields so the student and year survive the system
     * recreating the fragment.
     */
    public static HealthStudentContentFragment newInstance(UserBean user, String year) {
        HealthStudentContentFragment fragment = new HealthStudentContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("student", user);
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.student = getArguments().getParcelable("student");
            this.year = getArguments().getString("year");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has bound the views, which the request callbacks later
        // write to.
        if(year.equals("0")){
            getCurrentSemester();
        }else{
            dataBind();
        }
    }
    private void getCurrentSemester(){
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getCurrentSemester()
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        Map data= (Map) baseResponseNew.getData();
                        // The value is read as a Double from an untyped map, rounded and turned
                        // into text. For example, 3.0 becomes "3", which dataBind then sends as
                        // the year.
                        year=(int)Math.round((Double) data.get("schoolYear"))+"";
                        dataBind();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_student_content, container, false);
        // The returned Unbinder is kept in unbinder. The labels and the list are usable only after
        // this bind.
        unbinder = ButterKnife.bind(this, view);
        Log.i(TAG, "onCreateView: ");
        return view;
    }

    /**
     * Builds a new adapter over mDatas each time it runs, so it must follow the loop that fills
     * the list. The fragment registers itself for item clicks.
     */
    private void viewInit() {
        mAdapter = new HealthStudentContentAdapter(getContext(), mDatas);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void dataBind() {
        // A fresh list is created on each call, so a repeated load does not append to rows from an
        // earlier one.
        mDatas=new ArrayList<>();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getEvalUserHealth(student.getXjh(),year)
                .enqueue(new BaseCallback<BaseResponseNew<HealthStudenBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<HealthStudenBean> t) {
                        // The reply can arrive after the fragment has left its host. With no
                        // context there is nothing to draw into, so the result is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        for (HealthBean healthBean : t.getData().getEvalUserHealthDataVos()) {
                            // Each HealthBean becomes one group whose children are its details
                            // list.
                            mDatas.add(new RecyclerViewData(healthBean, healthBean.getEvalUserHealthDataDetailsList(), true));
                        }
                        allScoreLab.setText(t.getData().getTotalScore());
                        allEvalLab.setText( t.getData().getFinalEvaluate());
                        viewInit();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


    @Override
    public void onGroupItemClick(int groupType, int groupPosition, View view) {
        // A group tap triggers a full refresh so every row is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildItemClick(int groupType, int groupPosition, int childPosition, View view) {

    }
}
