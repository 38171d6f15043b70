/*
 * Bottom dialog where an admin scores a hobby class against a rank list. setData stores the class
 * and role and builds the views, which starts evalData. evalData flattens the server's rank tree
 * into one list with each score unset, and then getEvalBind fills in scores already saved for this
 * class. The sure button sends every titled row through eva, which stops at the first unscored row
 * and otherwise saves the scores and closes the dialog.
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
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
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

public class ExpansionClassAdminEvalDiglog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView mTVTitle;

    private ExpansionClassAdminEvalDiglogAdapter myAdapter;

    private ExpansionClassModel classBean;
    private UserMenu userMenu;
    private OnEvaStarListener onEvaStarListener;
    /**
     * Flat list shown by the adapter. It is null until the first rank list loads, and both the
     * merge and the save read it.
     */
    private ArrayList<TeacherEvalRank> evalArr;

    public ExpansionClassAdminEvalDiglog(Context context) {
        super(context, R.layout.dialog_expansion_cell_eval, R.style.dialogSelf);
    }

    /**
     * Must be called before show, because the views and both loads start here. It returns this so
     * calls can be chained.
     */
    public ExpansionClassAdminEvalDiglog setData(ExpansionClassModel classBean, UserMenu userMenu) {
        this.userMenu = userMenu;
        this.classBean = classBean;
        initView();
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        mTVTitle.setText("管理员打分");

        recyclerView = mRootView.findViewById(R.id.rlCategoryType);
        findViewById(R.id.sureBtn).setBackgroundColor(ViewUtils.getThemeParseColor());
        ImageView close = findViewById(R.id.close);
        close.setImageResource(ViewUtils.closeImage1());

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
            case R.id.sureBtn:
                // Does nothing until evalData has filled evalArr.
                if (evalArr != null)
                    eva(evalArr);
                break;
        }
    }

    private void evalData() {
        // Only the first element of the response is used.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClassExpansionRankList("courseAdmin").enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TeacherEvalHonor> baseListResponse) {
                ArrayList<TeacherEvalRank> rankList = baseListResponse.getData().get(0).getRankList();
                ArrayList<TeacherEvalRank> arrayList = new ArrayList<>();
                // Places each parent right before its children. For example, parent A with
                // children a1 and a2 becomes [A, a1, a2]. Children copy the parent's rankCode and
                // rankName, and their score -1 marks them as not yet scored.
                for (TeacherEvalRank rank : rankList) {
                    arrayList.add(rank);
                    for (TeacherEvalRank rank1 : rank.getRankList()) {
                        rank1.setRankCode(rank.getRankCode());
                        rank1.setRankName(rank.getRankName());
                        rank1.setEvalScore(-1);
                        arrayList.add(rank1);
                    }
                }
                evalArr = arrayList;
                myAdapter.setNewData(evalArr);
                // Runs only after evalArr is set, because the merge below writes scores into it.
                getEvalBind();
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    private void getEvalBind() {
        JsonObject params = new JsonObject();
        params.addProperty("hobbyClassCode", classBean.getClassCode());
        String opt = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getHobbyEvalTeacherInfoList(RequestBody.create(MediaType.parse("application/json"), opt)).enqueue(new BaseCallback<BaseListResponseNew<ExpansionClassModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<ExpansionClassModel> baseListResponse) {
                ArrayList<ExpansionClassModel> data = baseListResponse.getData();
                // An empty list means nothing is saved yet, so the unset -1 scores stay.
                if (data.size() > 0) {
                    String hobbyDetail = data.get(0).getHobbyDetail();
                    ArrayList<TeacherEvalRank> teacherEvalRanks = new ArrayList<>();
                    try {
                        // hobbyDetail is a JSON array string. Each element is turned back into
                        // text and read by Gson. A JSONException keeps whatever elements were
                        // parsed before it.
                        JSONArray jsonArray = new JSONArray(hobbyDetail);
                        Gson gson = new Gson();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Object object = jsonArray.get(i);
                                TeacherEvalRank teacherEvalRank = gson.fromJson(object.toString(), TeacherEvalRank.class);
                                teacherEvalRanks.add(teacherEvalRank);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (TeacherEvalRank rank : evalArr) {
                        for (TeacherEvalRank evalRank : teacherEvalRanks) {
                            // Copies a saved score onto every row whose non-null rankEvalCode
                            // matches. Rows without a code keep their score.
                            if (rank.getRankEvalCode() != null && rank.getRankEvalCode().equals(evalRank.getRankEvalCode())) {
                                rank.setEvalScore(evalRank.getEvalScore());
                            }
                        }
                    }
                    myAdapter.setNewData(evalArr);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    /**
     * Builds the same hobbyDetail array shape that getEvalBind parses, then posts it with the
     * teacher and class fields.
     */
    public void eva(ArrayList<TeacherEvalRank> evaArr) {
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();

        JsonObject object = new JsonObject();
        object.addProperty("teacherId", userBean.getUserId());
        object.addProperty("teacherName", userBean.getUserName());
        object.addProperty("hobbyClassName", classBean.getClassName());
        object.addProperty("hobbyClassCode", classBean.getClassCode());
        JSONArray jsonArray = new JSONArray();
        for (TeacherEvalRank rank : evaArr) {
            // Rows with no rankEvalTitle are not sent and are not checked for a score.
            if (rank.getRankEvalTitle() == null)
                continue;
            // Any negative score, such as the -1 preset, stops the whole save and shows a toast
            // naming that item. Nothing is sent.
            if (rank.getEvalScore() < 0) {
                ToastUtils.show("请输入" + rank.getRankEvalTitle() + "分值");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rankCode", rank.getRankCode());
                jsonObject.put("rankName", rank.getRankName());
                jsonObject.put("rankEvalCode", rank.getRankEvalCode());
                jsonObject.put("rankEvalTitle", rank.getRankEvalTitle());
                jsonObject.put("evalScore", rank.getEvalScore());
                jsonArray.put(jsonObject);
            } catch (Exception e) {

            }
        }
        // The array is sent as a string value inside the JSON object, not as a nested array.
        object.addProperty("hobbyDetail", jsonArray.toString());
        String opt = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveManagerToTeacherEval(RequestBody.create(MediaType.parse("application/json"), opt)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseListResponse) {
                ToastUtils.show("评价成功");
                dismiss();
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    public void onEvaSuccess() {
        // Reports through the listener with null and false. setOnEvaStarListener must have been
        // called first.
        onEvaStarListener.onEvaStar(null, false);
    }
}
