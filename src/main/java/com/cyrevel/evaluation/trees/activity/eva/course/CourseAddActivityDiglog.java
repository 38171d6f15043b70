/*
 * Shows a dialog where a teacher gives a student's work an award. The teacher picks one evaluation
 * rank from a two-column grid, picks an activity name from a drop-down list loaded from the
 * server, and may attach one image. setData must run before the dialog is used, because it builds
 * every view, adapter and the AttachTool. Submitting goes through upload(): with no attachment it
 * calls send() at once, otherwise it uploads first and send() runs from onUploadComplete. The host
 * activity has to pass its activity results to refreshAttach so that a picked image reaches the
 * AttachTool.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseHomeWorkBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseAddActivityDiglog extends BaseDialog implements OnItemClickListener, OnUploadListener {

    private TextView mTVTitle;
    private RecyclerView recyclerView, recyclerViewAttach;
    private CourseEvalDiglogAdapter myAdapter;
    private RecyclerView recyclerName;
    private CourseAddActivityNameAdapter nameAdapter;
    private ArrayList<TeacherEvalRank> evalArr;
    private ArrayList<ExchangeTypeBean> activeArr;
    private CourseHomeWorkBean homeWorkBean;

    private RelativeLayout selectNameView;
    private RelativeLayout selectNameViewDiglog;

    private ImageView iv_image;
    private TextView tv_image_text, selectNameLab;
    private Activity activity;
    private OnEvaStarListener onEvaStarListener;
    private AttachTool attachTool;

    public CourseAddActivityDiglog(Context context) {
        super(context, R.layout.dialog_course_add_activity, R.style.dialogSelf);

    }

    /**
     * The activity is stored before initView runs because attachToolInit builds the AttachTool
     * from it. Each call rebuilds the adapters and the AttachTool. The title is the student's name
     * followed by a fixed suffix.
     */
    public CourseAddActivityDiglog setData(Activity activity, ArrayList<TeacherEvalRank> evalList, CourseHomeWorkBean homeWorkBean) {
        this.evalArr = evalList;
        this.activity = activity;
        this.homeWorkBean = homeWorkBean;
        initView();
        myAdapter.setNewData(evalList);
        mTVTitle.setText(homeWorkBean.getStudentName()+"作品评价");
        return this;
    }

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    /**
     * The activity drop-down starts hidden and is shown only by tapping selectNameView. Both the
     * rank grid and the name list report their clicks to this dialog's onRecyclerItemClick.
     */
    private void initView() {
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        recyclerName = mRootView.findViewById(R.id.recyclerName);
        mTVTitle = mRootView.findViewById(R.id.titleLab);
        selectNameView = mRootView.findViewById(R.id.selectNameView);
        selectNameViewDiglog = mRootView.findViewById(R.id.selectNameViewDiglog);
        recyclerViewAttach = mRootView.findViewById(R.id.recyclerViewAttach);
        iv_image = mRootView.findViewById(R.id.iv_image);
        tv_image_text = mRootView.findViewById(R.id.tv_image_text);
        selectNameLab = mRootView.findViewById(R.id.selectNameLab);
        ViewUtils.setViewBorder(selectNameView, ViewUtils.getThemeColorString(), 3, 8);
        ViewUtils.setViewStyle(selectNameViewDiglog, "#ffffff", 8, ViewUtils.getThemeColorString(), 3);
        findViewById(R.id.tv_submit).setBackgroundColor(ViewUtils.getThemeParseColor());
        ((ImageView) findViewById(R.id.close)).setImageResource(ViewUtils.closeImage1());
        selectNameViewDiglog.setVisibility(View.GONE);
        myAdapter = new CourseEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
        // The image view and its caption both open the AttachTool image picker, so either one can
        // be tapped to add a picture.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
        tv_image_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });
        // Each tap toggles the drop-down between shown and gone.
        selectNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectNameViewDiglog.getVisibility() == View.GONE) {
                    selectNameViewDiglog.setVisibility(View.VISIBLE);
                } else {
                    selectNameViewDiglog.setVisibility(View.GONE);

                }
            }
        });
        attachToolInit();
        initNameView();
    }

    /**
     * Only one attachment is allowed. Each thumbnail is a third of the screen width less 100 px,
     * using integer division: on a 1080 px wide screen that is 980 / 3 = 326 px.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(1);
        int with = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        with = with - 100;
        attachTool.setItemWidth(with / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    /**
     * The name list fills in later, when queryData's response arrives. The drop-down is then moved
     * to the left edge of selectNameView and to its bottom edge (top plus height), so it opens
     * just below the field.
     */
    private void initNameView() {
        nameAdapter = new CourseAddActivityNameAdapter(getContext());
        recyclerName.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerName.setAdapter(nameAdapter);
        nameAdapter.setOnItemClickListener(this);
        nameAdapter.notifyDataSetChanged();
        queryData();
        int[] viewToScreen = new int[2];
        selectNameView.getLocationInWindow(viewToScreen);
        int x = selectNameView.getLeft();//获取该view水平方向上的位置
        int y = selectNameView.getTop() + selectNameView.getHeight();//获取该view在垂直方向上的位置
        selectNameViewDiglog.setLeft(x);//设置窗口在水平方向上的位置
        selectNameViewDiglog.setTop(y);
    }

    /**
     * The response replaces the whole list. A failed call does nothing, so the drop-down keeps
     * whatever it held before, which is empty on first load.
     */
    private void queryData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getLessonActiveList(1, 1000)
                .enqueue(new BaseCallback<BaseListResponseNew<ExchangeTypeBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<ExchangeTypeBean> response) {
                        activeArr = response.getData();
                        nameAdapter.setNewData(activeArr);
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


    /**
     * The host's onActivityResult must call this method, or an image picked in the AttachTool
     * picker never reaches the attachment list.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * This runs after the AttachTool has finished uploading, so getAttachJson in send() already
     * holds the uploaded files.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> mediaResList) {
        send();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.tv_submit) {
            upload();
        }
    }

    /**
     * send() runs directly only when the list exists and is empty. A null list also takes the
     * upload path, and send() then waits for onUploadComplete.
     */
    private void upload() {
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }
    }

    /**
     * Every rank is checked, so if more than one is selected the last one wins. With no rank
     * selected, a toast is shown and no request is made. awardTitle is whatever text the activity
     * label shows, so it can be the label's initial text if no activity was picked. On success the
     * dialog broadcasts "refreshWorkList" so work lists can reload, then closes. On failure it
     * stays open and shows nothing.
     */
    public void send() {
        boolean isSelector = false;
        TeacherEvalRank teacherEvalRank = new TeacherEvalRank();
        for (TeacherEvalRank rank : evalArr) {
            if (rank.isSelected()) {
                teacherEvalRank = rank;
                isSelector = true;
            }
        }
        if (!isSelector) {
            ToastUtils.show("请选择评价项");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", homeWorkBean.getId());
        jsonObject.addProperty("awardRank", teacherEvalRank.getRankEvalTitle());
        jsonObject.addProperty("awardTitle", selectNameLab.getText().toString());
        jsonObject.addProperty("isAward", 1);
        jsonObject.addProperty("awardUrl", attachTool.getAttachJson());

        // PopParamsUtils adds its common request fields to the body before it is sent as a JSON
        // string.
        JsonObject json = PopParamsUtils.addPOPParams(jsonObject);
        final String params = json.toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .updateStudentExcellentAward(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("参展成功");
                        getContext().sendBroadcast(new Intent("refreshWorkList"));
                        dismiss();

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }


    /**
     * setOnEvaStarListener must have been called first, because the listener is used without a
     * null check.
     */
    public void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isAdd) {
        onEvaStarListener.onEvaStar(dimensionInfoBean, isAdd);
    }

    /**
     * A position of -1 is ignored. Otherwise the drop-down closes and the label shows the chosen
     * activity name, which send() later posts as awardTitle.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object tag, int position) {
        if (position != -1) {
            selectNameViewDiglog.setVisibility(View.GONE);
            ExchangeTypeBean active = (ExchangeTypeBean) tag;
            selectNameLab.setText(active.getDicName());
        }
    }

}
