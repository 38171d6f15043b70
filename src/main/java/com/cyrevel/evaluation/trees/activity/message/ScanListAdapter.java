/*
 * Holds the scan records and renders each one as its creation time, reprinted with the weekday in
 * the Chinese locale, followed by the scan text. setNewData replaces the list reference and
 * addData appends to that same list, so setNewData must first have supplied a non-null list that
 * accepts additions.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ScanModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScanListAdapter extends RecyclerView.Adapter<ScanListAdapter.MessageListHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<ScanModel> scanArr;

    public ScanListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<ScanModel> scanArr) {
        this.scanArr = scanArr;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object passed to setNewData, so the caller's list is changed as well.
     */
    public void addData(List<ScanModel> scanList) {
        this.scanArr.addAll(scanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (scanArr == null)
            return 0;
        return scanArr.size();
    }

    @NonNull
    @Override
    public MessageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_list, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListHolder holder, int position) {
        ScanModel scanModel = scanArr.get(position);
        // createTime must match "yyyy-MM-dd HH:mm:ss"; if it doesn't, parse throws, the exception
        // is caught, and the row's text is left as it was.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(scanModel.getCreateTime());
            // The parsed time is printed again with the full weekday name in full-width
            // parentheses, and the scan text is joined directly after it with no separator.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss（EEEE）", Locale.CHINA);
            String dateStr = sdf.format(date);
            holder.textLab.setText(dateStr + scanModel.getScanText());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row's views once so that binds can reuse them.
     */
    public class MessageListHolder extends RecyclerView.ViewHolder {
        TextView textLab;
        RelativeLayout bgView;

        public MessageListHolder(@NonNull View itemView) {
            super(itemView);
            textLab = itemView.findViewById(R.id.textLab);
            bgView = itemView.findViewById(R.id.bgView);
        }
    }
}
