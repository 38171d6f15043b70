/*
 * Shows a list of classes as one-line rows whose text is built from coloured spans, and highlights
 * the row whose class code matches the current selection. The owner supplies the list with
 * setNewData and the selection with setSelectClass, and each call redraws every row. A tap stores
 * the tapped class as the selection and reports it to the listener with code 2, but does not
 * redraw, so the highlight moves only when the owner calls setSelectClass or notifies the adapter.
 * setSelectClass must run before rows bind, because binding reads selectClass's class code.
 */
package com.cyrevel.evaluation.trees.activity.message;

import static android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MessageContentHWSelectClassAdapter extends RecyclerView.Adapter<MessageContentHWSelectClassAdapter.MessageContentHWSelectClassHolder> {

    /**
     * Null until setNewData is called; getItemCount then reports zero rows.
     */
    private List<ClassInfoModel> classArr;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Compared by class code, not by identity, so a copy with the same code from a reloaded list
     * still highlights.
     */
    private ClassInfoModel selectClass;

    public MessageContentHWSelectClassAdapter(Context context) {
        this.mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectClass(ClassInfoModel selectClass) {
        this.selectClass = selectClass;
        notifyDataSetChanged();
    }

    public void setNewData(List<ClassInfoModel> classArr) {
        this.classArr = classArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return classArr == null ? 0 : classArr.size();
    }

    @NonNull
    @Override
    public MessageContentHWSelectClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_message_content_select_class, parent, false);
        return new MessageContentHWSelectClassHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentHWSelectClassHolder holder, int position) {
        final ClassInfoModel classBean = classArr.get(position);
        // A null grade name becomes an empty prefix, so grade null with class "C2" gives "C2".
        // Java string concatenation turns a null class name into the text "null".
        String tName = (classBean.getGradeName() == null ? "" : classBean.getGradeName()) + classBean.getClassName();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String unCheckNumString = classBean.getUnCheckNum() + "";
        // Only the count takes this colour: grey when nothing is unchecked, red when at least one
        // item is, in both the selected and unselected branch.
        String color = "#666666";
        if (classBean.getUnCheckNum() > 0) {
            color = "#ff0000";
        }

        // The row's class code must be non-null, since equals is called on it.
        if (classBean.getClassCode().equals(selectClass.getClassCode())) {
            // Selected rows get a filled blue background with white name and brackets. Unselected
            // rows get a fully transparent background (#00000000 in ARGB) with grey text.
            ViewUtils.setViewBGColor(holder.bgView, "#83BDFD", 45);

            // The label is built as name, "(", count, ")" in four spans so the count can carry its
            // own colour. For example, name "G1C2" with 3 unchecked items renders "G1C2(3)", with
            // only "3" in red.
            SpannableString ss = new SpannableString(tName);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, tName.length(), SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss);

            SpannableString ss1 = new SpannableString("(");
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 1, SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss1);

            SpannableString ss2 = new SpannableString(unCheckNumString);
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, unCheckNumString.length(), SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss2);

            SpannableString ss3 = new SpannableString(")");
            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, 1, SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss3);
        } else {
            ViewUtils.setViewBGColor(holder.bgView, "#00000000", 45);

            SpannableString ss = new SpannableString(tName);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, tName.length(), SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss);

            SpannableString ss1 = new SpannableString("(");
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 1, SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss1);

            SpannableString ss2 = new SpannableString(unCheckNumString);
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, unCheckNumString.length(), SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss2);

            SpannableString ss3 = new SpannableString(")");
            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 1, SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss3);
        }
        holder.nameLab.setText(ssb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap is ignored and the selection does not change.
                if (onItemClickListener != null) {
                    selectClass = classBean;
                    onItemClickListener.onRecyclerItemClick(MessageContentHWSelectClassAdapter.this, classBean, 2);
                }
            }
        });

    }


    public class MessageContentHWSelectClassHolder extends RecyclerView.ViewHolder {

        RelativeLayout bgView;
        TextView nameLab;

        public MessageContentHWSelectClassHolder(@NonNull View itemView) {
            super(itemView);

            // The row layout is shared with MessageContentSelectClassAdapter, which reads the same
            // two ids.
            bgView = itemView.findViewById(R.id.bgView);
            nameLab = itemView.findViewById(R.id.nameLab);
        }
    }
}
