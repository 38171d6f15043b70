/*
 * Builds one form row per duty field and writes what the user enters back into that field's
 * NotesTypeInfoModel. getItemViewType maps the field's doingWay to a type from 1 to 8, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then wires the editors: date
 * pickers, text boxes with a length limit, a star bar and an attachment grid. The data list is the
 * caller's own list, so the answers written here are read by whoever submits it. An attachment
 * pick starts in a row but finishes in onActivityResult, which the hosting activity has to call.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.growup.GrowupActiveLevelAdapter;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeInfoModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import org.json.JSONArray;
import org.json.JSONException;

public class TakeNotesAddAdapter extends RecyclerView.Adapter<TakeNotesAddAdapter.ViewHolder> {
    private List<NotesTypeInfoModel> mDataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the AttachTool of the attachment row whose add button was tapped last. It stays null
     * until one is tapped.
     */
    private AttachTool attachTool;

    public TakeNotesAddAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * If no attachment row has been tapped, there is nowhere to deliver the result, so it is
     * ignored. Otherwise the tool first takes the picked files and then uploads them, and the
     * row's upload listener stores the result as that row's answer.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (attachTool == null) {
            return;
        }
        attachTool.onActivityResult(requestCode, resultCode, data);
        attachTool.upload();
    }

    @Override
    public int getItemViewType(int position) {
        NotesTypeInfoModel typeBean = mDataList.get(position);
        // doingWay must not be null, since equals is called on it. The mapping is single 1, rank
        // 2, time 3, doubleTime 4, shortText 5, longText 6 and star 7; onCreateViewHolder and
        // onBindViewHolder both rely on these numbers.
        if (typeBean.getDoingWay().equals("single")) {
            return 1;
        } else if (typeBean.getDoingWay().equals("rank")) {
            return 2;
        } else if (typeBean.getDoingWay().equals("time")) {
            return 3;
        } else if (typeBean.getDoingWay().equals("doubleTime")) {
            return 4;
        } else if (typeBean.getDoingWay().equals("shortText")) {
            return 5;
        } else if (typeBean.getDoingWay().equals("longText")) {
            return 6;
        } else if (typeBean.getDoingWay().equals("star")) {
            return 7;
        } else {
            // Any other doingWay, including an unrecognised one, is treated as an attachment
            // field.
            return 8;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewParent, int viewType) {
        int id = 0;
        // Each type number picks its own layout. ViewHolder looks up every known view id and
        // leaves the ones this layout lacks as null.
        if (viewType == 1) {
            id = R.layout.item_growup_active_add_single;
        } else if (viewType == 2) {
            id = R.layout.item_growup_active_add_level;
        } else if (viewType == 3) {
            id = R.layout.item_growup_active_add_time;
        } else if (viewType == 4) {
            id = R.layout.item_growup_active_add_double_time;
        } else if (viewType == 5) {
            id = R.layout.item_growup_active_add_text;
        } else if (viewType == 6) {
            id = R.layout.item_growup_active_add_text_long;
        } else if (viewType == 7) {
            id = R.layout.item_growth_eval_daily;
        } else {
            // Type 8, and any value not matched above, gets the attachment layout with the add
            // button and the picture grid.
            id = R.layout.item_growup_active_add_attach;
        }
        View itemView = LayoutInflater.from(mContext).inflate(id, viewParent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are never reused. Listeners added here, such as the TextWatcher and the row's
        // AttachTool, therefore stay with the one row they were bound for.
        holder.setIsRecyclable(false);

        final NotesTypeInfoModel bean = mDataList.get(position);

        // Each branch reads the views that belong to the layout getItemViewType chose for this
        // doingWay.
        if (bean.getDoingWay().equals("time")) {
            holder.titleLab.setText(bean.getTitle());
            holder.timeLab.setText(bean.getUserAnswer());
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker allows dates from 1 January a hundred years before the current
                    // year up to 31 December two years after it. getYear counts from 1900, and
                    // this Date constructor takes the same offset, so the two line up.
                    DateTimePicker picker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // The answer is stored and shown as year-month-day hour:minute, the
                            // same pattern pickTime uses.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String str = sdf.format(calendar.getTime());
                            bean.setUserAnswer(str);
                            holder.timeLab.setText(str);
                        }
                    },   new Date(Calendar.getInstance().getTime().getYear() - 100, 0,1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
                    // The picker offers the time of day as well as the date, and it opens at the
                    // current moment.
                    picker.showTime(true);
                    picker.show(Calendar.getInstance().getTime());
                }
            });
        } else if (bean.getDoingWay().equals("shortText") || bean.getDoingWay().equals("longText")) {
            holder.titleLab.setText(bean.getTitle());
            holder.editText.setHint("请输入" + bean.getTitle());
            // A missing answer shows an empty box so that the hint appears.
            if (bean.getUserAnswer() == null || bean.getUserAnswer() == "") {
                holder.editText.setText("");
            } else {
                holder.editText.setText(bean.getUserAnswer());
            }
            // Every edit writes the whole text back into the field, so the answer stays current
            // without any save step.
            holder.editText.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    temp = charSequence;
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(Editable editable) {
                    selectionStart = holder.editText.getSelectionStart();
                    selectionEnd = holder.editText.getSelectionEnd();
                    // The limit is 50 characters for shortText and 500 for longText.
                    int limitSize = 50;
                    if (bean.getDoingWay().equals("longText")) {
                        limitSize = 500;
                    }
                    // Past the limit, the character just before the cursor is cut. For example, a
                    // 51st character typed at the end of a short text gives selectionStart 51, so
                    // delete(50, 51) removes it and leaves 50.
                    if (temp.length() > limitSize) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        // setText runs this watcher again, but the text is now within the limit,
                        // so the second pass only stores the answer.
                        holder.editText.setText(editable);
                        holder.editText.setSelection(tempSelection);
                    }
                    bean.setUserAnswer(holder.editText.getText().toString());
                }
            });
        } else if (bean.getDoingWay().equals("doubleTime")) {
            holder.titleLab.setText(bean.getTitle());
            holder.startTimeText.setText(bean.getUserAnswer1());
            holder.endTimeText.setText(bean.getUserAnswer2());
            // The start and end are picked separately. pickTime updates the matching half and
            // rebuilds the combined answer.
            holder.startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickTime(bean, holder.startTimeText, true);
                }
            });
            holder.endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickTime(bean, holder.endTimeText, false);
                }
            });
        } else if (bean.getDoingWay().equals("star")) {
            holder.titleLab.setText(bean.getTitle());
            // A saved answer must be an integer string, because it is parsed to set the number of
            // stars selected.
            if (bean.getUserAnswer() != null) {
                holder.courseStarView.setSelectedNumber(Integer.parseInt(bean.getUserAnswer()));
            }
            holder.courseStarView.setStarCanChoice(true);
            // The answer is the number of whole stars chosen, e.g. "3".
            holder.courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
                @Override
                public void OnStarChanged(float starCount) {
                    bean.setUserAnswer((int) starCount + "");
                }
            });
        } else {
            // A duty field carries no options, so single and rank rows show only their title.
            holder.titleLab.setText(bean.getTitle());
            if (getItemViewType(position) == 8) {
                // Each attachment row has its own tool. Its add button makes it the one that
                // onActivityResult hands the picked files to, and the upload stores them as the
                // row's answer.
                final AttachTool rowTool = new AttachTool((Activity) mContext);
                // Three thumbnails fit across once 100 px is taken off the screen width. For
                // example, a screen 1080 px wide gives (1080 - 100) / 3 = 326 px by integer
                // division.
                rowTool.setItemWidth((MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100) / 3);
                rowTool.setOnUploadListener(new OnUploadListener() {
                    @Override
                    public void onUploadComplete(ArrayList<MediaResBean> list) {
                        bean.setUserAnswer(rowTool.getAttachJson());
                    }
                });
                // The row's own grid is set up before any saved attachments are added to it.
                rowTool.initView((RecyclerView) holder.itemView.findViewById(R.id.recycle));
                rowTool.setShowDelete(true);
                rowTool.initAdd();
                // A row bound again shows the attachments already uploaded, and a later upload
                // keeps them in the answer.
                if (bean.getUserAnswer() != null) {
                    try {
                        // The answer is read as a JSON array of objects with string fields type
                        // and url. If parsing fails, the error is logged and addDataList is
                        // skipped, so the row starts with no attachments.
                        JSONArray saved = new JSONArray(bean.getUserAnswer());
                        ArrayList<MediaResBean> attachments = new ArrayList<>();
                        for (int i = 0; i < saved.length(); i++) {
                            MediaResBean attachment = new MediaResBean();
                            attachment.setType(saved.getJSONObject(i).getString("type"));
                            attachment.setUrl(saved.getJSONObject(i).getString("url"));
                            attachments.add(attachment);
                        }
                        rowTool.addDataList(attachments);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                holder.iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This marks the row's tool as the one onActivityResult feeds, and it does
                        // so before the picker opens.
                        attachTool = rowTool;
                        attachTool.addImage();
                    }
                });
            }
        }
    }

    /**
     * Picks one end of a doubleTime field in the form the time row uses. The answer sent is
     * "start至end".
     */
    private void pickTime(final NotesTypeInfoModel bean, final TextView label, final boolean start) {
        // The picker uses the same date range and time option as the single time row.
        DateTimePicker picker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(Date date) {
                String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                if (start) {
                    bean.setUserAnswer1(str);
                } else {
                    bean.setUserAnswer2(str);
                }
                // Either end may be picked first, and a missing end counts as empty. Picking only
                // the start therefore gives "start至", and picking only the end gives "至end".
                bean.setUserAnswer((bean.getUserAnswer1() == null ? "" : bean.getUserAnswer1()) + "至" + (bean.getUserAnswer2() == null ? "" : bean.getUserAnswer2()));
                label.setText(str);
            }
        }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
        picker.showTime(true);
        picker.show(Calendar.getInstance().getTime());
    }

    @Override
    public int getItemCount() {
        // Before setData is called no list exists, so the view shows no rows.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    public void setData(List<NotesTypeInfoModel> mDataList) {
        // The caller's list itself is kept, not a copy, so answers written into its items are
        // visible to the caller.
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    public List<NotesTypeInfoModel> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds every view a row layout may contain. findViewById returns null for ids the inflated
     * layout lacks, so only the fields for that layout's type are set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleLab;
        private RelativeLayout selectView;
        private TextView selectLab;
        private RelativeLayout timeView;
        private TextView timeLab;
        private RelativeLayout startTimeView;
        private TextView startTimeText;
        private RelativeLayout endTimeView;
        private TextView endTimeText;
        private CourseStarView courseStarView;
        EditText editText;
        GrowupActiveLevelAdapter myAdapter;
        RecyclerView recyclerView;
        ImageView iv_image;

        public ViewHolder(View v) {
            super(v);
            courseStarView = v.findViewById(R.id.star_view);

            titleLab = v.findViewById(R.id.titleLab);
            editText = v.findViewById(R.id.editText);
            recyclerView = v.findViewById(R.id.item_recycler);
            // Only layouts that contain item_recycler get a four-column grid backed by
            // GrowupActiveLevelAdapter.
            if (recyclerView != null) {
                myAdapter = new GrowupActiveLevelAdapter(mContext);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }

            selectView = v.findViewById(R.id.selectView);
            selectLab = v.findViewById(R.id.selectLab);

            timeView = v.findViewById(R.id.timeView);
            timeLab = v.findViewById(R.id.timeLab);

            startTimeView = v.findViewById(R.id.startTimeView);
            startTimeText = v.findViewById(R.id.startTimeText);

            endTimeView = v.findViewById(R.id.endTimeView);
            endTimeText = v.findViewById(R.id.endTimeText);

            iv_image = v.findViewById(R.id.iv_image);
        }
    }
}
