/*
 * Shows a dialog for scoring one class on one evaluation dimension and saving that score to the
 * server. The constructor sets the starting score, fills in the dimension's title and description,
 * and wires plus and minus buttons that move the score one step at a time within the dimension's
 * minimum and maximum. Saving builds a post body from the class, the honour config and the current
 * score, sends it through Retrofit, and closes the dialog only when the request succeeds.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassRemarkPostBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassRemarkDetailDialog extends BaseDialog {

    private   RelativeLayout rootView;
    private   ImageView imgReduce;
    private   ImageView imgPlus;
    private   ImageView imgClose;
    private   TextView tvNum;
    private   TextView saveRemark;
    private   TextView tvTitle;
    private   TextView tvContent;
    /**
     * The current score; only the plus and minus buttons change it, and the save request reads it.
     */
    private int  num;


    public ClassRemarkDetailDialog(Context context, final DimensionInfoBean dimensionInfoBean, final StudyConfigBean studyConfigBean, final ClassBean classBean) {
        super(context, R.layout.dialog_class_remark_detail, R.style.DialogTheme);
        // Starts at the minimum when that is positive, otherwise at 0; a minimum of 2 gives 2,
        // while a minimum of -1 gives 0.
        if (dimensionInfoBean.getMinScore() > 0) {
            num = dimensionInfoBean.getMinScore();
        } else {
            num = 0;
        }
        rootView = findViewById(R.id.content_view);
        imgReduce = findViewById(R.id.img_reduce);
        imgPlus = findViewById(R.id.img_plus);
        imgClose = findViewById(R.id.img_close);
        tvNum = findViewById(R.id.text_score);
        saveRemark = findViewById(R.id.save_remark);
        tvTitle = findViewById(R.id.text_title);
        tvContent = findViewById(R.id.text_context);
        tvNum.setText(num + "");
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The score is raised first and rolled back if it passes the maximum, so with a
                // maximum of 5, a click at 5 shows a toast and the score stays 5.
                num += 1;
                if (num > dimensionInfoBean.getMaxScore()) {
                    ToastUtils.show("当前已经达到最大值了");
                    num -= 1;
                }else {
                    tvNum.setText(num + "");
                }
            }
        });
        imgReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same pattern going down: a step below the minimum is undone, only a toast is
                // shown, and the label keeps its old value.
                num -= 1;
                if (num < dimensionInfoBean.getMinScore()) {
                    ToastUtils.show("当前已经达到最小值了");
                    num += 1;
                }else {
                    tvNum.setText(num + "");
                }
            }
        });

        saveRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveRemark( dimensionInfoBean,  studyConfigBean,  classBean);
            }
        });
        tvContent.setText( dimensionInfoBean.getEvalDesc());
        tvTitle.setText(dimensionInfoBean.getEvalTitle());
    }

    /**
     * The body always carries exactly one class and one evaluation entry holding the current
     * score.
     */
    private void saveRemark(DimensionInfoBean dimensionInfoBean, StudyConfigBean studyConfigBean, ClassBean classBean) {
        UserBean user = ShareUtils.getUserBean();
        ClassRemarkPostBean classRemarkPostBean = new ClassRemarkPostBean();
        classRemarkPostBean.setGrade(classBean.getGrade());
        classRemarkPostBean.setGradeName(classBean.getGradeName());
        classRemarkPostBean.setHonorCode(studyConfigBean.getHonorCode());
        classRemarkPostBean.setHonorName(studyConfigBean.getHonorName());
        ClassRemarkPostBean.ClassListBean listBean = new ClassRemarkPostBean.ClassListBean(classBean.getClassCode(), classBean.getClassName());
        List<ClassRemarkPostBean.ClassListBean> list = new ArrayList<>();
        list.add(listBean);
        classRemarkPostBean.setClassList(list);
        // The fourth argument of the evaluation entry is passed as null; the score is the value of
        // num at the moment save is pressed.
        ClassRemarkPostBean.EvalDetailBean eval = new ClassRemarkPostBean.EvalDetailBean(dimensionInfoBean.getEvalCode(), dimensionInfoBean.getEvalTitle(), num,null);
        List<ClassRemarkPostBean.EvalDetailBean>  evalDetailBean = new ArrayList<>();
        evalDetailBean.add(eval);
        classRemarkPostBean.setEvalDetail(evalDetailBean);
        // The logged-in user's id and name come from ShareUtils; two arguments are null, and the
        // grade is sent both as parameters and inside the JSON body.
        RetrofitRequest.getInstance()
                .getNormalRetrofit()
                .saveClassEvalInfo(user.getUserId(), user.getUserName(),
                        null, null, classBean.getGrade(), classBean.getGradeName(),
                        GsonUtils.objectToJson(classRemarkPostBean))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("保存成功");
                        // Only a successful response closes the dialog.
                        ClassRemarkDetailDialog.this.dismiss();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure the dialog stays open with the chosen score, so save can be
                        // pressed again.
                        ToastUtils.show("保存失败，请稍后重试");
                    }
                });
    }
}
