/*
 * Shows a dialog where a teacher scores one class attachment against a list of rating criteria.
 * setData stores the class and attachment identifiers and builds the view, which fetches the
 * criteria list. When that request succeeds, a second request fetches the scores already saved for
 * this attachment and copies them onto the matching criteria. Both requests share evalArr, which
 * is also the adapter's data. The submit button sends every titled criterion's score back as a
 * JSON array string, then closes the dialog on success.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpansionClassTeacherMutualEvalDiglog extends BaseDialog {

    private String attachType;
    private String attachCode;
    private TextView mTVTitle;
    /**
     * Criteria list from evalData. It is handed to the adapter and later updated in place by
     * getMyEvalBind, so the adapter shows the merged scores. It stays null until the first request
     * succeeds.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private RecyclerView recyclerView;
    private ExpansionClassAdminEvalDiglogAdapter myAdapter;

    private OnEvaStarListener onEvaStarListener;
    private ExpansionClassModel classBean;

    public ExpansionClassTeacherMutualEvalDiglog(Context context) {
        super(context, R.layout.dialog_expansion_cell_eval, R.style.dialogSelf);
    }

    /**
     * Must be called before the dialog is shown, because the view, the title and the network
     * loading all start here. attachType must be non-null, since initView calls equals on it.
     * Returns this so the call can be chained with show().
     */
    public ExpansionClassTeacherMutualEvalDiglog setData(ExpansionClassModel classBean, String attachCode, String attachType) {
        this.attachType = attachType;
        this.attachCode = attachCode;
        this.classBean = classBean;
        initView();
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.evaLayout).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        // Only the exact value "0" selects the first title. Any other value selects the second.
        if (attachType.equals("0")) {
            mTVTitle.setText("小报评价");
        } else {
            mTVTitle.setText("视频评价");
        }
        recyclerView = mRootView.findViewById(R.id.recyclerView);

        findViewById(R.id.evaLayout).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());

        myAdapter = new ExpansionClassAdminEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

        evalData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.evaLayout:
                //提交评价
                if (evalArr != null) {
                    eva(evalArr);
                }
                break;
        }
    }

    private void evalData() {
        // Only the first group's rank list in the response is used, so the response is expected to
        // hold at least one group. A failed request leaves evalArr null.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClassExpansionRankList("courseAttach").enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> response) {
                evalArr = response.getData().get(0).getRankList();
                myAdapter.setNewData(evalArr);
                // Saved scores are requested only here, after evalArr exists, because the merge
                // below walks evalArr.
                getMyEvalBind();
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    /**
     * Posts the class code, attachment code and type as a JSON body, with the shared parameters
     * added by PopParamsUtils. The first returned record's hobbyDetail holds a JSON array string,
     * in the same shape that eva sends.
     */
    private void getMyEvalBind() {
        JsonObject params = new JsonObject();
        params.addProperty("hobbyClassCode", classBean.getClassCode());
        params.addProperty("attachCode", attachCode);
        params.addProperty("attachType", attachType);

        String paramsCommont = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getHobbyEvalAttachInfoList(RequestBody.create(MediaType.parse("application/json"), paramsCommont)).enqueue(new BaseCallback<BaseListResponseNew<ExpansionClassModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<ExpansionClassModel> response) {
                ArrayList<ExpansionClassModel> arr = response.getData();

                if (arr.size() > 0) {

                    String hobbyDetail = arr.get(0).getHobbyDetail();
                    ArrayList<TeacherEvalRank> myRankList = new ArrayList<>();


                    // If hobbyDetail is not a valid JSON array, the exception is only printed.
                    // myRankList keeps whatever was parsed before the failure, possibly nothing,
                    // and the merge still runs.
                    try {
                        JSONArray rankArray = new JSONArray(hobbyDetail);
                        Gson myGson = new Gson();
                        if (rankArray.length() > 0) {
                            for (int i = 0; i < rankArray.length(); i++) {
                                myRankList.add(myGson.fromJson(rankArray.get(i).toString(), TeacherEvalRank.class));
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }


                    // Copies a saved score onto each criterion whose rankEvalCode matches.
                    // Criteria with a null code keep their current score, and if codes repeat in
                    // the saved list, the last match wins. Example: criteria A and B, saved list
                    // [A:4], gives A a score of 4 and leaves B unchanged.
                    for (TeacherEvalRank item : evalArr) {
                        for (TeacherEvalRank subItem : myRankList) {
                            if (item.getRankEvalCode() != null && item.getRankEvalCode().equals(subItem.getRankEvalCode())) {
                                item.setEvalScore(subItem.getEvalScore());
                            }
                        }
                    }

                    myAdapter.setNewData(evalArr);

                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });

    }

    /**
     * Builds the save payload from the class name and code, the attachment code and the type.
     * Criteria without a title are skipped silently. A single negative score stops the whole
     * submission with a toast naming that criterion, so nothing is sent. Example: scores 3 and -1
     * show the toast for the second criterion, and no request is made.
     */
    public void eva(ArrayList<TeacherEvalRank> evalArr) {
        MyApp.Companion.getInstance().getUserBean();
        JsonObject paramsScore = new JsonObject();
        paramsScore.addProperty("hobbyClassCode", classBean.getClassCode());
        paramsScore.addProperty("hobbyClassName", classBean.getClassName());
        paramsScore.addProperty("hobbyAttachCode", attachCode);
        paramsScore.addProperty("attachType", attachType);
        JSONArray rankArray = new JSONArray();

        for (TeacherEvalRank item : evalArr) {
            if (item.getRankEvalTitle() == null) {
                continue;
            }
            if (item.getEvalScore() < 0) {
                ToastUtils.show("请输入" + item.getRankEvalTitle() + "分值");
                return;
            }
            try {
                JSONObject itemObj = new JSONObject();
                itemObj.put("rankCode", item.getRankCode());
                itemObj.put("rankName", item.getRankName());
                itemObj.put("rankEvalCode", item.getRankEvalCode());
                itemObj.put("rankEvalTitle", item.getRankEvalTitle());
                itemObj.put("evalScore", item.getEvalScore());
                rankArray.put(itemObj);
            } catch (Exception e) {
                continue;
            }
        }

        // hobbyDetail goes out as a string that holds the JSON array, not as a nested array.
        // getMyEvalBind parses the same string form back.
        paramsScore.addProperty("hobbyDetail", rankArray.toString());
        String argsScore = PopParamsUtils.addPOPParams(paramsScore).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit().saveTeacherToAttachEval(RequestBody.create(MediaType.parse("application/json"), argsScore)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                ToastUtils.show("评价成功");
                dismiss();
            }

            // On failure the dialog stays open and no message is shown, so the user can submit
            // again.
            @Override
            public void onFailed(int code, String message) {

            }
        });

    }


    /**
     * Calls the listener with null and false. setOnEvaStarListener must have been called first, or
     * this call throws.
     */
    public void onEvaSuccess() {

        onEvaStarListener.onEvaStar(null, false);

    }


}
