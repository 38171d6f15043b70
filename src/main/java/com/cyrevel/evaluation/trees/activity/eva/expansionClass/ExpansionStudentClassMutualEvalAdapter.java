/*
 * Shows a class's students as avatar rows in a RecyclerView and reports taps back to the screen
 * that owns the list. The caller supplies the list through setData. Each bind picks an avatar
 * source and a border colour from the row's user, and stores the row position on the row's
 * background view so its click handler can find the right user. A separate HashMap of selected
 * users, keyed by Integer, backs the comma-joined getters. setSelectType and removeSelect reset
 * that map.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Stays empty until setData runs, so it reports zero items until then.
 */
public class ExpansionStudentClassMutualEvalAdapter extends RecyclerView.Adapter<ExpansionStudentClassMutualEvalAdapter.ViewHolder> {
    private List<UserBean> mDataList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private boolean selectType;
    /**
     * Created lazily by setSelectType, so getSelectInfos, getSelectIds and removeSelect check it
     * for null first.
     */
    private HashMap<Integer, UserBean> mSelectHashMap;
    private OnItemLongClickListener onItemLongClickListener;
    private OnStudentSelectListener onStudentSelectListener;
    private ImageView classCheckBox;

    public ExpansionStudentClassMutualEvalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expansion_class_student, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Lookups use the caller's list directly, so the list must not shrink between a data
        // change and the rebind that follows it.
        UserBean userBean = mDataList.get(i);
        viewHolder.mTitle.setText(userBean.getUserName());
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false);
        String url = userBean.getUserLogo();
        // A row whose user name equals "全班" always gets the class-wide image from
        // ViewUtils.classAllImage() and skips the logo logic; getUserName() must not return null
        // here.
        if (userBean.getUserName().equals("全班")) {
            viewHolder.mImg.setImageResource(ViewUtils.classAllImage());
        } else {
            // With no logo URL, Glide loads the bundled icon resource. Otherwise it loads the URL
            // and falls back to that icon on error, so a broken link still shows an avatar.
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(userBean.getIconRes()).apply(requestOptions).into(viewHolder.mImg);
            } else {
                Glide.with(mContext).load(url).error(userBean.getIconRes()).apply(requestOptions).into(viewHolder.mImg);
            }
        }
        // The check image is hidden on every bind, whatever selectType holds.
        viewHolder.checkBox.setVisibility(View.GONE);
        // isMarked picks the colour given to setViewStyle, while the other arguments stay fixed: 1
        // uses the theme colour, 2 uses "#FFD400", and any other value uses white, the same as the
        // first argument.
        if (userBean.getIsMarked() == 1) {
            ViewUtils.setViewStyle(viewHolder.bgView, "#ffffff", 16, ViewUtils.getThemeColorString(), 6);
        } else if (userBean.getIsMarked() == 2) {
            ViewUtils.setViewStyle(viewHolder.bgView, "#ffffff", 16, "#FFD400", 6);
        } else {
            ViewUtils.setViewStyle(viewHolder.bgView, "#ffffff", 16, "#ffffff", 6);
        }
        // The position is stored as a tag because the anonymous listener is rebuilt on each bind
        // and reads the tag at click time, not the loop variable.
        viewHolder.bgView.setTag(i);
        viewHolder.bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = (int) v.getTag();
                    UserBean userBean = mDataList.get(pos);
                    // Rows with isMarked == 2 ignore taps. Any other row is passed to the listener
                    // with this adapter, its user and its position.
                    if (userBean.getIsMarked() != 2) {
                        onItemClickListener.onRecyclerItemClick(ExpansionStudentClassMutualEvalAdapter.this, mDataList.get(pos), pos);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Only userList is kept, and the adapter holds the same reference. Callers must call
     * notifyDataSetChanged themselves, because this setter does not.
     */
    public void setData(ClassBean antherClassBean, List<UserBean> userList) {
        mDataList = userList;
    }

    public List<UserBean> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setOnStudentSelectListener(OnStudentSelectListener onStudentSelectListener) {
        this.onStudentSelectListener = onStudentSelectListener;
    }

    /**
     * Switching mode always empties the selection and rebinds every row, so no selection carries
     * over between modes.
     */
    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
        if (mSelectHashMap == null) {
            mSelectHashMap = new HashMap<>();
        }
        mSelectHashMap.clear();
        notifyDataSetChanged();
    }

    /**
     * The result joins getUserInfo() of each selected user with commas. Key 0 and null values are
     * skipped, and the final comma is cut off. Example: keys {0, 3, 5} whose users have info "a"
     * and "b" give "a,b". The order follows HashMap iteration, and an empty or missing map gives
     * "".
     */
    public String getSelectInfos() {
        String str = "";
        if (mSelectHashMap != null) {
            Set<Integer> keySet = mSelectHashMap.keySet();
            for (Integer key : keySet) {
                if (key == 0)
                    continue;
                UserBean userBean = mSelectHashMap.get(key);
                if (userBean == null)
                    continue;
                str = str + userBean.getUserInfo() + ",";
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }


    /**
     * Same walk as getSelectInfos but joins getUserId(): selected users with ids 12 and 40 under
     * non-zero keys yield "12,40" (order not fixed).
     */
    public String getSelectIds() {
        String str = "";
        if (mSelectHashMap != null) {
            Set<Integer> keySet = mSelectHashMap.keySet();
            for (Integer key : keySet) {
                if (key == 0)
                    continue;
                UserBean userBean = mSelectHashMap.get(key);
                if (userBean == null)
                    continue;
                str = str + userBean.getUserId() + ",";
            }
            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Clears the selection without notifying the adapter, so visible rows keep their current state
     * until the next rebind.
     */
    public void removeSelect() {
        if (mSelectHashMap != null)
            mSelectHashMap.clear();

    }

    /**
     * Holds the child views looked up from item_expansion_class_student. bgView carries the
     * position tag and the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mTitle;
        private View clickView;
        private ImageView checkBox;
        RelativeLayout bgView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img_icon);
            mTitle = itemView.findViewById(R.id.title);
            clickView = itemView.findViewById(R.id.view_click);
            checkBox = itemView.findViewById(R.id.img_check);
            bgView = itemView.findViewById(R.id.bgView);
        }
    }

    /**
     * Callback type that receives the whole selection map.
     */
    public interface OnStudentSelectListener {
        void onStudentSelect(HashMap<Integer, UserBean> selectMap);
    }
}
