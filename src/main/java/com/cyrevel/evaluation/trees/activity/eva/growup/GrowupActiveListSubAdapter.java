/*
 * Turns each data row of a TableModel into a card. setData stores the table, its header table and
 * the table's data list. onBindViewHolder first hides every optional part of the card, then shows
 * only the parts whose bean field is non-null or non-zero, and the table code decides which fields
 * are used. mentalHealth_2 rows show only a rank label. Every other code fills up to four icon
 * rows, a note, attachments and two star ratings whose labels come from the header table's field
 * list. A row with attachUrl builds a new AttachTool on the row's inner list, and the host later
 * passes picker results to it through onActivityResult.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.utils.ViewUtils;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.TableModel;
import com.cyrevel.evaluation.trees.model.TableValueModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrowupActiveListSubAdapter extends RecyclerView.Adapter<GrowupActiveListSubAdapter.GrowupActiveListSubHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * Called on long press only for table codes outside the exclusion list in onBindViewHolder; it
     * is called without a null check, so it must be set before such a row can be long-pressed.
     */
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Same list as tableModel.getDataList() once setData runs; null before that, which
     * getItemCount reports as zero rows.
     */
    private List<TableValueModel> mDataList;

    private Context mContext;
    /**
     * tableModel supplies the rows and the table code that decides what each row shows;
     * headerTable only supplies field names for the star labels. Both stay null until setData, and
     * binding reads them without checks.
     */
    private TableModel tableModel, headerTable;
    /**
     * Holds the AttachTool of the last bound row that has attachUrl; each such bind replaces it,
     * so picker results only reach that row's list.
     */
    private AttachTool attachTool;


    /**
     * The context inflates rows and, for rows with attachments, is cast to Activity, so it must be
     * an Activity whenever such rows exist.
     */
    public GrowupActiveListSubAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Forwards a picker result to the AttachTool made by the most recent bind of a row with
     * attachUrl, then starts uploading. Does nothing until such a row has been bound, because
     * attachTool is only assigned there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (attachTool == null) {
            return;
        }
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public GrowupActiveListSubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new GrowupActiveListSubHolder(LayoutInflater.from(mContext).inflate(R.layout.item_growup_active_sub_list_1, parent, false));
    }


    /**
     * Position and bean are final so the long-click callback created below can capture them for
     * this row.
     */
    @Override
    public void onBindViewHolder(@NonNull GrowupActiveListSubHolder holder, final int position) {
        final TableValueModel bean = mDataList.get(position);

        // Holders are reused, so every optional section is hidden first; without this a recycled
        // card would keep sections from the bean it showed before.
        holder.view1.setVisibility(View.GONE);
        holder.view2.setVisibility(View.GONE);
        holder.view3.setVisibility(View.GONE);
        holder.view4.setVisibility(View.GONE);

        holder.descView.setVisibility(View.GONE);

        holder.statusLab.setVisibility(View.GONE);
        holder.titleView.setVisibility(View.GONE);

        holder.descLab.setVisibility(View.GONE);
        // Puts the holder's own GrowupActiveLevelAdapter back on the inner list at each bind,
        // whatever adapter the list held before.
        if (holder.recyclerView != null) {
            holder.recyclerView.setAdapter(holder.myAdapter);
        }

        if (bean.getTitle() != null) {
            holder.titleLab.setText(bean.getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        }
        if (bean.getTitle() != null) {
            holder.titleLab.setText(bean.getTitle());
            holder.titleView.setVisibility(View.VISIBLE);
        }

        // Each physicalHealth code takes a different bean field for the note box on a white
        // background. These codes still reach the else branch below, where a non-null desc,
        // reflect or remark replaces this text.
        if (tableModel.getTableCode().equals("physicalHealth_2")) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descLab.setText(bean.getSpecialNotice());
            holder.descView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.descLab.setVisibility(View.VISIBLE);
        }

        if (tableModel.getTableCode().equals("physicalHealth_3")) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descLab.setText(bean.getParentAdvice());
            holder.descView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.descLab.setVisibility(View.VISIBLE);
        }
        if (tableModel.getTableCode().equals("physicalHealth_4")) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descLab.setText(bean.getTeacherAdvice());
            holder.descView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.descLab.setVisibility(View.VISIBLE);
        }
        // mentalHealth_2 shows only the rank label, grey on white; the icon rows, note,
        // attachments and stars stay hidden from the reset above.
        if (tableModel.getTableCode().equals("mentalHealth_2")) {
            holder.statusLab.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.statusLab.setTextColor(Color.parseColor("#666666"));
            if (bean.getEvalRank() != null) {
                holder.statusLab.setVisibility(View.VISIBLE);
                holder.statusLab.setText(bean.getEvalRank());
            }
        } else {
            // Row one keeps the last non-null of myRole, level, classify, joinWay and week,
            // because each later check overwrites its text and icon; a bean with both level and
            // week shows the week with icon 2.
            if (bean.getMyRole() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getMyRole());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_1);
            }


            if (bean.getMyRole() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getMyRole());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_1);
            }

            if (bean.getLevel() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getLevel());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_4);
            }

            if (bean.getClassify() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getClassify());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_4);
            }

            if (bean.getJoinWay() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getJoinWay());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_4);
            }

            if (bean.getWeek() != null) {
                holder.view1.setVisibility(View.VISIBLE);
                holder.textView1.setText(bean.getWeek());
                holder.iconImage1.setImageResource(R.drawable.icon_growup_active_2);
            }

            // Row two follows the same last-wins rule: when classHours and organization are both
            // set, organization and icon 3 remain.
            if (bean.getClassHours() != null) {
                holder.view2.setVisibility(View.VISIBLE);
                holder.textView2.setText(bean.getClassHours());
                holder.iconImage2.setImageResource(R.drawable.icon_growup_active_2);
            }
            if (bean.getOrganization() != null) {
                holder.view2.setVisibility(View.VISIBLE);
                holder.textView2.setText(bean.getOrganization());
                holder.iconImage2.setImageResource(R.drawable.icon_growup_active_3);
            }
            // The note text is also last-wins, so remark beats reflect, which beats desc.
            if (bean.getDesc() != null) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descLab.setText(bean.getDesc());
                holder.descLab.setVisibility(View.VISIBLE);
            }
            if (bean.getReflect() != null) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descLab.setText(bean.getReflect());
                holder.descLab.setVisibility(View.VISIBLE);
            }
            if (bean.getRemark() != null) {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descLab.setText(bean.getRemark());
                holder.descLab.setVisibility(View.VISIBLE);
            }



            // Rounded corners are only set in this branch; mentalHealth_2 rows get a white
            // background instead.
            ViewUtils.setViewRadius(holder.statusLab, 9);

            if (bean.getEvalRank() != null) {
                holder.statusLab.setVisibility(View.VISIBLE);
                holder.statusLab.setText(bean.getEvalRank());
            }

            // Values longer than 10 characters go in row four and shorter ones in row three, so a
            // 10-character value uses row three and an 11-character one uses row four. A non-null
            // site then overwrites row four.
            if (bean.getDate() != null) {
                if (bean.getDate().length() > 10) {
                    holder.view4.setVisibility(View.VISIBLE);
                    holder.textView4.setText(bean.getDate());
                    holder.iconImage4.setImageResource(R.drawable.icon_growup_active_5);
                } else {
                    holder.view3.setVisibility(View.VISIBLE);
                    holder.textView3.setText(bean.getDate());
                    holder.iconImage3.setImageResource(R.drawable.icon_growup_active_5);
                }

            }
            if (bean.getSite() != null) {
                holder.view4.setVisibility(View.VISIBLE);
                holder.textView4.setText(bean.getSite());
                holder.iconImage4.setImageResource(R.drawable.icon_growup_active_1);
            }

            // Only rows with attachUrl replace the shared attachTool. The list is built on this
            // row's inner recycler view, with delete hidden and the add entry set up before any
            // items are added.
            if (bean.getAttachUrl() != null) {
                attachTool = new AttachTool((Activity) mContext);
                // Screen width minus 50 px on each side, split into three item columns. A 1080 px
                // screen gives 980 px of content and items of 326 px, because of integer division.
                int contentWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 50 * 2;
                int itemWidth = contentWidth / 3;
                attachTool.setItemWidth(itemWidth);
                attachTool.initView(holder.recyclerView);
                attachTool.setShowDelete(false);
                attachTool.initAdd();
                if (bean.getAttachUrl() != null) {
                    try {
                        // attachUrl must be a JSON array of objects, each holding string type and
                        // url. Items are only passed to addDataList after the whole loop, so one
                        // bad entry means none of this row's items are added; the error is printed
                        // and binding goes on.
                        JSONArray attachUrlArray = new JSONArray(bean.getAttachUrl());
                        ArrayList<MediaResBean> attachData = new ArrayList<>();
                        for (int i = 0; i < attachUrlArray.length(); i++) {
                            JSONObject attchJson = attachUrlArray.getJSONObject(i);
                            MediaResBean mediaResBean = new MediaResBean();
                            mediaResBean.setType(attchJson.getString("type"));
                            mediaResBean.setUrl(attchJson.getString("url"));
                            attachData.add(mediaResBean);
                        }
                        attachTool.addDataList(attachData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
            // Star row one is used for book_star or mood_index. Zero counts as absent, mood_index
            // wins when both are non-zero, and the total is always four.
            holder.star1.setVisibility(View.GONE);
            if (bean.getStar() != 0) {
                // The label takes the name of the last header field whose code matches; with no
                // match, it keeps the text from an earlier bind of this holder.
                if (headerTable.getFieldList() != null) {
                    for (FieldModel fieldModel : headerTable.getFieldList()) {
                        if (fieldModel.getCode().equals("book_star")) {
                            holder.star_Lab1.setText(fieldModel.getName());
                        }
                    }
                }
                holder.star_view1.setSelectedNumber(bean.getStar());
                holder.star_view1.setStartTotalNumber(4);
                holder.star1.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);
            }
            if (bean.getMoodIndex() != 0) {
                if (headerTable.getFieldList() != null) {
                    for (FieldModel fieldModel : headerTable.getFieldList()) {
                        if (fieldModel.getCode().equals("mood_index")) {
                            holder.star_Lab1.setText(fieldModel.getName());
                        }
                    }
                }
                holder.star_view1.setSelectedNumber(bean.getMoodIndex());
                holder.star_view1.setStartTotalNumber(4);
                holder.star1.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);
            }

            // Star row two is used only for part_index, with its label taken from the header field
            // of that code in the same way.
            holder.star2.setVisibility(View.GONE);
            if (bean.getPartIndex() != 0) {
                if (headerTable.getFieldList() != null) {
                    for (FieldModel fieldModel : headerTable.getFieldList()) {
                        if (fieldModel.getCode().equals("part_index")) {
                            holder.star_Lab2.setText(fieldModel.getName());
                        }
                    }
                }
                holder.star_view2.setStartTotalNumber(4);
                holder.star_view2.setSelectedNumber(bean.getPartIndex());
                holder.star2.setVisibility(View.VISIBLE);
                holder.descView.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is made at each bind so it captures this row's bean and position;
        // returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press reaches the listener only for codes outside this list. Plain
                // physicalHealth is listed as well as its numbered variants, so rows of those
                // tables ignore long press.
                if (!tableModel.getTableCode().equals("moralAndCode")
                        && !tableModel.getTableCode().equals("socialPractice_3")
                        && !tableModel.getTableCode().equals("nationalCivilDefence_3")
                        && !tableModel.getTableCode().equals("moralAndCommunity_3")
                        && !tableModel.getTableCode().equals("physicalHealth_2")
                        && !tableModel.getTableCode().equals("physicalHealth_3")
                        && !tableModel.getTableCode().equals("physicalHealth_4")
                        && !tableModel.getTableCode().equals("mentalHealth_2")
                        && !tableModel.getTableCode().equals("extendedInquiry_5")
                        && !tableModel.getTableCode().equals("happyActivityDay_3")
                        && !tableModel.getTableCode().equals("outsideRead_2")
                        && !tableModel.getTableCode().equals("outsideRead_3")
                        && !tableModel.getTableCode().equals("outsideRead_5")
                        && !tableModel.getTableCode().equals("outsideRead_6")
                        && !tableModel.getTableCode().equals("outsideRead_8")
                        && !tableModel.getTableCode().equals("outsideRead_9")
                        && !tableModel.getTableCode().equals("harvestGarden_3")
                        && !tableModel.getTableCode().equals("harvestGarden_4")
                        && !tableModel.getTableCode().equals("harvestGarden_7")
                        && !tableModel.getTableCode().equals("harvestGarden_8")
                        && !tableModel.getTableCode().equals("physicalHealth")) {
                    onItemLongClickListener.onRecyclerItemLongClick(GrowupActiveListSubAdapter.this, bean, position);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which means setData has not run yet, counts as an empty adapter.
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Replaces both tables and takes the rows from tableModel's data list, then redraws every row.
     * It must run before any bind, since binding reads tableModel and headerTable directly.
     */
    public void setData(TableModel tableModel, TableModel headerTable) {
        this.tableModel = tableModel;
        this.headerTable = headerTable;
        mDataList = tableModel.getDataList();
        notifyDataSetChanged();
    }

    /**
     * Returns the table last passed to setData, or null before the first call.
     */
    public TableModel getData() {
        return tableModel;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Looks up every card view once when the holder is created; a field stays null if the layout
     * lacks its id.
     */
    public class GrowupActiveListSubHolder extends RecyclerView.ViewHolder {
        private TextView titleLab;
        LinearLayout bgView;
        RecyclerView recyclerView;
        GrowupActiveLevelAdapter myAdapter;


        private TextView statusLab;
        RelativeLayout descView;


        private TextView descLab;

        private RelativeLayout view1, view2, view3, view4;

        private TextView textView1;

        private TextView textView2;

        private TextView textView3;

        private TextView textView4;

        private ImageView iconImage1;

        private ImageView iconImage2;

        private ImageView iconImage3;

        private ImageView iconImage4;


        private RelativeLayout titleView;

        private LinearLayout star1;

        private LinearLayout star2;

        private TextView star_Lab1;

        private TextView star_Lab2;

        private CourseStarView star_view1;

        private CourseStarView star_view2;


        public GrowupActiveListSubHolder(View itemView) {
            super(itemView);
            titleLab = (TextView) itemView.findViewById(R.id.titleLab);
            bgView = (LinearLayout) itemView.findViewById(R.id.bgView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The inner list is only set up when the layout has it: a four-column grid with its
            // own GrowupActiveLevelAdapter, which binding sets again each time.
            if (recyclerView != null) {
                myAdapter = new GrowupActiveLevelAdapter(mContext);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));


                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }
            statusLab = (TextView) itemView.findViewById(R.id.statusLab);
            descView = (RelativeLayout) itemView.findViewById(R.id.descView);
            descLab = (TextView) itemView.findViewById(R.id.descLab);
            view1 = (RelativeLayout) itemView.findViewById(R.id.view1);
            view2 = (RelativeLayout) itemView.findViewById(R.id.view2);
            view3 = (RelativeLayout) itemView.findViewById(R.id.view3);
            view4 = (RelativeLayout) itemView.findViewById(R.id.view4);

            textView1 = (TextView) itemView.findViewById(R.id.textView1);

            textView2 = (TextView) itemView.findViewById(R.id.textView2);

            textView3 = (TextView) itemView.findViewById(R.id.textView3);

            textView4 = (TextView) itemView.findViewById(R.id.textView4);

            iconImage1 = (ImageView) itemView.findViewById(R.id.iconImage1);

            iconImage2 = (ImageView) itemView.findViewById(R.id.iconImage2);

            iconImage3 = (ImageView) itemView.findViewById(R.id.iconImage3);

            iconImage4 = (ImageView) itemView.findViewById(R.id.iconImage4);

            titleView = (RelativeLayout) itemView.findViewById(R.id.titleView);

            star1 = (LinearLayout) itemView.findViewById(R.id.star1);

            star2 = (LinearLayout) itemView.findViewById(R.id.star2);

            star_Lab1 = (TextView) itemView.findViewById(R.id.star_Lab1);

            star_Lab2 = (TextView) itemView.findViewById(R.id.star_Lab2);

            star_view1 = (CourseStarView) itemView.findViewById(R.id.star_view1);

            star_view2 = (CourseStarView) itemView.findViewById(R.id.star_view2);

        }


    }

}
