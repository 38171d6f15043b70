/*
 * Shows a five-row star breakdown from a map of counts. Row 0 reads key "star5" and shows five
 * star icons, and each later row drops one star, down to row 4, which reads "star1" and shows one.
 * setNewData swaps in the map and redraws, and getItemCount takes the row count from the map's
 * size. onBindViewHolder then picks the key and the visible stars from the position alone, and
 * labels each row with the count followed by "次".
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.Map;

public class CourseReportAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Counts keyed "star1" to "star5". The field is null until setNewData is called, which
     * getItemCount reports as zero rows. Only positions 0 to 4 have a branch in onBindViewHolder.
     */
    private Map<String,Integer> discipline;

    public CourseReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given map and redraws every row; passing null empties the list.
     */
    public void setNewData(Map<String, Integer> discipline) {
        this.discipline = discipline;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (discipline == null) return 0;
        return discipline.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course_report_star, parent, false);
        return new CourseReportAdapter.CourseReportHolder(view);
    }

    /**
     * Each branch sets all five star views, not only the hidden ones, because a recycled holder
     * may still show another row's stars. The count is unboxed from the map's Integer, so the key
     * for each bound position must be present or the unboxing throws NullPointerException.
     * Example: at position 2 with "star3" mapped to 7, stars 5 and 4 are GONE, stars 3 to 1 are
     * visible, and the label reads "7次".
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CourseReportHolder myHolder = (CourseReportHolder) holder;
        if (position == 0) {
            int starCount = discipline.get("star5");
            myHolder.star_number5.setVisibility(View.VISIBLE);
            myHolder.star_number4.setVisibility(View.VISIBLE);
            myHolder.star_number3.setVisibility(View.VISIBLE);
            myHolder.star_number2.setVisibility(View.VISIBLE);
            myHolder.star_number1.setVisibility(View.VISIBLE);
            myHolder.numLab.setText(starCount+"次");
        }
        if (position == 1) {
            int starCount = discipline.get("star4");
            myHolder.star_number5.setVisibility(View.GONE);
            myHolder.star_number4.setVisibility(View.VISIBLE);
            myHolder.star_number3.setVisibility(View.VISIBLE);
            myHolder.star_number2.setVisibility(View.VISIBLE);
            myHolder.star_number1.setVisibility(View.VISIBLE);
            myHolder.numLab.setText(starCount+"次");
        }
        if (position == 2) {
            int starCount = discipline.get("star3");
            myHolder.star_number5.setVisibility(View.GONE);
            myHolder.star_number4.setVisibility(View.GONE);
            myHolder.star_number3.setVisibility(View.VISIBLE);
            myHolder.star_number2.setVisibility(View.VISIBLE);
            myHolder.star_number1.setVisibility(View.VISIBLE);
            myHolder.numLab.setText(starCount+"次");
        }
        if (position == 3) {
            int starCount = discipline.get("star2");
            myHolder.star_number5.setVisibility(View.GONE);
            myHolder.star_number4.setVisibility(View.GONE);
            myHolder.star_number3.setVisibility(View.GONE);
            myHolder.star_number2.setVisibility(View.VISIBLE);
            myHolder.star_number1.setVisibility(View.VISIBLE);
            myHolder.numLab.setText(starCount+"次");
        }
        if (position == 4) {
            int starCount = discipline.get("star1");
            myHolder.star_number5.setVisibility(View.GONE);
            myHolder.star_number4.setVisibility(View.GONE);
            myHolder.star_number3.setVisibility(View.GONE);
            myHolder.star_number2.setVisibility(View.GONE);
            myHolder.star_number1.setVisibility(View.VISIBLE);
            myHolder.numLab.setText(starCount+"次");
        }
    }

    /**
     * Caches the label and the five star icons once per inflated row, so binding only toggles
     * visibility and sets text.
     */
    public class CourseReportHolder extends RecyclerView.ViewHolder {


        TextView numLab;
        ImageView star_number1;
        ImageView star_number2;
        ImageView star_number3;
        ImageView star_number4;
        ImageView star_number5;

        public CourseReportHolder(View itemView) {
            super(itemView);
            star_number1 = itemView.findViewById(R.id.star_number1);
            star_number2 = itemView.findViewById(R.id.star_number2);
            star_number3 = itemView.findViewById(R.id.star_number3);
            star_number4 = itemView.findViewById(R.id.star_number4);
            star_number5 = itemView.findViewById(R.id.star_number5);
            numLab = itemView.findViewById(R.id.numLab);

        }
    }
}
