/*
 * A dialog in which a teacher picks one rating rank for a student's homework and submits it. The
 * constructor builds the views and the adapter, and setData then hands over the rank list and the
 * homework, whose student name goes into the title. The rank list is the same object the adapter
 * marks selections on, so at submit time eva reads the chosen rank straight from the list. A
 * successful submit posts the homework id, rank title and score, shows a toast, broadcasts
 * refreshHomeworkList and closes the dialog.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseEvalDiglog extends BaseDialog implements OnItemClickListener {
    private CourseEvalDiglogAdapter myAdapter;
    private RecyclerView recyclerView;
    /**
     * The same list reference that setData gives to the adapter, so selection flags the adapter
     * sets are visible here.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private CourseHomeWorkBean homeWorkBean;
    private TextView mTVTitle;
    private OnEvaStarListener onEvaStarListener;

    public CourseEvalDiglog(Context context) {
        super(context, R.layout.dialog_course_eval, R.style.dialogSelf);
        initView();
    }

    /**
     * Returns the dialog so the call can be chained, for example straight into show(). The bean
     * must be non-null because its student name is read for the title.
     */
    public CourseEvalDiglog setData(ArrayList<TeacherEvalRank> arrayList, CourseHomeWorkBean bean) {
        this.evalArr = arrayList;
        this.homeWorkBean = bean;
        myAdapter.setNewData(arrayList);
        mTVTitle.setText(bean.getStudentName() + "作业评价");
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        // Both the close icon and the submit label use this dialog as their click listener, and
        // onClick tells them apart by view id.
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.submitLab).setOnClickListener(this);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        mTVTitle = mRootView.findViewById(R.id.titleLab);

        findViewById(R.id.submitLab).setBackgroundColor(ViewUtils.getThemeParseColor());//确定
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());

        myAdapter = new CourseEvalDiglogAdapter(getContext());
        // Ranks are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submitLab:
                eva();
                break;
        }
    }

    /**
     * Walks the whole list and keeps the last rank flagged as selected. The adapter leaves at most
     * one rank selected, so this is the user's choice. With no rank selected, a toast asks for a
     * choice and nothing is sent.
     */
    public void eva() {


        TeacherEvalRank selectRank = new TeacherEvalRank();
        boolean isSelected = false;
        for (TeacherEvalRank rank : evalArr) {
            if (rank.isSelected()) {
                isSelected = true;
                selectRank = rank;
            }
        }

        if (!isSelected) {
            ToastUtils.show("请选择评价项");
            return;
        }


        // The request body carries the homework id, the rank title as ranking and the rank score,
        // plus the common parameters added below.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", homeWorkBean.getId());
        jsonObject.addProperty("ranking", selectRank.getRankEvalTitle());
        jsonObject.addProperty("score", selectRank.getRankEvalScore());


        JsonObject mJsonObject = PopParamsUtils.addPOPParams(jsonObject);
        String s = mJsonObject.toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().updateStudentHomework(RequestBody.create(MediaType.parse("application/json"), s)).enqueue(new BaseCallback<BaseResponseNew>() {


            @Override
            public void onSuccess(BaseResponseNew baseResponse) {
                ToastUtils.show("评价成功");
                // Lets any listening homework list reload before the dialog closes.
                getContext().sendBroadcast(new Intent("refreshHomeworkList"));
                CourseEvalDiglog.this.dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {

    }

    /**
     * Passes the rating straight on to the listener registered through setOnEvaStarListener.
     */
    public void onEvaSuccess(DimensionInfoBean bean, boolean isCenter) {
        onEvaStarListener.onEvaStar(bean,isCenter);

    }
}
