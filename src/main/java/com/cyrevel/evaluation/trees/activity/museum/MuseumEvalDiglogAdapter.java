/*
 * Binds each rating dimension to a row with its name in the theme color and a five-star picker the
 * user can change. Each change writes the chosen star count straight into the bound model. Whoever
 * owns the list passed to setNewData therefore reads the user's ratings from that list.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumDimenDsionModel;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class MuseumEvalDiglogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference, not copied; the star listeners mutate the models inside it.
     */
    private List<MuseumDimenDsionModel> evalArr;

    public MuseumEvalDiglogAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setNewData(List<MuseumDimenDsionModel> evalArr) {
        this.evalArr = evalArr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setNewData, shows no rows.
        return evalArr == null ? 0 : evalArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_museum_dailog, parent, false);
        return new CourseEvalDiglogHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MuseumDimenDsionModel model = evalArr.get(position);
        CourseEvalDiglogHolder holder = (CourseEvalDiglogHolder) holders;
        holder.titleLab.setText(model.getDimensionName());
        holder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        holder.courseStarView.setStartTotalNumber(5);
        holder.courseStarView.setStarCanChoice(true);
        // A fresh listener is attached on every bind and replaces the one a recycled holder had.
        // Stars on a reused view therefore write to the model at the current position, not the one
        // bound earlier.
        holder.courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float selectedNumber) {
                // The cast truncates, so a value of 3.5 would be stored as 3.
                model.setScore((int) selectedNumber);
            }
        });
        // The view starts at whatever model.getScore() holds. Only a star change
        // writes to the model.
        holder.courseStarView.setSelectedNumber(model.getScore());

    }

    public class CourseEvalDiglogHolder extends RecyclerView.ViewHolder {
        TextView titleLab;
        CourseStarView courseStarView;

        public CourseEvalDiglogHolder(View itemView) {
            super(itemView);
            courseStarView = itemView.findViewById(R.id.star_view);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }
}
