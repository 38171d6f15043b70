/*
 * Shows a bottom-sheet dialog with a three-column grid of toggleable items, optionally headed by a
 * "全部" entry that selects or clears everything. The constructor merges the caller's items into one
 * list, records which ones start selected, and wires the grid and buttons. All selection state
 * lives in each item's own isSelect flag, and grid clicks change those flags in place. The confirm
 * button passes the selected real items to the listener, while cancel or tapping the backdrop
 * restores the recorded state before dismissing.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.SelectBeanImp;
import com.cyrevel.evaluation.trees.bean.SelectBeanInt;

import java.util.ArrayList;
import java.util.List;

public class BottomGridSelectDialog extends BaseDialog {
    /**
     * Marks the "全部" entry; the click and confirm handlers recognise it by this code rather than
     * by its position.
     */
    private static final String CODE_ALL = "itemSelectAll";
    /**
     * Filled once in the constructor and never updated afterwards, so cancelling always reverts to
     * the selection the dialog started with.
     */
    private ArrayList<SelectBeanInt> hasSelectBeans;
    private BottomGridAdapter bottomSelectClassAdapter;
    private RecyclerView recyclerView;
    private TextView textCancel;
    private TextView textSure;
    /**
     * Defaults to multi-select; setMoreSelect(false) makes grid clicks single-choice for clicks
     * made after that call.
     */
    private boolean isMoreSelect = true;
    private final boolean canSelectAll;
    /**
     * Holds the same item objects the caller passed in, so every toggle here changes the caller's
     * beans directly.
     */
    private ArrayList<SelectBeanInt> itemBeanList;

    public BottomGridSelectDialog(Context context, ArrayList<? extends SelectBeanInt> itemBeanList, boolean canSelectAll, final OnSelectListener sureOnClickListener) {
        super(context, R.layout.dialog_bottom_select_class, R.style.dialogSelf);
        getWindow().setWindowAnimations(R.style.mystyle);
        setCancelable(false);
        this.canSelectAll = canSelectAll;
        this.itemBeanList = new ArrayList<>();
        // The "全部" entry starts selected only when every supplied item is selected; a null or
        // empty input leaves allSelect true, so it then starts selected.
        if (canSelectAll) {
            //所有项都选中时“全部”才选中
            boolean allSelect = true;
            if (itemBeanList != null) {
                for (SelectBeanInt selectBeanInt : itemBeanList) {
                    if (!selectBeanInt.isSelect()) {
                        allSelect = false;
                        break;
                    }
                }
            }
            // Added first so it sits at index 0, which the multi-select branch of the click
            // handler relies on.
            this.itemBeanList.add(new SelectBeanImp("全部", CODE_ALL, allSelect));
        }
        if (itemBeanList != null) {
            this.itemBeanList.addAll(itemBeanList);
        }
        hasSelectBeans = new ArrayList<>();
        if (this.itemBeanList != null) {
            for (int i = 0; i < this.itemBeanList.size(); i++) {
                SelectBeanInt selectBeanInt = this.itemBeanList.get(i);
                if (selectBeanInt.isSelect()) {
                    hasSelectBeans.add(selectBeanInt);
                }
            }
        }
        bottomSelectClassAdapter = new BottomGridAdapter(context);

        recyclerView = findViewById(R.id.rcv_class);
        textCancel = findViewById(R.id.text_cancel);
        textSure = findViewById(R.id.text_sure);
        // Tapping outside the content counts as cancel: selections go back to the recorded state
        // before the dialog closes.
        findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSelect();
                dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelect();
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(bottomSelectClassAdapter);
        bottomSelectClassAdapter.setNewData(this.itemBeanList);
        bottomSelectClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's state is read before any flag changes, so each branch toggles
                // relative to the value seen at the click.
                SelectBeanInt selectBeanInt = (SelectBeanInt) adapter.getItem(position);
                boolean select = selectBeanInt.isSelect();
                List<SelectBeanInt> listData = bottomSelectClassAdapter.getData();
                // Clicking "全部" sets every entry, itself included, to the opposite of its previous
                // state; this check comes before the single-select one, so it also applies in
                // single-select mode.
                if (TextUtils.equals(selectBeanInt.getCode(), CODE_ALL)) {
                    for (SelectBeanInt bean : listData) {
                        bean.setSelect(!select);
                    }
                } else if (!isMoreSelect) {
                    //单选
                    for (int i = 0; i < listData.size(); i++) {
                        // Everything is cleared, then the clicked item gets the inverse of its
                        // earlier state, so clicking the only selected item leaves nothing
                        // selected.
                        SelectBeanInt bean = listData.get(i);
                        bean.setSelect(false);
                    }
                    selectBeanInt.setSelect(!select);
                } else {
                    selectBeanInt.setSelect(!select);
                    // With items [全部=false, A=true, B=false], clicking B selects it; the loop then
                    // finds no unselected entry, so index 0 becomes selected.
                    if (canSelectAll) {
                        boolean hasNotSelect = false;
                        // Starts at 1 to skip the "全部" entry.
                        for (int i = 1; i < listData.size(); i++) {
                            if (!listData.get(i).isSelect()) {
                                hasNotSelect = true;
                                break;
                            }
                        }
                        //其余项都选中时“全部”才选中
                        listData.get(0).setSelect(!hasNotSelect);
                    }
                }
                // Refreshes the whole grid, since one click can change many cells.
                bottomSelectClassAdapter.notifyDataSetChanged();
            }
        });
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectBeanInt> listData = bottomSelectClassAdapter.getData();
                List<SelectBeanInt> selectBeans = new ArrayList<>();
                for (SelectBeanInt bean : listData) {
                    // Skips the "全部" entry so the listener only receives real items.
                    if (bean.isSelect() && !TextUtils.equals(CODE_ALL, bean.getCode())) {
                        selectBeans.add(bean);
                    }
                }
                // With nothing selected the dialog stays open and shows a toast instead of calling
                // the listener.
                if (selectBeans.size() > 0) {
                    sureOnClickListener.onSelect(selectBeans);
                    dismiss();
                } else {
                    ToastUtils.show("没有选择项");
                }
            }
        });
    }

    /**
     * Builds the dialog without the "全部" entry.
     */
    public BottomGridSelectDialog(Context context, ArrayList<SelectBeanInt> itemBeanList, final OnSelectListener sureOnClickListener) {
        this(context, itemBeanList, false, sureOnClickListener);
    }

    /**
     * Each item is cleared and then set again only if that exact object, compared by reference,
     * was selected at construction, undoing every toggle made since, including those on "全部".
     */
    private void resetSelect() {
        if (itemBeanList != null) {
            for (int i = 0; i < itemBeanList.size(); i++) {
                SelectBeanInt selectBeanInt = itemBeanList.get(i);
                selectBeanInt.setSelect(false);
                for (int i1 = 0; i1 < hasSelectBeans.size(); i1++) {
                    if (hasSelectBeans.get(i1) == selectBeanInt) {
                        selectBeanInt.setSelect(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 是否多选
     **/
    public void setMoreSelect(boolean moreSelect) {
        isMoreSelect = moreSelect;
    }

    public interface OnSelectListener {
        /**
         * 选择回调
         **/
        void onSelect(List<SelectBeanInt> selectBeans);
    }


    public static class BottomGridAdapter extends BaseQuickAdapter<SelectBeanInt, BaseViewHolder> {
        private Context context;

        public BottomGridAdapter(Context context) {
            super(R.layout.item_bottom_select_class);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBeanInt item) {
            helper.setText(R.id.class_title, item.getItemTitle());
            TextView textview = helper.getView(R.id.class_title);
            // Selected cells get the filled theme background with white text; others get the
            // outlined white background with hint-coloured text.
            if (item.isSelect()) {
                //选中
                textview.setBackground(context.getResources().getDrawable(R.drawable.click_style_round_theme_5dp));
                textview.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                //非选中
                textview.setBackground(context.getResources().getDrawable(R.drawable.click_style_round_bg_white_stroke_theme_5dp));
                textview.setTextColor(context.getResources().getColor(R.color.colorHint));
            }
        }

    }

}
