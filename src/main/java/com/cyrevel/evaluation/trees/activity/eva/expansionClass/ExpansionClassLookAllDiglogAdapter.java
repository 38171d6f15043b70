/*
 * Renders each lesson as a name above a table of evaluation items, with one column per evaluator.
 * Every bind clears the table and rebuilds it from the model. It first adds a header row with an
 * empty corner cell and teacher, self and peer columns, plus a parent column for lesson type 1. It
 * then adds one row per evaluation item, picking each cell from the item's detail list by
 * evaluation type. Header and data rows add their columns in the same order, which keeps each cell
 * under its heading.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassEvalRankModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionEvalModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ExpansionClassLookAllDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds the list reference from setNewData. A null list counts as empty through getItemCount.
     */
    private ArrayList<ExpansionLessonModel> lessonArr;
    private OnItemClickListener onItemClickListener;
    public ExpansionClassLookAllDiglogAdapter(Context mContext){
        this.mContext = mContext;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
         this.onItemClickListener = onItemClickListener;
    }
    public void setNewData(ArrayList<ExpansionLessonModel> courseArr){
        this.lessonArr = courseArr;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return lessonArr == null?0:lessonArr.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_look_all, parent, false);
        return new ExpansionClassLookAllDiglogHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExpansionLessonModel model = lessonArr.get(position);
        ExpansionClassLookAllDiglogHolder myHolder = (ExpansionClassLookAllDiglogHolder) holder;
        myHolder.nameLab.setText(model.getLessonName());
        TableLayout table = myHolder.teacherTable;
        // Holders are recycled, so the rows left from the lesson last bound here must be removed
        // before the table is rebuilt.
        table.removeAllViews();
        ArrayList<String> headerLabels = new ArrayList<>();
        // The empty first label is the corner cell above the item-title column.
        headerLabels.add("");
        headerLabels.add("教师评");
        headerLabels.add("自评");
        headerLabels.add("同伴评");
        // Only type-1 lessons get a fourth evaluator column. For example, a type-1 table has 5
        // columns and any other type has 4. The data rows check the same condition so their column
        // counts match.
        if(model.getLessonType()==1){
            headerLabels.add("家长评");
        }
        TableRow headerRow = new TableRow(mContext);
        for (String data : headerLabels) {
            TextView tv = new TextView(mContext);
            tv.setText(data);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(16, 8, 16, 8);
            tv.setGravity(Gravity.CENTER);
            headerRow.addView(tv);
            headerRow.setDividerDrawable(MyApp.myApp.getResources().getDrawable(R.drawable.a_line_h));
            // Dividers are drawn before, between and after the header cells.
            headerRow.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
        }
        table.addView(headerRow);
        ArrayList<ExpansionEvalModel> evalList = model.getEvalList();
        // A lesson with no evaluation list shows only the header row.
        if(evalList==null)return;
        for (ExpansionEvalModel evalModel:evalList) {
            TableRow tableRow = new TableRow(mContext);
            TextView tv = new TextView(mContext);
            tv.setText(evalModel.getEvalTitle());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(16, 8, 16, 8);
            tv.setGravity(Gravity.CENTER);
            tableRow.addView(tv);
            // Every rank starts as an empty string, so an evaluator with no detail entry leaves a
            // blank cell.
            String selfRank = "";
            String mutualRank = "";
            String parentRank = "";
            String teacherRank = "";
            // Maps each detail to a column by its type. Any type other than self, mutual or
            // teacher goes into the parent slot, and a later entry of the same type overwrites an
            // earlier one. For example, details [teacher "A", self "B"] give the cells A, B and a
            // blank.
            for (ExpansionClassEvalRankModel rankModel : evalModel.getDetailInfoList()) {
                if (rankModel.getEvalType().equals("self")) {
                    selfRank = rankModel.getEvalRank();
                } else if (rankModel.getEvalType().equals("mutual")) {
                    mutualRank = rankModel.getEvalRank();
                } else if (rankModel.getEvalType().equals("teacher")) {
                    teacherRank = rankModel.getEvalRank();
                } else {
                    parentRank = rankModel.getEvalRank();
                }
            }
            // 列顺序与表头一致：教师评、自评、同伴评
            tv = new TextView(mContext);
            tv.setText(teacherRank);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(16, 8, 16, 8);
            tv.setGravity(Gravity.CENTER);
            tableRow.addView(tv);

            tv = new TextView(mContext);
            tv.setText(selfRank);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(16, 8, 16, 8);
            tv.setGravity(Gravity.CENTER);
            tableRow.addView(tv);

            tv = new TextView(mContext);
            tv.setText(mutualRank);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(16, 8, 16, 8);
            tv.setGravity(Gravity.CENTER);
            tableRow.addView(tv);

            // The parent cell is added only for type 1, matching the header. For other types any
            // parent rank that was found is not shown.
            if(model.getLessonType()==1){
                tv = new TextView(mContext);
                tv.setText(parentRank);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setPadding(16, 8, 16, 8);
                tv.setGravity(Gravity.CENTER);
                tableRow.addView(tv);
            }

            tableRow.setDividerDrawable(MyApp.myApp.getResources().getDrawable(R.drawable.a_line_h));
            tableRow.setShowDividers(
                    LinearLayout.SHOW_DIVIDER_BEGINNING
                            | LinearLayout.SHOW_DIVIDER_MIDDLE
                            | LinearLayout.SHOW_DIVIDER_END);
            // Each finished row is added below the header, so rows appear in the order of the
            // evaluation list.
            table.addView(tableRow);
        }
    }
    public  class ExpansionClassLookAllDiglogHolder extends RecyclerView.ViewHolder {
        TextView nameLab;
        TableLayout teacherTable;
        public ExpansionClassLookAllDiglogHolder(View itemView) {
            super(itemView);
            // Looks up the name and table once per holder, and every bind reuses them.
            teacherTable = itemView.findViewById(R.id.teacherTable);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}
