/*
 * Builds a filter dialog that shows option groups in an expandable three-column grid, where each
 * group acts as a single choice and the chosen options are handed back through a callback. The
 * constructor inflates the layout and calls viewInit. viewInit fills mDatas in dataBind before
 * dataChange wraps it in the adapter, so the list must exist before the adapter is built. Tapping
 * a child clears every option in its group and marks the tapped one. Pressing save, or an upload
 * completing, runs send, which collects the marked options from all groups, passes them to the
 * Callback and closes the dialog. setCallback must be called before that happens, since send calls
 * mCallback directly.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.remark.AddEvalTaskEA;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherBaseDialog;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;
import com.cyrevel.evaluation.trees.interfance.OnEvaStarListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import brivatia.expandablerecyclerview.bean.GroupItem;
import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 展馆筛选
 */
public class MuseumScreenDialog extends EvalTeacherBaseDialog implements OnUploadListener, OnRecyclerViewListener.OnItemClickListener {
    private RecyclerView mRecyclerview = null;
    private AddEvalTaskEA mAdapter;
    private GridLayoutManager glm;
    /**
     * Groups shown in the grid; each group's children are AddEvalTaskModel options whose select
     * flags hold the current choice, and send reads those flags later.
     */
    private List<RecyclerViewData> mDatas;
    private Activity activity;
    private Button closeBtn, save_btn;
    private OnEvaStarListener onEvaStarListener;
    private Callback mCallback;

    public void setOnEvaStarListener(OnEvaStarListener onEvaStarListener) {
        this.onEvaStarListener = onEvaStarListener;
    }

    public MuseumScreenDialog(Context context, Activity activity
    ) {
        super(context, R.layout.dialog_museum_screen);
        this.activity = activity;
        viewInit(false);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void viewInit(boolean is_all) {
        // Data and adapter are built before the layout manager is attached; the span lookup below
        // reads mAdapter, so the adapter must already exist when the grid first lays out.
        mRecyclerview = (RecyclerView) findViewById(R.id.myRecyclerView);
        //绑定数据
        dataBind();
        //绑定adapter
        dataChange();

        //布局管理器
        glm = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any view type other than 1 keeps a single column, so with a span count of 3 the
                // options flow three to a row beneath their header.
                int result = 1;
                // group headers (view type 1) take the full row
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                        result = glm.getSpanCount();
                        break;
                }
                return result;
            }
        });

        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        save_btn = findViewById(R.id.save_btn);
        // The dialog itself handles the save click in onClick, which ignores every other view id.
        save_btn.setOnClickListener(this);
        ViewUtils.setViewBGColor(save_btn, "#3EDAA1", 66);
        ViewUtils.setViewBGColor(closeBtn, "#E8E8E8", 66);
    }

    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        send();
    }

    /**
     * 数据刷新
     */
    public void dataChange() {
        // Creates a fresh adapter over the current mDatas on each call, registers this dialog for
        // group and child clicks, and allows every group to be expanded.
        mAdapter = new AddEvalTaskEA(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.canExpandAll();
        mRecyclerview.setAdapter(mAdapter);

    }

    /**
     * 数据拼接
     */
    private void send() {
        // Walks every group in order and keeps the children whose select flag is set; with the
        // defaults, a non-student gets two "全部" entries (checkStatus -1 and activeStatus -1), and
        // a student gets only the activeStatus one.
        List<AddEvalTaskModel> list = new ArrayList<>();

        for (RecyclerViewData mData : mDatas) {
            for (AddEvalTaskModel evalTaskModel : (List<AddEvalTaskModel>) mData.getGroupItem().getChildDatas()) {
                if (evalTaskModel.isSelect()) {
                    list.add(evalTaskModel);
                }
            }
        }
        // The cast to ArrayList holds because list was created as one above.
        mCallback.saveSuccess((ArrayList<AddEvalTaskModel>) list);
        this.dismiss();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_btn) {
            send();
        }
    }

    /**
     * 数据绑定
     */
    private void dataBind() {
        mDatas = new ArrayList<>();
        //大标题标题
        List<AddEvalTaskModel> evalTaskModelArrayList = new ArrayList<>();
        // The audit-status group is added only when the stored user is not a student, so a student
        // sees one group at index 0 and other users see two; groupPosition in onChildItemClick
        // follows this order.
        if (!ShareUtils.getUserBean().isStudent()) {
            // Only the "全部" entry of each group is passed true as the last argument, so each group
            // starts with exactly one marked option.
            evalTaskModelArrayList.add(new AddEvalTaskModel("全部", "checkStatus", -1, true));
            evalTaskModelArrayList.add(new AddEvalTaskModel("待审核", "checkStatus", 0, false));
            evalTaskModelArrayList.add(new AddEvalTaskModel("通过", "checkStatus", 1, false));
            evalTaskModelArrayList.add(new AddEvalTaskModel("未通过", "checkStatus", 2, false));
            mDatas.add(new RecyclerViewData("审核状态", evalTaskModelArrayList, true));
        }

        List<AddEvalTaskModel> evalTaskModels2 = new ArrayList<>();
        evalTaskModels2.add(new AddEvalTaskModel("全部", "activeStatus", -1, true));
        evalTaskModels2.add(new AddEvalTaskModel("未开始", "activeStatus", 0, false));
        evalTaskModels2.add(new AddEvalTaskModel("进行中", "activeStatus", 1, false));
        evalTaskModels2.add(new AddEvalTaskModel("已结束", "activeStatus", 2, false));
        mDatas.add(new RecyclerViewData("活动状态", evalTaskModels2, true));

    }

    @Override
    public void onGroupItemClick(int position, int groupPosition, View view) {

        Log.i("Position:", position + "======" + groupPosition);

    }

    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {

        Log.i("Position:", groupPosition + "======" + childPosition);
        // Single choice within a group: every child of the tapped group is cleared and then the
        // tapped one is marked, so tapping "通过" after "全部" leaves only "通过" selected in that
        // group, while the other group keeps its own choice.
        AddEvalTaskModel addEvalTaskModel = (AddEvalTaskModel) (mDatas.get(groupPosition).getChild(childPosition));

        GroupItem groupItem = mDatas.get(groupPosition).getGroupItem();

        List<AddEvalTaskModel> list = (List<AddEvalTaskModel>) groupItem.getChildDatas();
        for (AddEvalTaskModel child : list) {
            child.setSelect(false);
        }
        addEvalTaskModel.setSelect(true);

        // A full refresh redraws the cleared siblings as well as the tapped item.
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Receives the marked options, in group order, when the dialog saves.
     */
    public interface Callback {
        void saveSuccess(ArrayList<AddEvalTaskModel> list);
    }

}
