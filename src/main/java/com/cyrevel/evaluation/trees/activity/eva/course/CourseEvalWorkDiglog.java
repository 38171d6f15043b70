/*
 * A modal dialog in which a teacher grades one student's homework by picking a rank from a
 * three-column grid and submitting it. The caller creates it, calls setData with the rank list and
 * the homework, then shows it; eva reads both stored fields, so setData has to come first. The
 * submit button finds the selected rank, posts the homework id with that rank's title and score,
 * and on success broadcasts refreshWorkList and closes.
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

public class CourseEvalWorkDiglog extends BaseDialog implements OnItemClickListener {
    private RecyclerView recyclerView;
    private CourseEvalDiglogAdapter myAdapter;
    private TextView mTVTitle;
    private CourseHomeWorkBean homeWorkBean;

    public CourseEvalWorkDiglog(Context context) {
        super(context, R.layout.dialog_course_eval, R.style.dialogSelf);
        initView();
    }

    /**
     * The same list instance is handed to the adapter, and eva decides what to submit from the
     * isSelected flags of its items.
     */
    private ArrayList<TeacherEvalRank> evalArr;

    /**
     * Returns this so the call can be chained with show(); the title is the student's name
     * followed by a fixed suffix.
     */
    public CourseEvalWorkDiglog setData(ArrayList<TeacherEvalRank> evalArr, CourseHomeWorkBean homeWorkBean) {
        this.evalArr = evalArr;
        this.homeWorkBean = homeWorkBean;
        myAdapter.setNewData(evalArr);
        mTVTitle.setText(homeWorkBean.getStudentName() + "作品评价");
        return this;
    }

    private OnEvaStarListener onEvaStarListener;

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    /**
     * Called from the constructor once the superclass has the layout id; the close icon and the
     * submit button both send their clicks to onClick.
     */
    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.btn_eva).setOnClickListener(this);
        recyclerView = mRootView.findViewById(R.id.rcv);
        mTVTitle = mRootView.findViewById(R.id.titleLab);

        findViewById(R.id.btn_eva).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        myAdapter = new CourseEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.btn_eva:
                eva();
                break;

        }
    }

    /**
     * Submits the chosen rank; if no rank is flagged as selected, it shows a prompt and sends
     * nothing.
     */
    public void eva() {
        boolean isSelected = false;
        TeacherEvalRank selectedRank = new TeacherEvalRank();
        // Every rank is checked, so when several are flagged the last one in list order is
        // submitted; e.g. flags on items 1 and 3 send item 3.
        for (TeacherEvalRank rank : evalArr) {
            if (rank.isSelected()) {
                isSelected = true;
                selectedRank = rank;
            }
        }
        if (!isSelected) {
            ToastUtils.show("请选择评价项");
            return;
        }
        final TeacherEvalRank teacherEvalRank = selectedRank;

        // Body fields: the homework id, the rank title as ranking and the rank score, wrapped by
        // addPOPParams and sent as JSON.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", homeWorkBean.getId());
        jsonObject.addProperty("ranking", teacherEvalRank.getRankEvalTitle());
        jsonObject.addProperty("score", teacherEvalRank.getRankEvalScore());

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .updateStudentExcellent(
                        RequestBody.create
                                (MediaType
                                        .parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    // The broadcast lets any screen registered for refreshWorkList reload, and
                    // then the dialog closes itself.
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("评价成功");
                        getContext().sendBroadcast(new Intent("refreshWorkList"));
                        dismiss();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }

    /**
     * Forwards to the listener given in setOnEvaStarListener, so that listener has to be set
     * before this is called.
     */
    public void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isSave) {
        onEvaStarListener.onEvaStar(dimensionInfoBean, isSave);
    }

}
