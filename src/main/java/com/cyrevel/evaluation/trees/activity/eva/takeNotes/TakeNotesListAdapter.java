/*
 * Binds take-notes records to RecyclerView rows: each row shows the creator's name, the time, a
 * round avatar loaded by Glide, and content parsed from a JSON array into coloured text lines. The
 * list comes from the caller through setNewData and is kept by reference, so addData and a
 * successful delete change that same list object. The delete button is shown only when the
 * record's creator id matches the stored user id. Confirming its dialog sends a delete request
 * through dalGrowup, which removes the row when the request succeeds. Row taps go to the optional
 * OnItemClickListener.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.TakeNotesBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeNotesListAdapter extends RecyclerView.Adapter<TakeNotesListAdapter.TakeNotesListHolder> {

    /**
     * Rows are read straight from this list; no copy is made, so the caller's list and this
     * adapter share one object.
     */
    private List<TakeNotesBean> notesList;
    private Context mContext;
    private FieldModel fieldModel;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TakeNotesListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the backing list and rebinds every row; null is allowed and shows zero rows,
     * because getItemCount treats null as empty.
     */
    public void setNewData(List<TakeNotesBean> notesList) {
        this.notesList = notesList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last passed to setNewData, so setNewData must have been called with a
     * non-null list first.
     */
    public void addData(List<TakeNotesBean> notesList) {
        this.notesList.addAll(notesList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notesList == null ? 0 : notesList.size();
    }


    @Override
    public TakeNotesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_take_notes_list, parent, false);
        return new TakeNotesListHolder(view);
    }

    @Override
    public void onBindViewHolder(TakeNotesListHolder holder, final int position) {
        final TakeNotesBean notesBean = notesList.get(position);
        holder.nameLab.setText(notesBean.getCreateName());
        holder.timeLab.setText(notesBean.getCreateTime());
        ViewUtils.setViewRadius(holder.bgView, 24.0F);
        // Glide shows the teacher placeholder icon while the avatar loads, then crops the loaded
        // image to a circle.
        Glide.with(mContext).load(notesBean.getCreateLogo())
                .transform(new BitmapCircleTransformation())
                .placeholder(ViewUtils.getUserIcon("teacher", null))
                .into(holder.iconImage);

        // content is a JSON array of {title, value} pairs, shown as dark title and grey value lines
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        try {
            // For example, content [{"title":"Weather","value":"Sunny"}] builds
            // "Weather\nSunny\n", with the first line in #333333 and the second in #999999.
            JSONArray jsonArray = new JSONArray(notesBean.getContent());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException when a key is missing, which ends the loop; pairs
                // appended before that point are kept.
                String title = jsonObject.getString("title");
                String value = jsonObject.getString("value");

                SpannableString titleString = new SpannableString(title + "\n");
                ForegroundColorSpan titleForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                // The span covers the title plus its newline; EXCLUSIVE_EXCLUSIVE stops text
                // inserted at either edge from taking this colour.
                titleString.setSpan(titleForegroundColorSpan, 0, (title + "\n").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(titleString);

                SpannableString valueString = new SpannableString(value + "\n");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                valueString.setSpan(foregroundColorSpan, 0, (value + "\n").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(valueString);

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // only the creator of a record may withdraw it
        holder.delBtn.setVisibility(View.GONE);
        // Holders are recycled, so visibility is reset to GONE first; otherwise a row reused from
        // the user's own record would keep showing the button.
        if (notesBean.getCreateBy().equals(ShareUtils.getUserBean().getUserId())) {
            holder.delBtn.setVisibility(View.VISIBLE);
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setTitle("撤回").setMessage("是否撤回该记录").
                        setPositiveButton("撤回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the position captured when this row was bound.
                        dalGrowup(notesBean, position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
        // The text is set after the try block, so a malformed content string still shows whatever
        // was parsed before the error.
        holder.contentLab.setText(spannableStringBuilder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes this adapter, the bound record and the bind-time position to the
                    // listener.
                    onItemClickListener.onRecyclerItemClick(TakeNotesListAdapter.this, notesBean, position);

                }


            }
        });


    }

    /**
     * Deletes by record id through the shared Retrofit service. Only on success is the entry at
     * position removed from notesList and every row redrawn. A failure leaves the list as it was.
     */
    private void dalGrowup(TakeNotesBean takeNotesBean, int position) {
        RetrofitRequest.getInstance().getYflNormalRetrofit().deleteAdminDutyRecord(takeNotesBean.getId())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        notesList.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }


    /**
     * Looks up each child view once per inflated row, so binding does not repeat the findViewById
     * calls.
     */
    public class TakeNotesListHolder extends RecyclerView.ViewHolder {
        TextView nameLab;
        TextView timeLab;
        RelativeLayout bgView;
        TextView contentLab;
        TextView delBtn;
        ImageView iconImage;

        public TakeNotesListHolder(View itemView) {
            super(itemView);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            bgView = (RelativeLayout) itemView.findViewById(R.id.bgView);

            timeLab = (TextView) itemView.findViewById(R.id.timeLab);
            contentLab = (TextView) itemView.findViewById(R.id.contentLab);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            delBtn = (TextView) itemView.findViewById(R.id.delBtn);

        }
    }


}
