/*
 * Shows a selectable grid of GridSelectInt items in a RecyclerView, with cancel, confirm, left and
 * right buttons. The constructor applies the top bar's pixel margin and sets the column count;
 * setDataList then sizes the content area to the row count and feeds the GridSelectAdapter.
 * Confirm passes the adapter's selected object and position to the OnItemSelectListener and
 * dismisses, while cancel and taps on the root view only dismiss. The left and right buttons only
 * report their side to OnClickDialogListener and leave the dialog open.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.GridSelectAdapter;
import com.cyrevel.evaluation.trees.interfance.OnItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class GridSelectDialog extends BaseDialog {
    private RecyclerView mRecyclerView;
    private GridSelectAdapter mAdapter;
    private OnItemSelectListener onItemSelectListener;
    private int mColumn;
    private final float density;
    private OnClickDialogListener onClickDialogListener;

    /**
     * topView is a raw top margin in pixels for rel_top, whose parent must be a RelativeLayout.
     * column must be at least 1, since it is both the grid span and the divisor of the item count.
     */
    public GridSelectDialog(Context context, int topView, int column) {
        super(context, R.layout.dialog_grid_select, R.style.dialogTransBg);
        mColumn = column;
        density = getContext().getResources().getDisplayMetrics().density;
        initTopView(topView);
        initView();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mColumn));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or before setDataList has created the adapter, nothing is
                // reported but the dialog still closes.
                if (onItemSelectListener != null && mAdapter != null) {
                    onItemSelectListener.onItemSelect(GridSelectDialog.this, mAdapter.getSelectObject(), mAdapter.getSelectPos());
                }
                dismiss();
            }
        });
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onClickDialog(true);
                }
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onClickDialog(false);
                }
            }
        });
    }

    /**
     * Rows are the item count divided by the column count, rounded up, then capped at 4 rows of
     * 50dp plus a fixed 40dp. For example, 7 items in 3 columns give 3 rows, so 150dp + 40dp =
     * 190dp, while 20 items in 3 columns cap at 200dp + 40dp. A null list counts as zero items and
     * leaves only 40dp.
     */
    private void initContentView(List<GridSelectInt> list) {
        int dataCount = list == null ? 0 : list.size();
        int remainder = dataCount % mColumn;
        int rows = dataCount / mColumn;
        if (remainder != 0) {
            rows++;
        }
        int maxCount = 4;
        int itemHeight = (int) (density * 50);
        int contentHeight = rows < maxCount ? rows * itemHeight : maxCount * itemHeight;
        View contentView = findViewById(R.id.fl_content);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = (int) (contentHeight + density * 40);
        contentView.setLayoutParams(layoutParams);
    }

    /**
     * Resizes before binding. The first call creates the adapter with the list and the preselected
     * pos; later calls pass the new data to the same adapter and refresh it.
     */
    public void setDataList(ArrayList<GridSelectInt> list, int pos) {
        initContentView(list);
        if (mAdapter == null) {
            mAdapter = new GridSelectAdapter(getContext(), list, pos);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list, pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initTopView(int topView) {
        View view = findViewById(R.id.rel_top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topView;
        view.setLayoutParams(layoutParams);
    }

    public interface GridSelectInt {
        String getTitle();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnClickDialogListener {
        void onClickDialog(boolean isLeft);
    }

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }
}
