/*
 * Shows one row per GradeBean, with the grade's name and a nested vertical list of that grade's
 * classes.
 */
package com.cyrevel.evaluation.trees.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.GradeBean;

public class ClassByMineAdapter extends BaseQuickAdapter<GradeBean,BaseViewHolder> {

    private Context context;

    public ClassByMineAdapter(Context context){
        super(R.layout.item_classes_by_mine);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tvGradeName,item.getGradeName());
        // Each bind builds a fresh layout manager and a fresh ClassVerAdapter for the row's inner
        // RecyclerView, so a recycled row does not keep the previous grade's adapter. setNewData
        // then hands this grade's class list to the inner adapter.
        RecyclerView classesRecyclerView= helper.getView(R.id.recycler_view_classes);
        classesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassVerAdapter classVerAdapter=new ClassVerAdapter(context);
        classesRecyclerView.setAdapter(classVerAdapter);
        classVerAdapter.setNewData(item.getClassList());
    }

}
