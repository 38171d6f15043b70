/*
 * Renders each article as a row showing the author's avatar, name, grade, class and time, the
 * article text, a grid of attachments and a nested list of star scores. The activity supplies the
 * first page through setNewData and later pages through addData. onBindViewHolder parses the
 * article's content and starDetail JSON strings into MediaResBean and MuseumDimenDsionModel lists,
 * which it hands to AttachTool and MuseumEvalShowAdapter. The evaluate button is hidden unless the
 * stored user type is "teacher", and it reports the article and position to the item click
 * listener.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MuseumMyArcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private List<MuseumArticleModel> artArr;

    /**
     * attachTool and myAdapter are replaced on every bind, so these fields refer only to the row
     * bound most recently.
     */
    private AttachTool attachTool;
    private MuseumEvalShowAdapter myAdapter;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MuseumMyArcAdapter(Context context) {
        mContext = context;
    }


    /**
     * Keeps the caller's list object itself, so later addData calls append into that same list.
     */
    public void setNewData(List<MuseumArticleModel> dataArr) {
        this.artArr = dataArr;
        notifyDataSetChanged();
    }

    /**
     * Requires setNewData to have run first. The whole list is redrawn, not just the appended
     * range.
     */
    public void addData(List<MuseumArticleModel> dataArr) {
        this.artArr.addAll(dataArr);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before any data is set, the list shows no rows.
        if (artArr == null) {
            return 0;
        }
        return artArr.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_museum_act_content, parent, false);
        return new MuseumActContentHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        /**------------------附件列表-----------------**/
        attachTool = new AttachTool((Activity) mContext);
        // A fresh AttachTool is created for each bind and capped at 3 attachments.
        attachTool.setMaxNum(3);

        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        // Tile width is a third of the screen after 100 px are taken off, using integer division.
        // A 1080 px screen gives (1080 - 100) / 3 = 326 px.
        attachTool.setItemWidth((width - 100) / 3);

        // Delete buttons are switched off, so attachments in this list are display-only.
        attachTool.initView(((MuseumActContentHolder) holder).recyclerView);
        attachTool.setShowDelete(false);
        attachTool.initAdd();

        /*------------评分列表-----------------*/
        myAdapter = new MuseumEvalShowAdapter(mContext);
        ((MuseumActContentHolder) holder).recyclerTeacher.setLayoutManager(new LinearLayoutManager(mContext));
        ((MuseumActContentHolder) holder).recyclerTeacher.setAdapter(myAdapter);


        // The user type is compared case-sensitively with "teacher". Any other value hides the
        // evaluate button.
        if (!ShareUtils.getUserBean().getUserType().equals("teacher")) {
            ((MuseumActContentHolder) holder).evalBtn.setVisibility(View.GONE);
        }


        /*------------item-----------------*/
        final MuseumArticleModel art = artArr.get(position);
        Glide.with(mContext).load(art.getUserLogo()).transform().into(((MuseumActContentHolder) holder).iconImage);
        ((MuseumActContentHolder) holder).nameLab.setText(art.getUserName());
        ((MuseumActContentHolder) holder).classLab.setText(art.getGradeName() + art.getClassName() + "      " + art.getCreateTime());
        // The border and text colour follow the current theme colour on every bind.
        ViewUtils.setViewBorder(((MuseumActContentHolder) holder).evalBtn, ViewUtils.getThemeColorString(), 3, 10.0F);
        ((MuseumActContentHolder) holder).evalBtn.setTextColor(ViewUtils.getThemeParseColor());

        try {
            // content must be a JSON object with a "text" string and a "url" array of objects with
            // "type" and "url" keys. If the "url" array is missing, the exception comes before the
            // text is set, so contentLab keeps whatever it showed before.
            JSONObject content = new JSONObject(art.getContent());
            String text = (String) content.get("text");
            JSONArray url = content.getJSONArray("url");
            ((MuseumActContentHolder) holder).contentLab.setText(text);

            ArrayList<MediaResBean> mediaLists = new ArrayList<>();
            for (int i = 0; i < url.length(); i++) {
                JSONObject jsonObject = url.getJSONObject(i);
                MediaResBean bean = new MediaResBean();
                bean.setType(jsonObject.getString("type"));
                bean.setUrl(jsonObject.getString("url"));
                mediaLists.add(bean);
            }
            attachTool.addDataList(mediaLists);

            ArrayList<MuseumDimenDsionModel> models = new ArrayList<>();
            // starDetail is optional. When present, it is a JSON array of objects with "name" and
            // an integer "star". A null starDetail yields an empty score list.
            if (art.getStarDetail() != null) {
                JSONArray json = new JSONArray(art.getStarDetail());
                for (int j = 0; j < json.length(); j++) {
                    JSONObject jsonObject = json.getJSONObject(j);
                    MuseumDimenDsionModel model = new MuseumDimenDsionModel();
                    model.setDimensionName(jsonObject.getString("name"));
                    model.setScore(jsonObject.getInt("star"));
                    models.add(model);
                }
            }
            myAdapter.setNewData(models);


        } catch (JSONException e) {
            // A parse error skips every remaining step of the block for this row, but the header
            // fields and the click listener are still set.
            e.printStackTrace();
        }


        //评价
        ((MuseumActContentHolder) holder).evalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the captured article and the position from bind time, not the
                    // holder's current position.
                    onItemClickListener.onRecyclerItemClick(MuseumMyArcAdapter.this, art, position);
                }
            }
        });


    }

    /**
     * Looks up each child view once when the row is created, so binding only reads fields.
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
