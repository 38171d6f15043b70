/*
 * A dialog in which the user picks a star count for one evaluation dimension and posts it as an
 * evaluation record for one or more students. setData fills the labels, sizes the star bar from
 * the dimension's score and stores the class, user, menu and dimension. eva reads those stored
 * values, so setData must run before the title bar is tapped. Tapping the title bar calls eva,
 * which builds the JSON body after a 150 ms delay on a Handler and sends it through
 * saveUserEvalDetailInfo. On success it notifies the OnEvaStarListener and dismisses the dialog.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;

import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvalStarDiglog extends BaseDialog {
    private TextView mTVTitle;
    private ClassBean classBean;
    private TextView mTVEvalTitle;
    private CourseStarView courseStarView;
    DimensionInfoBean evalBean;
    UserBean userBean;
    UserMenu userMenu;
    /**
     * Holds the last count reported by the star view, cut down from float to int (3.0 becomes 3).
     * It is sent as evalScore.
     */
    private int starNum;
    private OnEvaStarListener onEvaStarListener;

    public EvalStarDiglog(Context context) {
        super(context, R.layout.dialog_eva_star, R.style.dialogSelf);
        initView();
    }

    public EvalStarDiglog setData(DimensionInfoBean evalTemp, UserBean userBean, ClassBean classBean, UserMenu menu) {
        mTVTitle.setText("评价 " + userBean.getUserName());
        mTVEvalTitle.setText(evalTemp.getEvalTitle());
        setTitle(userBean.getUserName());
        // The dimension's evalScore sets how many stars are shown. For example, 10 gives ten stars
        // and replaces the default of 5 set in initView.
        courseStarView.setStartTotalNumber(evalTemp.getEvalScore());
        courseStarView.setSelectedNumber(0);
        this.classBean = classBean;
        this.userBean = userBean;
        this.evalBean = evalTemp;
        this.userMenu = menu;
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.title_ly).setOnClickListener(this);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        mTVEvalTitle = mRootView.findViewById(R.id.evalTitleLab);
        courseStarView = mRootView.findViewById(R.id.star_view);
        findViewById(R.id.title_ly).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        courseStarView.setStartTotalNumber(5);
        courseStarView.setSelectedNumber(0);
        // Lets the user tap stars, which fires the listener that updates starNum.
        courseStarView.setStarCanChoice(true);
        courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber) {
                starNum = ((int) selectedNumber);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.title_ly:
                // Confirming from the title bar always posts a "good" evaluation, because isSure
                // is true.
                eva(evalBean, true);
                break;
        }
    }

    public void eva(DimensionInfoBean evalTemp, boolean isSure) {
        Message message = Message.obtain();
        message.obj = evalTemp;
        message.arg1 = isSure ? 1 : 0;

        // A Handler created without a Looper binds to the calling thread's looper, so eva has to
        // be called on a thread that has one, such as the main thread that delivers onClick.
        WeakReference<Handler> mWeakReference = new WeakReference<Handler>(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The teacher fields come from the app-wide logged-in user, while the students
                // come from the userBean given to setData.
                UserBean user_bean = MyApp.Companion.getInstance().getUserBean();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("teacherId", user_bean.getUserId());
                jsonObject.addProperty("teacherName", user_bean.getUserName());
                jsonObject.addProperty("disciplineCode", classBean.getDisciplineCode());
                jsonObject.addProperty("disciplineName", classBean.getDisciplineName());
                jsonObject.addProperty("gradeName", classBean.getGradeName());
                // A grade of 0 leaves the key out of the body instead of sending 0.
                if (classBean.getGrade() != 0) {
                    jsonObject.addProperty("grade", classBean.getGrade());
                }
                jsonObject.addProperty("classCode", classBean.getClassCode());
                jsonObject.addProperty("className", classBean.getClassName());
                jsonObject.addProperty("classType", classBean.getClassType());

                jsonObject.addProperty("catalogCode", evalTemp.getCatalogCode());
                jsonObject.addProperty("catalogName", evalTemp.getCatalogName());

                jsonObject.addProperty("evalCode", evalTemp.getEvalCode());
                jsonObject.addProperty("evalTitle", evalTemp.getEvalTitle());
                jsonObject.addProperty("iconUrl", evalTemp.getIconUrl());
                jsonObject.addProperty("evalScore", starNum);
                // lessonCode is sent only when the class has one.
                if (classBean.getLessonCode() != null) {
                    jsonObject.addProperty("lessonCode", classBean.getLessonCode());
                }

                jsonObject.addProperty("menuType", userMenu.getMenuType());
                jsonObject.addProperty("menuCode", evalTemp.getMenuCode());
                jsonObject.addProperty("menuName", evalTemp.getMenuName());

                jsonObject.addProperty("evalMode", evalTemp.getEvalMode());
                // When the dimension has no frequency set, the body sends "day".
                String evalFrequency = evalTemp.getEvalFrequency() == null ? "day" : evalTemp.getEvalFrequency();
                jsonObject.addProperty("evalFrequency", evalFrequency);
                // The comma-separated id string becomes a JSON array. For example, "a,b" becomes
                // ["a","b"].
                String[] studentIds = userBean.getUserId().split(",");
                JsonArray jsonArray = new JsonArray();
                for (String s : studentIds) {
                    jsonArray.add(s);
                }
                jsonObject.add("studentIds", jsonArray);
                if (isSure) {
                    jsonObject.addProperty("evalClassify", "good");//好评
                } else {
                    jsonObject.addProperty("evalClassify", "bad");//差评
                }
                // The object goes through PopParamsUtils.addPOPParams before it is serialized into
                // the JSON request body.
                String params = PopParamsUtils.addPOPParams(jsonObject).toString();
                RetrofitRequest.getInstance().getYflNormalRetrofit().saveUserEvalDetailInfo(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        // The listener is notified before the dialog closes. A failed request
                        // leaves the dialog open and notifies no one.
                        onEvaSuccess(evalTemp, isSure);
                        dismiss();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        //评价失败
                    }
                });
            }


        });
        // Sends the message with a 150 ms delay. The body is built and posted only when the
        // message is handled.
        mWeakReference.get().sendMessageDelayed(message, 150);
    }

    public void onEvaSuccess(DimensionInfoBean evalTemp, boolean isSure) {

        // onEvaStarListener must be set before a request succeeds, because it is called without a
        // null check.
        onEvaStarListener.onEvaStar(evalTemp, isSure);
    }
}
