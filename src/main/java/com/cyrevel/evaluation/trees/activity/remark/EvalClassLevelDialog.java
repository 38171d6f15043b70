/*
 * Shows one evaluation dimension's ranks in a grid, lets the user pick one and attach up to three
 * images, then posts a class evaluation. The constructor copies the rank list, dataBind wraps it
 * in a single expandable group, and dataChange builds the adapter that viewInit's grid layout
 * depends on. Pressing save goes through upload(), which calls send() at once when nothing is
 * attached and otherwise only after attachTool reports the upload finished. send() builds the JSON
 * request from the user, class, dimension and selected rank. On success it shows the success
 * dialog, plays a sound, notifies the caller and closes.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;
import com.cyrevel.evaluation.trees.dialog.EvaSuccessDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvalClassLevelDialog extends EvalTeacherBaseDialog implements OnUploadListener,OnRecyclerViewListener.OnItemClickListener{

    /**
     * Holds one group built by dataBind; the selected rank lives only in the children's isSelect
     * flags, which onChildItemClick writes and send reads.
     */
    private List<RecyclerViewData> mDatas;
    private AddEvalTaskEA mAdapter;
    private GridLayoutManager glm;
    private Button closeBtn;
    private DimensionInfoBean dimensionInfoBean;
    private Callback mCallback;
    private EvaSuccessDialog mEvaSuccessDialog;
    private TextView titleLab;
    private RecyclerView recyclerViewAttach;
    private AttachTool attachTool;
    private Activity activity;
    private ImageView iv_image;
    private TextView tv_image_text;
    private ArrayList<TeacherEvalRank> dArr;
    private TeacherEvalRank selectEval;
    private RecyclerView mRecyclerview;

    /**
     * onEvaSuccess calls the callback with no null check, so it has to be set before a save can
     * succeed.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private ClassBean classBean;

    public EvalClassLevelDialog(Context context, Activity activity,DimensionInfoBean dimensionInfoBean, ClassBean classBean ) {
        super(context, R.layout.dialog_eval_class_level);
        this.dimensionInfoBean = dimensionInfoBean;
        // dataBind iterates this list directly, so the dimension must carry its ranks before the
        // dialog is built.
        this.dArr = dimensionInfoBean.getEvalRanks();
        this.classBean = classBean;
        this.activity = activity;
        // Runs last in the constructor because dataBind and the title read the fields assigned
        // just above.
        viewInit();
    }

    private void viewInit() {
        mRecyclerview = findViewById(R.id.myRecyclerView);
        recyclerViewAttach = findViewById(R.id.recyclerViewAttach);
        iv_image = findViewById(R.id.iv_image);
        tv_image_text = findViewById(R.id.tv_image_text);
        titleLab = findViewById(R.id.title);
        titleLab.setText(dimensionInfoBean.getEvalTitle());
        // dataBind must come before dataChange, since the adapter is created from mDatas.
        dataBind();
        dataChange();

        // Three columns; the span lookup below queries mAdapter, which dataChange has already
        // created.
        glm = new GridLayoutManager(getContext(),3);
        mRecyclerview.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the whole row
                if (mAdapter.getItemViewType(position) != 1){
                    // Every other view type fills one of the three cells, so ranks appear three
                    // per row.
                    return 1;
                }else {
                    return glm.getSpanCount();
                }
            }
        });
        closeBtn = findViewById(R.id.button1);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Save is handled by onClick below, which starts upload().
        findViewById(R.id.save_btn).setOnClickListener(this);
        attachToolInit();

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
    }


    /**
     * Allows at most three images and sizes each tile to a third of the screen width less 100 px.
     * For example, a 1080 px screen gives 980 / 3 = 326 px after integer division.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(activity);
        attachTool.setMaxNum(3);
        int w = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        attachTool.setItemWidth(w / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    /**
     * Picked images reach the attachment tool only through this method, so the host activity
     * forwards its activity results here.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fires after attachTool.upload() finishes; the list argument is ignored because send reads
     * the uploaded attachments back through getAttachJson.
     */
    @Override
    public void onUploadComplete(ArrayList<MediaResBean> mediaResBeans) {
        send();
    }

    /**
     * 设置选择监听
     */
    public void dataChange() {
        mAdapter = new AddEvalTaskEA(getContext(),mDatas);
        mAdapter.setOnItemClickListener(this);
        // 展开全部item
        mAdapter.canExpandAll();
        //设置适配器
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                upload();
                break;
        }
    }

    /**
     * With an empty attachment list there is nothing to upload and send runs now. Otherwise send
     * runs later from onUploadComplete. A null list also takes the upload branch.
     */
    private void upload() {
        if (attachTool.getAttachList() != null && attachTool.getAttachList().size() == 0) {
            send();
        } else {
            attachTool.upload();
        }

    }

    /**
     * The loop keeps the last selected child it meets. onChildItemClick leaves at most one child
     * selected, so that child is the chosen rank.
     */
    private void send() {
        TeacherEvalRank selectEval = null;

        for (RecyclerViewData datas :this.mDatas){

            List<AddEvalTaskModel> mTreeList = datas.getGroupItem().getChildDatas();
            for (AddEvalTaskModel model : mTreeList){
                if (model.isSelect()) {
                    selectEval = (TeacherEvalRank)model.getObject();
                }
            }

        }

        if (selectEval == null){
            // With no rank selected, a toast is shown and nothing is sent, even if images were
            // already uploaded.
            ToastUtils.show("请选择等第");
            return;
        }
        UserBean userBean = MyApp.Companion.getInstance().getUserBean();


        // The attachment list is sent as a single JSON string under attachUrl, not as a nested
        // array.
        String attachUrlsJson = attachTool.getAttachJson();


        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userBean.getUserId());
        jsonObject.addProperty("userName", userBean.getUserName());
        jsonObject.addProperty("userType", userBean.getUserType());

        jsonObject.addProperty("classCode", classBean.getClassCode());
        jsonObject.addProperty("className", classBean.getClassName());
        jsonObject.addProperty("grade", classBean.getGrade());
        jsonObject.addProperty("gradeName", classBean.getGradeName());

        jsonObject.addProperty("evalCode", dimensionInfoBean.getEvalCode());
        jsonObject.addProperty("evalTitle", dimensionInfoBean.getEvalTitle());
        jsonObject.addProperty("evalScore", selectEval.getRankEvalScore());
        jsonObject.addProperty("evalRank", selectEval.getRankEvalTitle());
        jsonObject.addProperty("iconUrl", dimensionInfoBean.getIconUrl());
        jsonObject.addProperty("attachUrl", attachUrlsJson);

        jsonObject.addProperty("evalMode", dimensionInfoBean.getEvalMode());

        // This dialog always records a positive classification, which matches the isPraise value
        // of true passed on success.
        jsonObject.addProperty("evalClassify", "good");


        String data = PopParamsUtils.addPOPParams(jsonObject).toString();
        // The body is sent as raw JSON text rather than form fields.
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveClassEvalInfo(RequestBody.create(MediaType.parse("application/json"), data)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew result) {
                // onFailed does nothing, so after a failure the dialog stays open and save can be
                // pressed again.
                onEvaSuccess(dimensionInfoBean, true);
                dismiss();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Each rank becomes an unselected child titled with its rank name and carrying the rank itself
     * as its object. send casts that object back to TeacherEvalRank.
     */
    private void dataBind(){
        mDatas = new ArrayList<>();
        List<AddEvalTaskModel> clist = new ArrayList<>();
        for (TeacherEvalRank m : this.dArr){
            AddEvalTaskModel p = new AddEvalTaskModel(m.getRankEvalTitle(),null,m,false);
            clist.add(p);
        }
        RecyclerViewData  data = new RecyclerViewData("选择等第",clist,true);
        mDatas.add(data);
    }

    @Override
    public void onGroupItemClick(int gPosition, int gLevel, View view) {
        Log.i("Position:", gPosition+"======"+gLevel);
    }

    /**
     * Selection is single-choice. Every child is cleared first, and then the tapped child is
     * toggled. Example: with A selected, tapping C clears A and selects C. Tapping C again clears
     * it and toggles it back on, so a rank can be changed but not deselected.
     */
    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {
        Log.i("Position:", groupPosition+"======"+childPosition);
        for (RecyclerViewData datas :this.mDatas){

            List<AddEvalTaskModel> mTreeList = datas.getGroupItem().getChildDatas();
            for (AddEvalTaskModel model : mTreeList){
                if (model.isSelect() ) {
                    model.setSelect(false);
                }
            }
        }
        // groupPosition indexes mDatas directly; with the single group that dataBind builds, it is
        // always 0.
        AddEvalTaskModel model = (AddEvalTaskModel)this.mDatas.get(groupPosition).getChild(childPosition);
        model.setSelect(!model.isSelect());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the success dialog on first use and reuses it afterwards. It picks the smile or cry
     * icon from isPraise and then notifies the caller.
     */
    public void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isPraise) {
        if(mEvaSuccessDialog == null){
            mEvaSuccessDialog = new EvaSuccessDialog(activity);
        }
        mEvaSuccessDialog.show(isPraise ? R.drawable.icon_smail : R.drawable.icon_cry);
        Mp3PlayTool.getInstance().play();
        mCallback.saveSuccess();
    }


    public interface Callback {
        void saveSuccess();
    }
}
