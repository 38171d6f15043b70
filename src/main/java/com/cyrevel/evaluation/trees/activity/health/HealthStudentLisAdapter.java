/*
 * Lists students with their class, name, total health score, logo and overall evaluation. The list
 * is supplied later through setDateArr, and until then the adapter shows no rows. Taps on a row
 * are passed to an optional listener together with the student and position.
 */
package com.cyrevel.evaluation.trees.activity.health;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

public class HealthStudentLisAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<UserBean> studentArr;
    private OnItemClickListener onItemClickListener;


    public HealthStudentLisAdapter(Context context){
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setDateArr(List<UserBean> studentArr){
        this.studentArr = studentArr;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if(studentArr == null){
            return 0;
        }else {
            return studentArr.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_health_student_list, parent, false);
        RecyclerView.ViewHolder holder = new HealthStudentLisHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        UserBean user = studentArr.get(position);
        HealthStudentLisHolder holder1 = (HealthStudentLisHolder)holder;
        // Grade and class names are joined with no separator, and the score gets the suffix "分".
        holder1.className.setText(user.getGradeName()+user.getClassName());
        holder1.userName.setText(user.getUserName());
        holder1.healthScore.setText(user.getTotalScore()+"分");
        // Without a logo URL, the student's icon resource id is loaded as is. Only remote logos
        // get the circular crop.
        if (user.getUserLogo() == null) {
            Glide.with(mContext).load(Integer.valueOf(user.getIconRes())).into(holder1.userLogo);
        } else {
            Glide.with(mContext).load(user.getUserLogo()).transform(new BitmapCircleTransformation()).into(holder1.userLogo);
        }
        //评价
        holder1.healthType.setText(user.getFinalEvaluate());
        // "优秀", "一般", "良好" and "及格" share the excellent_pass background, "不及格" uses the
        // excellent_good background, and any other value gets the excellent_nopass one.
        switch (user.getFinalEvaluate()) {
            case "优秀":
            case "一般":
            case "良好":
            case "及格":
                holder1.healthType.setBackgroundResource(R.drawable.shade_student_excellent_pass_15dp);
                break;
            case "不及格":
                holder1.healthType.setBackgroundResource(R.drawable.shade_student_excellent_good_15dp);
                break;
            default:
                holder1.healthType.setBackgroundResource(R.drawable.shade_student_excellent_nopass_15dp);
                break;
        }

        // The listener captures the student and position at bind time but checks
        // onItemClickListener at tap time, so a listener set after binding still receives clicks.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onRecyclerItemClick(HealthStudentLisAdapter.this,user,position);
                }

            }
        });

    }

}
