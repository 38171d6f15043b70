/*
 * Adapts the dialog's group list to the expandable recycler view: group rows show the group's
 * title string, and child rows show an AddEvalTaskModel's title. Child rows are styled from the
 * model's select flag, getting the theme color in both color arguments of ViewUtils.setViewStyle
 * plus white text when selected, and a white first color with theme-colored text otherwise. Rows
 * are inflated from two layouts and wrapped in AddEvalTaskEAHolder.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;

import brivatia.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import brivatia.expandablerecyclerview.bean.RecyclerViewData;

import java.util.List;

public class AddEvalTaskEA extends BaseRecyclerViewAdapter<String, AddEvalTaskModel, AddEvalTaskEAHolder> {
    private LayoutInflater mInflater;
    private Context ctx;
    /**
     * Kept alongside the base class's data; setNewData updates both this field and allDatas.
     */
    private List datas;

    public AddEvalTaskEA(Context ctx, List<RecyclerViewData> list) {
        super(ctx, list);
        this.mInflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
        this.datas = list;
    }

    /**
     * Swaps the whole group list in place and redraws; AddEvalTaskDialog instead builds a new
     * adapter when its class changes.
     */
    public void setNewData(List<RecyclerViewData> list) {
        this.datas = list;
        this.allDatas = list;
        this.notifyDataSetChanged();
    }


    @Override
    public void onBindGroupHolder(AddEvalTaskEAHolder holder, int groupPos, int position, String data) {
        holder.gTitle.setText(data);
    }

    @Override
    public void onBindChildpHolder(AddEvalTaskEAHolder holder, int groupPos, int childPos, int position, AddEvalTaskModel data) {
        // Runs on every rebind, so notifyDataSetChanged is enough to move the highlight after the
        // select flags change.
        holder.iTitle.setText(data.getTitle());
        if (data.isSelect()) {
            ViewUtils.setViewStyle(holder.iTitle, ViewUtils.getThemeColorString(), 15.0f, ViewUtils.getThemeColorString(), 0);
            holder.iTitle.setTextColor(ctx.getResources().getColor(R.color.white));

        } else {
            ViewUtils.setViewStyle(holder.iTitle, "#ffffff", 15.0f, ViewUtils.getThemeColorString(), 3);
            holder.iTitle.setTextColor(ctx.getResources().getColor(ViewUtils.getThemeParseColorRID()));

        }
    }

    @Override
    public View getGroupView(ViewGroup parent) {
        return mInflater.inflate(R.layout.group_eval_addtask, parent, false);
    }

    @Override
    public View getChildView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_eval_addtask, parent, false);
    }

    @Override
    public AddEvalTaskEAHolder createRealViewHolder(Context ctx, View convertView, int viewType) {
        // One holder class serves both row kinds; the view type is passed through to it.
        return new AddEvalTaskEAHolder(ctx, convertView, viewType);
    }
}
