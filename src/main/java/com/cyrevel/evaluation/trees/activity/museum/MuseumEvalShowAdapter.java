/*
 * Shows stored dimension ratings as read-only rows. Each row gets the dimension name in the theme
 * color and a five-star view filled from the model's score, with selection turned off. No star
 * listener is attached, so the models are only read, never changed.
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

public class MuseumEvalShowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced wholesale by setNewData; null means no rows.
     */
    private List<MuseumDimenDsionModel> evalArr;

    public MuseumEvalShowAdapter(Context context) {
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
        return evalArr == null ? 0 : evalArr.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a display layout distinct from the one the editing dialog's adapter uses.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_museum_show, parent, false);
        return new CourseEvalShowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        final MuseumDimenDsionModel model = evalArr.get(position);
        CourseEvalShowHolder holder = (CourseEvalShowHolder) holders;
        holder.titleLab.setText(model.getDimensionName());
        holder.titleLab.setTextColor(ViewUtils.getThemeParseColor());
        holder.courseStarView.setStartTotalNumber(5);
        // The value comes only from the model; turning choice off afterwards keeps the user from
        // altering it.
        holder.courseStarView.setSelectedNumber(model.getScore());
        holder.courseStarView.setStarCanChoice(false);
    }

    public class CourseEvalShowHolder extends RecyclerView.ViewHolder {
        TextView titleLab;
        CourseStarView courseStarView;

        public CourseEvalShowHolder(View itemView) {
            super(itemView);
            courseStarView = itemView.findViewById(R.id.star_view);
            titleLab = itemView.findViewById(R.id.titleLab);
        }
    }
}
