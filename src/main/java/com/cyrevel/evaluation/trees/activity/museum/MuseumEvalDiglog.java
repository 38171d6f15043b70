/*
 * Rates one article on a list of dimensions fetched from the server and posts the star values
 * back. setData stores the article, requests the dimensions for its grade and hands the returned
 * list to the adapter. The adapter's star views write each choice into that same list, and eva
 * later reads those scores from it. setData has to run before the post button is used, since eva
 * reads articleModel. A successful post shows a toast, broadcasts a refresh intent and closes the
 * dialog.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumDimenDsionModel;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumEvalDiglog extends BaseDialog implements OnItemClickListener {
    /**
     * Created in initView during construction, so it exists before evalData's callback can call
     * setNewData on it.
     */
    private MuseumEvalDiglogAdapter myAdapter;
    private RecyclerView recyclerView;
    private TextView mTVTitle;
    /**
     * The same list instance the adapter displays and mutates; null until the dimension request
     * succeeds.
     */
    private ArrayList<MuseumDimenDsionModel> evalArr;
    private MuseumArticleModel articleModel;
    private OnEvaStarListener onEvaStarListener;

    public MuseumEvalDiglog(Context context) {
        super(context, R.layout.dialog_course_eval, R.style.dialogSelf);
        initView();
    }

    /**
     * Returns this so calls can be chained, e.g. new MuseumEvalDiglog(ctx).setData(article).
     */
    public MuseumEvalDiglog setData(MuseumArticleModel articleModel) {
        this.articleModel = articleModel;
        evalData();
        mTVTitle.setText("评价" + articleModel.getUserName() + "的游记");
        return this;
    }

    private void evalData() {
        // The request is asynchronous: the title is set and setData returns before the dimensions
        // arrive.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getActiveDimensionInfoList(articleModel.getGrade()).enqueue(new BaseCallback<BaseListResponseNew<MuseumDimenDsionModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<MuseumDimenDsionModel> response) {
                // The adapter gets this reference, not a copy, which is how eva later sees the
                // scores the star views set.
                evalArr = response.getData();
                myAdapter.setNewData(evalArr);
            }

            // On failure evalArr keeps its old value, so after a failed first load it stays null
            // and eva returns without posting.
            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.postEva).setOnClickListener(this);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        mTVTitle = (TextView) mRootView.findViewById(R.id.titleLab);
        findViewById(R.id.postEva).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        myAdapter = new MuseumEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close://关闭
                dismiss();
                break;
            case R.id.postEva://评价
                eva();
                break;
        }
    }


    public void eva() {
        // dimensions not loaded yet
        if (evalArr == null) {
            return;
        }
        JsonArray starArr = new JsonArray();
        for (MuseumDimenDsionModel model : evalArr) {
            // A score of 0 means the dimension has no stars yet, and the first such row stops the
            // whole post: scores 4, 0, 5 give the toast and nothing is sent.
            if (model.getScore() == 0) {
                ToastUtils.show("请选择评价星级");
                return;
            }
            JsonObject starObj = new JsonObject();
            starObj.addProperty("code", model.getDimensionCode());
            starObj.addProperty("name", model.getDimensionName());
            starObj.addProperty("star", model.getScore());
            starArr.add(starObj);
        }

        JsonObject params = new JsonObject();
        params.addProperty("id", articleModel.getId());
        // starDetail holds the array serialised to a string, so the body carries JSON text inside
        // JSON rather than a nested array.
        params.addProperty("starDetail", starArr.toString());
        String param = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().updateUserArticleByTeacher(RequestBody.create(MediaType.parse("application/json"), param)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("评价成功");
                // Receivers registered for the refreshHomeworkList action can reload once an
                // evaluation is saved.
                getContext().sendBroadcast(new Intent("refreshHomeworkList"));
                dismiss();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Forwards to the listener given to setOnEvaStarListener, which must have been set before this
     * is called.
     */
    public void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isSelected) {
        onEvaStarListener.onEvaStar(dimensionInfoBean, isSelected);
    }


    /**
     * Row taps take no action here; ratings arrive through the star views instead.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {

    }
}
