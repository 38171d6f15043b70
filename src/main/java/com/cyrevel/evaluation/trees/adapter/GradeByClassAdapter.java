/*
 * Lists GradeBean rows, each showing the grade name above a nested three-column grid of that
 * grade's classes. A tap on a class copies the grade onto the tapped ClassBean and passes it to
 * the OnClassClickListener, if one is set.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;

public class GradeByClassAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {


    private Context context;

    private OnClassClickListener onClassClickListener;

    public void setOnClassClickListener(OnClassClickListener onClassClickListener) {
        this.onClassClickListener = onClassClickListener;
    }

    public GradeByClassAdapter(Context context) {
        super(R.layout.item_classes_by_grade);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GradeBean item) {
        helper.setText(R.id.tvGradeName, item.getGradeName());
        RecyclerView recyclerView = helper.getView(R.id.rvClasses);
        // A new layout manager and ClassHarAdapter are built on every bind, so a recycled row
        // never keeps the previous grade's classes or click handler.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        ClassHarAdapter adapter = new ClassHarAdapter(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getClassList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassBean clickedClass = (ClassBean) adapter.getItem(position);
                // Writes the grade onto the ClassBean object held in the grade's class list, so
                // the value stays on that object after the callback.
                clickedClass.setGrade(item.getGrade());
                if (onClassClickListener != null) {
                    onClassClickListener.classClickItem(clickedClass);
                }
            }
        });
    }

    public interface OnClassClickListener {
        void classClickItem(ClassBean classBean);
    }
}
