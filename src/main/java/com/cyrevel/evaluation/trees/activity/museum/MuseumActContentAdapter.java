/*
 * Shows a list of MuseumArticleModel posts, each with the author's avatar, a class and time line,
 * the text, attachments and a star evaluation list per dimension. Rows are filled by setNewData
 * and extended by addData. Each bind parses the article's JSON content and starDetail into
 * MediaResBean and MuseumDimenDsionModel lists, which go to an AttachTool and a
 * MuseumEvalShowAdapter built for that row. Taps on the evaluate button and on the praise icon
 * both go back through one OnItemClickListener. The praise tap first flips the praise state and
 * count on the model and the row, and reports position 9999 instead of the row position.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumArticleModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumDimenDsionModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MuseumActContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MuseumArticleModel> artArr;
    private OnItemClickListener onItemClickListener;
    /**
     * myAdapter and attachTool are replaced on every bind, so they refer to the most recently
     * bound row, not to any fixed position.
     */
    private MuseumEvalShowAdapter myAdapter;
    private AttachTool attachTool;

    public MuseumActContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself, and addData later appends into this same list object.
     */
    public void setNewData(List<MuseumArticleModel> artArr) {
        this.artArr = artArr;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier setNewData with a non-null list, since the items are appended to the
     * stored list; without it this throws a NullPointerException.
     */
    public void addData(List<MuseumArticleModel> artArr) {
        this.artArr.addAll(artArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return artArr == null ? 0 : artArr.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_act_content, parent, false);
        return new MuseumActContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        attachTool = new AttachTool((Activity) mContext);
        attachTool.setMaxNum(3);
        // Example: on a screen 1080 pixels wide, 1080 - 100 = 980, and integer division gives 980
        // / 3 = 326 pixels per attachment item.
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;//每行三个,考虑到margin
        attachTool.setItemWidth(width / 3);
        attachTool.initView(((MuseumActContentHolder) holder).recyclerView);
        attachTool.setShowDelete(false);
        attachTool.initAdd();
        myAdapter = new MuseumEvalShowAdapter(mContext);
        ((MuseumActContentHolder)holder).recyclerTeacher.setLayoutManager(new LinearLayoutManager(mContext));
        ((MuseumActContentHolder)holder).recyclerTeacher.setAdapter(myAdapter);

        // Only the "teacher" user type keeps the evaluate button; a null user type makes this
        // comparison throw.
        if (!ShareUtils.getUserBean().getUserType().equals("teacher")) {
            ((MuseumActContentHolder) holder).evalBtn.setVisibility(View.GONE);//家长和学生不能显示评价按钮
        }
        final MuseumArticleModel art = artArr.get(position);
        Glide.with(mContext).load(art.getUserLogo()).transform().into(((MuseumActContentHolder) holder).iconImage);

        String name = art.getUserName();
        ((MuseumActContentHolder) holder).nameLab.setText(name);
        String classStr = art.getGradeName() + art.getClassName() + "      " + art.getCreateTime();
        ((MuseumActContentHolder) holder).classLab.setText(classStr);

        // An isPraised value of 1 means praised, and any other value shows the unpraised icon. The
        // count is turned into a string because setText with an int would be read as a resource
        // id.
        if (art.getIsPraised() == 1) {
            ((MuseumActContentHolder) holder).praisedImage.setImageResource(R.drawable.icon_active_zan);
        } else {
            ((MuseumActContentHolder) holder).praisedImage.setImageResource(R.drawable.icon_active_zan_no);
        }
        ((MuseumActContentHolder) holder).praisedLab.setText("" + art.getPraiseNum());

        ViewUtils.setViewBorder(((MuseumActContentHolder) holder).evalBtn, ViewUtils.getThemeColorString(), 3, 10);
        ((MuseumActContentHolder) holder).evalBtn.setTextColor(ViewUtils.getThemeParseColor());

        JSONObject json;
        String titleStr = "";
        JSONArray attachArr;

        // The content must be an object with a string "text" and an array "url" of objects with
        // "type" and "url". A JSONException skips everything after the failing call: a missing
        // "url" array, for instance, leaves the text, attachments and evaluations of this row
        // unset.
        try {
            json = new JSONObject(art.getContent());
            titleStr = (String) json.get("text");
            attachArr = json.getJSONArray("url");
            ((MuseumActContentHolder) holder).contentLab.setText(titleStr);

            ArrayList<MediaResBean> mediaResBeans = new ArrayList<>();

            for (int i = 0; i < attachArr.length(); i++) {
                JSONObject jsonObject = attachArr.getJSONObject(i);
                MediaResBean mediaResBean = new MediaResBean();
                mediaResBean.setType(jsonObject.getString("type"));
                mediaResBean.setUrl(jsonObject.getString("url"));
                mediaResBeans.add(mediaResBean);
            }
            attachTool.addDataList(mediaResBeans);

            //设置评价的情况
            ArrayList<MuseumDimenDsionModel> dimenDsionModels = new ArrayList<>();
            // starDetail must be a JSON array of objects with "name" and an integer "star"; when
            // it is null, an empty list is passed on.
            if (art.getStarDetail() != null) {
                JSONArray arr = new JSONArray(art.getStarDetail());
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject mJson = arr.getJSONObject(i);
                    MuseumDimenDsionModel museumDimenDsionModel = new MuseumDimenDsionModel();
                    museumDimenDsionModel.setDimensionName(mJson.getString("name"));
                    museumDimenDsionModel.setScore(mJson.getInt("star"));
                    dimenDsionModels.add(museumDimenDsionModel);
                }
            }
            myAdapter.setNewData(dimenDsionModels);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((MuseumActContentHolder) holder).evalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onRecyclerItemClick(MuseumActContentAdapter.this, art, position);
                }
            }
        });
        ((MuseumActContentHolder) holder).praisedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped on the model before the listener is told, so the listener
                // sees the new values. For example, praised with a count of 5 becomes unpraised
                // with 4, both shown and stored. The row is not rebound, so it relies on these
                // direct view updates.
                if (art.getIsPraised() == 1) {
                    ((MuseumActContentHolder) holder).praisedImage.setImageResource(R.drawable.icon_active_zan_no);
                    ((MuseumActContentHolder) holder).praisedLab.setText("" + (art.getPraiseNum() - 1));
                    art.setIsPraised(0);
                    art.setPraiseNum(art.getPraiseNum() - 1);
                } else {
                    ((MuseumActContentHolder) holder).praisedImage.setImageResource(R.drawable.icon_active_zan);
                    ((MuseumActContentHolder) holder).praisedLab.setText("" + (art.getPraiseNum() + 1));
                    art.setIsPraised(1);
                    art.setPraiseNum(art.getPraiseNum() + 1);
                }
                if (onItemClickListener != null) {
                    // 9999 takes the place of the row position so the listener can tell a praise
                    // tap from an evaluate tap.
                    onItemClickListener.onRecyclerItemClick(MuseumActContentAdapter.this, art, 9999);
                }
            }
        });
    }

    /**
     * Finds each child view once when the holder is created, so later binds reuse them without
     * searching the layout.
     */
    public class MuseumActContentHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView nameLab;
        TextView classLab;
        RecyclerView recyclerTeacher;
        TextView contentLab;
        RecyclerView recyclerView;
        ImageView praisedImage;
        TextView praisedLab;
        TextView evalBtn;

        public MuseumActContentHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.iconImage);
            nameLab = (TextView) itemView.findViewById(R.id.nameLab);
            classLab = (TextView) itemView.findViewById(R.id.classLab);
            recyclerTeacher = (RecyclerView) itemView.findViewById(R.id.recyclerTeacher);
            contentLab = (TextView) itemView.findViewById(R.id.contentLab);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            praisedImage = (ImageView) itemView.findViewById(R.id.praisedImage);
            praisedLab = (TextView) itemView.findViewById(R.id.praisedLab);
            evalBtn = (TextView) itemView.findViewById(R.id.evalBtn);
        }
    }
}
