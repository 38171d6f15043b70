/*
 * Shows a dialog where a teacher picks a class, a discipline, an evaluation frequency and a
 * catalog from four groups laid out in a grid, then posts the picks to save an evaluation task.
 * dataBind merges the signed-in user's teacher entries into one ClassBean per class code, each
 * carrying its own discipline list, and builds the four groups in a fixed order: class,
 * discipline, type, catalog. Each group starts with its first child selected, and the select
 * fields hold the current pick of each group. Child clicks move the selection and, for a new
 * class, rebuild the discipline group. Saving sends the picks as JSON and, on success, notifies
 * the Callback and closes.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;
import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import brivatia.expandablerecyclerview.bean.GroupItem;
import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddEvalTaskDialog extends BaseDialog implements OnRecyclerViewListener.OnItemClickListener {

    /**
     * Groups in the order dataBind adds them; onChildItemClick relies on indexes 0 to 3 meaning
     * class, discipline, type and catalog, and replaces index 1 when the class changes.
     */
    private List<RecyclerViewData> mDatas;
    private AddEvalTaskEA mAdapter;
    private GridLayoutManager glm;
    private RecyclerView mRecyclerview;
    /**
     * One ClassBean per distinct class code, filled by dataBind from the first teacher entry seen
     * for that code.
     */
    private ArrayList<ClassBean> classArr = new ArrayList<>();
    /**
     * Current pick of each group: set to the group's first child when the group is built, updated
     * on child clicks, and read by onClick when saving.
     */
    private ClassBean selectClass;
    private DisciplineBean selectDis;
    private String selectType;
    private CatalogYLFModel selectCatalog;
    private UserMenu userMenu;
    /**
     * Told of a successful save through saveSuccess; set through setCallback.
     */
    private Callback mCallback;

    public AddEvalTaskDialog(Context context, UserMenu userMenu) {
        super(context, R.layout.dialog_eval_addtask);
        this.userMenu = userMenu;
        // viewInit runs after userMenu is assigned because dataCatelog reads its catalog list.
        viewInit();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void viewInit() {
        // dataBind must run first: it creates mDatas, which the adapter below is given.
        dataBind();
        mRecyclerview = (RecyclerView) findViewById(R.id.rcv_add_task);
        mAdapter = new AddEvalTaskEA(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.canExpandAll();
        mRecyclerview.setAdapter(mAdapter);
        // Three columns, so a group with four children, such as the type group, lays out as a row
        // of three and then a row of one.
        glm = new GridLayoutManager(getContext(), 3);
        mRecyclerview.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) != 1) {
                    return 1;
                }
                //group header fills the whole row
                return glm.getSpanCount();
            }

        });
        // The dialog itself is the listener; onClick reacts only to the save button.
        findViewById(R.id.save_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // Built from the four current picks plus the menu code; grade is sent as a number
                // by parsing the grade string with Integer.valueOf, which throws
                // NumberFormatException for a non-numeric grade.
                JsonObject json = new JsonObject();
                json.addProperty("classCode", selectClass.getClassCode());
                json.addProperty("className", selectClass.getClassName());
                json.addProperty("disciplineCode", selectDis.getDisciplineCode());
                json.addProperty("disciplineName", selectDis.getDisciplineName());
                json.addProperty("grade", Integer.valueOf(selectClass.getGrade()));
                json.addProperty("gradeName", selectClass.getGradeName());
                json.addProperty("evalFrequency", selectType);
                json.addProperty("catalogCode", selectCatalog.getCatalogCode());
                json.addProperty("menuCode", userMenu.getMenuCode());
                String newJSon = PopParamsUtils.addPOPParams(json).toString();
                // The request is asynchronous; the dialog stays open until onSuccess dismisses it,
                // and a failure leaves it open with the picks in place.
                RetrofitRequest.getInstance().getYflNormalRetrofit().saveEvalTaskInfo(RequestBody.create(MediaType.parse("application/json"), newJSon)).enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        ToastUtils.show("发布成功");
                        // The callback runs before dismiss, so the caller hears of the save while
                        // the dialog is still showing.
                        mCallback.saveSuccess();
                        dismiss();
                    }

                    @Override
                    public void onFailed(int status, String errorMsg) {

                    }
                });
                break;
        }
    }

    /**
     * Deduplicates teacher entries by class code, keeping the first entry per code, then gives
     * each kept class every discipline listed for its code. Example: entries (C1, math), (C1,
     * art), (C2, math) give two classes, C1 with math and art and C2 with math. A class and
     * discipline pair listed twice yields two equal disciplines.
     */
    private void dataBind() {
        List<ClassBean> teacherClasses = MyApp.Companion.getInstance().getUserBean().getTeacherInfoList();
        Boolean check = false;
        for (ClassBean classBean : teacherClasses) {
            // Reset for each teacher entry; set once its class code is found in classArr.
            check = false;
            for (ClassBean classBean1 : classArr) {
                if (classBean.getClassCode().equals(classBean1.getClassCode())) {
                    check = true;
                }
            }
            if (!check) {
                classArr.add(classBean);
            }
        }
        for (ClassBean classBean : classArr) {
            ArrayList<DisciplineBean> disciplineArr = new ArrayList<>();
            for (ClassBean classBean1 : teacherClasses) {
                if (classBean1.getClassCode().equals(classBean.getClassCode())) {
                    DisciplineBean dis = new DisciplineBean();
                    dis.setDisciplineCode(classBean1.getDisciplineCode());
                    dis.setDisciplineName(classBean1.getDisciplineName());
                    disciplineArr.add(dis);
                }
            }
            // Stores the list on the shared ClassBean, where dataDiscipline and onChildItemClick
            // read it.
            classBean.setDisciplineArr(disciplineArr);
        }
        //        向RecyclerView数据集中添加数据
        mDatas = new ArrayList<>();
        // This order fixes the group indexes 0 to 3 that onChildItemClick switches on, and
        // dataDiscipline reads the selectClass that dataClass sets.
        dataClass();
        dataDiscipline();
        dataType();
        dataCatelog();
    }

    /**
     * Each class child is titled by grade name followed by class name and holds its ClassBean as
     * its object.
     */
    public void dataClass() {
        List<AddEvalTaskModel> itemList = new ArrayList<>();
        for (ClassBean classBean : classArr) {
            AddEvalTaskModel model = new AddEvalTaskModel(classBean.getGradeName() + classBean.getClassName(), null, classBean, false);
            itemList.add(model);
        }
        // get(0) needs a class; RemarkListActivity opens the dialog only for a teacher with
        // classes. Each group below likewise needs at least one entry.
        itemList.get(0).setSelect(true);
        mDatas.add(new RecyclerViewData("班级", itemList, true));
        selectClass = (ClassBean) itemList.get(0).getObject();
    }

    public void dataDiscipline() {
        List<AddEvalTaskModel> itemList = new ArrayList<>();
        // The discipline list is built from the class that dataClass preselects, and again when
        // another class is picked.
        for (DisciplineBean disciplineBean : selectClass.getDisciplineArr()) {
            AddEvalTaskModel model = new AddEvalTaskModel(disciplineBean.getDisciplineName(), null, disciplineBean, false);
            itemList.add(model);
        }
        itemList.get(0).setSelect(true);
        mDatas.add(new RecyclerViewData("学科", itemList, true));
        selectDis = (DisciplineBean) itemList.get(0).getObject();
    }

    /**
     * Four fixed frequencies; each child's object is the string later sent as evalFrequency, so
     * week is the default.
     */
    public void dataType() {
        List<AddEvalTaskModel> itemList = new ArrayList<>();
        itemList.add(0, new AddEvalTaskModel("周评", null, "week", false));
        itemList.add(1, new AddEvalTaskModel("月评", null, "month", false));
        itemList.add(2, new AddEvalTaskModel("期中评", null, "midterm", false));
        itemList.add(3, new AddEvalTaskModel("期末评", null, "endofterm", false));
        itemList.get(0).setSelect(true);
        mDatas.add(new RecyclerViewData("类型", itemList, true));
        selectType = (String) itemList.get(0).getObject();
    }

    /**
     * Catalog children follow the user menu's catalog list in its order, each holding its
     * CatalogYLFModel.
     */
    public void dataCatelog() {
        List<AddEvalTaskModel> itemList = new ArrayList<>();
        for (CatalogYLFModel ylfModel : userMenu.getCatalogList()) {
            itemList.add(new AddEvalTaskModel(ylfModel.getCatalogName(), null, ylfModel, false));
        }
        itemList.get(0).setSelect(true);
        mDatas.add(new RecyclerViewData("目录", itemList, true));
        selectCatalog = (CatalogYLFModel) itemList.get(0).getObject();
    }

    /**
     * Group header clicks only log; they never change a selection.
     */
    @Override
    public void onGroupItemClick(int position, int groupPosition, View view) {
        Log.i("Position:", position + "======" + groupPosition);

    }

    /**
     * Makes the clicked child the only selected one in its group, stores its object in the select
     * field matching the group index, and redraws.
     */
    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {
        Log.i("Position:", groupPosition + "======" + childPosition);
        AddEvalTaskModel model = (AddEvalTaskModel) mDatas.get(groupPosition).getChild(childPosition);
        GroupItem groupItem = mDatas.get(groupPosition).getGroupItem();
        List<AddEvalTaskModel> childList = groupItem.getChildDatas();
        for (AddEvalTaskModel m : childList) {
            m.setSelect(false);
        }
        model.setSelect(true);
        // Picking a class rebuilds the discipline group at index 1 from that class, preselects its
        // first discipline, and swaps in a new adapter so the grid shows the replaced group.
        if (groupPosition == 0) {
            selectClass = (ClassBean) childList.get(childPosition).getObject();
            List<AddEvalTaskModel> disList = new ArrayList<>();
            for (DisciplineBean disciplineBean : selectClass.getDisciplineArr()) {
                disList.add(new AddEvalTaskModel(disciplineBean.getDisciplineName(), null, disciplineBean, false));
            }
            disList.get(0).setSelect(true);
            selectDis = (DisciplineBean) disList.get(0).getObject();
            mDatas.set(1, new RecyclerViewData("学科", disList, true));
            // The new adapter gets the same listener and expand setting; the span lookup reads the
            // mAdapter field, so it follows the new adapter too.
            mAdapter = new AddEvalTaskEA(getContext(), mDatas);
            mAdapter.setOnItemClickListener(this);
            mAdapter.canExpandAll();
            mRecyclerview.setAdapter(mAdapter);
        }
        if (groupPosition == 1) {
            selectDis = (DisciplineBean) childList.get(childPosition).getObject();
        }
        if (groupPosition == 2) {
            selectType = (String) childList.get(childPosition).getObject();
        }
        if (groupPosition == 3) {
            selectCatalog = (CatalogYLFModel) childList.get(childPosition).getObject();
        }
        // Redraws so the selected and unselected styles applied by AddEvalTaskEA follow the new
        // flags; after a class change this acts on the new adapter.
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Implemented by the opener to react once a task is saved.
     */
    public interface Callback {
        void saveSuccess();
    }
}
