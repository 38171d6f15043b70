/*
 * Shows a bottom-sheet list in which one tap reports the tapped item to the listener and closes
 * the dialog. The title bar and the cancel card start hidden, and setTitle and setCancelButtonShow
 * reveal them after construction. Tapping the backdrop or the cancel text also closes it, without
 * calling the listener.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;

import java.util.List;

/**
 * 底部选择条
 */

public class BottomListSelectDialog extends BaseDialog {
    private BottomSelectAdapter bottomSelectAdapter;
    private RecyclerView recyclerView;
    private CardView cardViewCancel;
    private View viewTitle;
    private TextView title;

    public BottomListSelectDialog(Context context, List<? extends ItemBeanInt> itemBeans, final OnItemClickListener itemOnClick) {
        super(context, R.layout.dialog_bottom_select, R.style.dialogSelf);
        getWindow().setWindowAnimations(R.style.mystyle);
        bottomSelectAdapter = new BottomSelectAdapter();
        recyclerView = findViewById(R.id.rcv_bottom_select);
        cardViewCancel = findViewById(R.id.card_dialog);
        viewTitle = findViewById(R.id.rel_title);
        // Hidden until setTitle is called, so a dialog without a title shows only the list.
        viewTitle.setVisibility(View.GONE);
        title = findViewById(R.id.tv_dialog_title);
        // The cancel card is off by default; setCancelButtonShow(true) turns it on.
        cardViewCancel.setVisibility(View.GONE);
        findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(bottomSelectAdapter);
        // The wildcard list is cast so it fits the adapter's element type.
        bottomSelectAdapter.setNewData((List<ItemBeanInt>) itemBeans);
        bottomSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemBeanInt itemBeanInt = (ItemBeanInt) adapter.getItem(position);
                // The listener runs before dismiss, while the dialog is still showing.
                itemOnClick.onBottomMenuItemClick(itemBeanInt);
                dismiss();
            }
        });
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Besides setting the text, this makes the title bar visible; no method here hides it again.
     */
    public void setTitle(String title) {
        viewTitle.setVisibility(View.VISIBLE);
        this.title.setText(title);
    }


    /**
     * Shows or hides the whole cancel card, which holds the cancel text wired in the constructor.
     */
    public void setCancelButtonShow(boolean cancelButtonShow) {
        cardViewCancel.setVisibility(cancelButtonShow ? View.VISIBLE : View.GONE);
    }

    public interface OnItemClickListener {
        void onBottomMenuItemClick(ItemBeanInt itemBeanInt);
    }

    /**
     * A non-static inner class, so each adapter belongs to one dialog instance.
     */
    public class BottomSelectAdapter extends BaseQuickAdapter<ItemBeanInt, BaseViewHolder> {

        public BottomSelectAdapter() {
            super(R.layout.item_bottom_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemBeanInt item) {
            helper.setText(R.id.select_name, item.getItemTitle());
            // Every row takes the same theme colour from ViewUtils; no row is styled differently
            // from the others.
            helper.setTextColor(R.id.select_name, ViewUtils.getThemeParseColor());
        }

    }

}
