/*
 * Shows the student's weekly remarks on a home screen. It binds the list view, attaches a
 * StudentEvalIndexAdapter holding an empty summary, then requests the week's data by student id
 * and hands the response to the adapter. The all button opens the full content activity. Row
 * clicks come back through onRecyclerItemClick.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.StudentEvalIndexBen;
import com.cyrevel.evaluation.trees.bean.RemarkResultDailyBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StudentEvalIndexFragment extends BaseFragment implements OnItemClickListener {
  @BindView(R.id.student_index_eva_list)
  RecyclerView recyclerView;

  @BindView(R.id.action_all_btn)
  TextView allbtn;

  private List<RemarkResultDailyBean> dailyArr;
  private int evalScore;
  private int goodRate;
  private StudentEvalIndexAdapter myAdapter;

  public static StudentEvalIndexFragment newInstance() {
    StudentEvalIndexFragment fragment = new StudentEvalIndexFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_student_eval_index, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before initView, which uses the bound list view. initView must come before
    // dataBind, whose callback writes into the adapter.
    ButterKnife.bind(this, view);
    initView();
    dataBind();
  }

  @OnClick(R.id.action_all_btn)
  public void onViewClicked() {
    startActivity(new Intent(getActivity(), StudentEvalContentActivity.class));
  }

  private void initView() {
    myAdapter = new StudentEvalIndexAdapter(getContext());


    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(myAdapter);
    myAdapter.setOnItemClickListener(this);

    // A zero-score, zero-rate placeholder is given to the adapter before the request, so the
    // adapter starts from known values.
    StudentEvalIndexBen studentEvalIndexBen = new StudentEvalIndexBen();
    studentEvalIndexBen.setEvalScore(0);
    studentEvalIndexBen.setGoodRate(0);
    myAdapter.setDailyArr(studentEvalIndexBen);

  }

  private void dataBind() {
    JsonObject jsonObject = new JsonObject();
    // The body is a JSON object holding the student id, passed through PopParamsUtils and then
    // sent as application/json.
    jsonObject.addProperty("studentId", getUser_Bean().getUserId());

    String params = PopParamsUtils.addPOPParams(jsonObject).toString();
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);


    // The call is asynchronous. onSuccess replaces the adapter's data with the response, and a
    // failure leaves the placeholder in place.
    RetrofitRequest.getInstance().getYflNormalRetrofit()
            .getUserEvalDetailInfoListByWeek(requestBody)
            .enqueue(new BaseCallback<BaseResponseNew<StudentEvalIndexBen>>() {
              @Override
              public void onSuccess(BaseResponseNew<StudentEvalIndexBen> t) {
                myAdapter.setDailyArr(t.getData());
              }

              @Override
              public void onFailed(int code, String message) {

              }
            });
  }

  @Override
  public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
    // Only logs the clicked remark's title. The cast matches what StudentEvalIndexAdapter passes,
    // which is a RemarkResultDailyBean.
    Log.i("ddd", ((RemarkResultDailyBean) data).getEvalTitle());
  }
}
