/*
 * Shows a small dialog with one text field for adding a new activity name. setData must run before
 * showing it, because it wires the close and submit buttons and applies the theme border and
 * colour. Submit sends the typed text to saveLessonActive. On success the dialog shows a toast,
 * broadcasts "refreshActiveNameList" so name lists can reload, and closes. On failure it stays
 * open and shows nothing.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

public class CourseAddActivityNameDiglog extends BaseDialog {

    private RelativeLayout selectNameView;
    private EditText selectNameLab;


    public CourseAddActivityNameDiglog(Context context) {
        super(context, R.layout.dialog_course_add_activity_name, R.style.dialogSelf);

    }

    /**
     * Returns this dialog so the call can be chained with show().
     */
    public CourseAddActivityNameDiglog setData() {
        initView();
        return this;
    }

    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        selectNameView = mRootView.findViewById(R.id.selectNameView);
        selectNameLab = mRootView.findViewById(R.id.selectNameLab);
        ViewUtils.setViewBorder(selectNameView, ViewUtils.getThemeColorString(), 3, 8);
        findViewById(R.id.tv_submit).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());

    }


    /**
     * Both buttons were registered in initView; taps on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {

            dismiss();

        } else if (id == R.id.tv_submit) {
            submit();

        }
    }


    /**
     * The request passes the field's raw text as its argument. There is no check for empty text,
     * so an empty name is sent as it is.
     */
    public void submit() {
        JsonObject params = new JsonObject();
        params.addProperty("activeName", selectNameLab.getText().toString());
        JsonObject json = PopParamsUtils.addPOPParams(params);
        final String params1 = json.toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveLessonActive(selectNameLab.getText().toString())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("添加成功");
                        getContext().sendBroadcast(new Intent("refreshActiveNameList"));
                        dismiss();

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


}
