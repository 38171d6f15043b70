/*
 * Shows a selection dialog that lists VacationTypeBean choices and reports the one the user taps.
 * The constructor binds the views, fills a BottomSelectAdapter with the given list, and hides both
 * the title bar and the cancel card. setTitle and setCancelButtonShow can show them again
 * afterwards. Tapping a row hands the item to the caller's listener and then dismisses, while
 * tapping dialog_content or tv_dialog_cancel only dismisses.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.VacationTypeBean;
import com.cyrevel.evaluation.trees.dialog.BaseDialog;

import java.util.List;

public class BottomSelectDialog extends BaseDialog {
    private CardView cardViewCancel;
    private RecyclerView recyclerView;
    private BottomSelectAdapter bottomSelectAdapter;
    private View viewTitle;
    private TextView title;

    public BottomSelectDialog(Context context, List<VacationTypeBean> vacationTypeBeanList, final OnItemClickListener itemOnClick) {
        super(context, R.layout.dialog_bottom_select, R.style.dialogSelf);
        getWindow().setWindowAnimations(R.style.mystyle);
        bottomSelectAdapter = new BottomSelectAdapter(context);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_bottom_select);
        cardViewCancel = (CardView) findViewById(R.id.card_dialog);
        viewTitle = findViewById(R.id.rel_title);
        // The title bar and the cancel card both start hidden, and callers turn them on through
        // setTitle and setCancelButtonShow.
        viewTitle.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.tv_dialog_title);
        cardViewCancel.setVisibility(View.GONE);
        findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(bottomSelectAdapter);
        bottomSelectAdapter.setNewData(vacationTypeBeanList);
        bottomSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller's listener runs before dismiss(), while the dialog is still showing,
                // and it must not be null or a row tap throws NullPointerException.
                VacationTypeBean vacationTypeBean = (VacationTypeBean) adapter.getItem(position);
                itemOnClick.onBottomMenuItemClick(vacationTypeBean);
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
     * Also makes rel_title visible because the constructor hid it; an empty or null title still
     * shows an empty bar.
     */
    public void setTitle(String title) {
        viewTitle.setVisibility(View.VISIBLE);
        this.title.setText(title);
    }

    public void setCancelButtonShow(boolean buttonShow) {
        cardViewCancel.setVisibility(buttonShow ? View.VISIBLE : View.GONE);
    }

    public interface OnItemClickListener {
        void onBottomMenuItemClick(VacationTypeBean vacationTypeBean);
    }
}
