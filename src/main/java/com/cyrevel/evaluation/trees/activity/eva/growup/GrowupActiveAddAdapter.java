/*
 * Renders a form of FieldModel entries in a RecyclerView. Each field's type string picks one of
 * eight row layouts, and whatever the user enters is written back into that same FieldModel as its
 * user answer. getItemViewType maps the type to a number, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the row and attaches listeners that update the bean as the
 * user picks an option, a date, a star count, text or attachments. Rank rows delegate to a nested
 * GrowupActiveLevelAdapter. Attachment rows share the single attachTool field, so the hosting
 * screen must forward picker results through onActivityResult. No rows appear until setData is
 * called, and getData returns that same list with the answers filled in.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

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
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.model.FieldModel;
import com.cyrevel.evaluation.trees.model.OptionModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jsc.lib.datetimepicker.widget.DateTimePicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrowupActiveAddAdapter extends RecyclerView.Adapter<GrowupActiveAddAdapter.ViewHolder> {
    /**
     * Used to inflate rows and show dialogs and pickers; attachment rows also cast it to Activity.
     */
    private Context mContext;
    /**
     * Null until setData; the elements are the caller's own FieldModel objects, and the answers
     * are written into them.
     */
    private List<FieldModel> mDataList;
    private OnItemClickListener onItemClickListener;
    private AttachTool attachTool;

    public GrowupActiveAddAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Hands the picker result to the AttachTool of the attachment row whose add button was clicked last, then
     * uploads. The upload listener set in onBindViewHolder stores the resulting JSON as that row's
     * answer. This only applies once an attachment row has been bound, because attachTool is
     * created there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
        //上传文件
        attachTool.upload();
    }

    /**
     * Any type not listed falls to 8, which onCreateViewHolder maps to the attachment layout and
     * onBindViewHolder handles in its final else branch. getType must not be null, since equals is
     * called on it.
     */
    @Override
    public int getItemViewType(int position) {
        FieldModel bean = mDataList.get(position);
        if (bean.getType().equals("single")) {
            return 1;
        } else if (bean.getType().equals("rank")) {
            return 2;
        } else if (bean.getType().equals("time")) {
            return 3;
        } else if (bean.getType().equals("doubleTime")) {
            return 4;
        } else if (bean.getType().equals("shortText")) {
            return 5;
        } else if (bean.getType().equals("longText")) {
            return 6;
        } else if (bean.getType().equals("star")) {
            return 7;
        } else {
            return 8;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These numbers must stay in step with getItemViewType; for example "star" gives 7 and
        // inflates the daily evaluation layout that holds the star view.
        int layoutId = viewType == 1 ? R.layout.item_growup_active_add_single
                : viewType == 2 ? R.layout.item_growup_active_add_level
                : viewType == 3 ? R.layout.item_growup_active_add_time
                : viewType == 4 ? R.layout.item_growup_active_add_double_time
                : viewType == 5 ? R.layout.item_growup_active_add_text
                : viewType == 6 ? R.layout.item_growup_active_add_text_long
                : viewType == 7 ? R.layout.item_growth_eval_daily
                : R.layout.item_growup_active_add_attach;
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Marking the holder not recyclable keeps it out of the recycled view pool, so views
        // carrying listeners bound to one field are not handed to another row.
        holder.setIsRecyclable(false);
        final FieldModel bean = mDataList.get(position);
        // Single-choice rows show the stored answer and open a bottom list of the field's options;
        // the chosen item's title is what gets stored and displayed.
        if (bean.getType().equals("single")) {
            holder.titleLab.setText(bean.getName());
            holder.selectLab.setText(bean.getUserAnswer());
            holder.selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item list is built fresh from the field's options on each click, so it
                    // reflects the option list at the time of the click.
                    ArrayList<ItemBeanInt> typeArrayList = new ArrayList<>();
                    for (OptionModel optionModel : bean.getOptionList()) {
                        typeArrayList.add(new ItemBean(optionModel.getValue(), optionModel.getCode()));
                    }
                    BottomListSelectDialog dialog = new BottomListSelectDialog(mContext, typeArrayList, new BottomListSelectDialog.OnItemClickListener() {
                        @Override
                        public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                            bean.setUserAnswer(itemBean.getItemTitle());
                            holder.selectLab.setText(itemBean.getItemTitle());
                        }
                    });
                    dialog.setTitle("请选择");
                    dialog.setCancelButtonShow(true);
                    dialog.show();
                }
            });
        } else if (bean.getType().equals("rank")) {
            holder.titleLab.setText(bean.getName());
            // The nested grid adapter receives the bean itself and writes the chosen option into
            // it directly.
            holder.myAdapter.setNewData(bean);
        } else if (bean.getType().equals("time")) {
            holder.titleLab.setText(bean.getName());
            holder.timeLab.setText(bean.getUserAnswer());
            holder.timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getYear returns the year minus 1900 and this Date constructor takes the same
                    // offset, so the picker runs from January 1 a hundred years before the current
                    // year to December 31 two years after it.
                    DateTimePicker dateTimePicker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Only the day is kept, as yyyy-MM-dd, matching the picker being shown
                            // without time.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String times = dateFormat.format(calendar.getTime());
                            bean.setUserAnswer(times);
                            holder.timeLab.setText(times);
                        }
                    }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
                    dateTimePicker.showTime(false);
                    dateTimePicker.show(Calendar.getInstance().getTime());
                }
            });

        } else if (bean.getType().equals("doubleTime")) {
            holder.titleLab.setText(bean.getName());
            // A stored range "start至end" is split back into its halves. Java's split drops
            // trailing empty strings, so "A至" yields one piece and leaves both halves unchanged,
            // while "至B" yields "" and "B".
            if (bean.getUserAnswer() != null) {
                String[] datas = bean.getUserAnswer().split("至");
                if (datas.length >= 2) {
                    bean.setUserAnswer1(datas[0]);
                    bean.setUserAnswer2(datas[1]);
                }
            }
            // A null half leaves the TextView with the text it was inflated with.
            if (bean.getUserAnswer1() != null) {
                holder.startTimeText.setText(bean.getUserAnswer1());
            }
            if (bean.getUserAnswer2() != null) {
                holder.endTimeText.setText(bean.getUserAnswer2());
            }
            holder.startTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateTimePicker dateTimePicker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String times = dateFormat.format(calendar.getTime());
                            bean.setUserAnswer1(times);
                            // The combined answer is rebuilt from both halves, using an empty
                            // string for a half not yet picked; picking only a start date A gives
                            // "A至".
                            bean.setUserAnswer((bean.getUserAnswer1() == null ? "" : bean.getUserAnswer1()) + "至" + (bean.getUserAnswer2() == null ? "" : bean.getUserAnswer2()));
                            holder.startTimeText.setText(times);
                        }
                    }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
                    dateTimePicker.showTime(false);
                    dateTimePicker.show(Calendar.getInstance().getTime());
                }
            });
            holder.endTimeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateTimePicker dateTimePicker = new DateTimePicker(mContext, new DateTimePicker.ResultHandler() {
                        @Override
                        public void handle(Date date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String times = dateFormat.format(calendar.getTime());
                            bean.setUserAnswer2(times);
                            // Same combination as for the start date; picking only an end date B
                            // gives "至B".
                            bean.setUserAnswer((bean.getUserAnswer1() == null ? "" : bean.getUserAnswer1()) + "至" + (bean.getUserAnswer2() == null ? "" : bean.getUserAnswer2()));
                            holder.endTimeText.setText(times);
                        }
                    }, new Date(Calendar.getInstance().getTime().getYear() - 100, 0, 1), new Date(Calendar.getInstance().getTime().getYear() + 2, 11, 31), null);
                    dateTimePicker.showTime(false);
                    dateTimePicker.show(Calendar.getInstance().getTime());
                }
            });
        } else if (bean.getType().equals("shortText") || bean.getType().equals("longText")) {
            holder.titleLab.setText(bean.getName());
            holder.editText.setHint("请输入" + bean.getName());
            // A null answer shows an empty box; otherwise the stored answer is restored into the
            // box.
            if (bean.getUserAnswer() == null || bean.getUserAnswer() == "") {
                holder.editText.setText("");
            } else {
                holder.editText.setText(bean.getUserAnswer());
            }
            // Each watcher writes the whole current text into the bean after every change, so the
            // model is current without a separate save step.
            holder.editText.addTextChangedListener(new TextWatcher() {
                private CharSequence temp;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Keeps the text object passed before the edit; afterTextChanged reads its
                    // length to test the limit.
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = holder.editText.getSelectionStart();
                    selectionEnd = holder.editText.getSelectionEnd();
                    // Drop the last typed character once the length limit is exceeded
                    if (bean.getLength() > 0 && temp.length() > bean.getLength()) {
                        // Removes from one before the cursor up to the selection end. With a limit
                        // of 10 and an eleventh character typed at the end, the cursor is at 11,
                        // so delete(10, 11) drops that character.
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        holder.editText.setText(s);
                        holder.editText.setSelection(tempSelection);
                    }
                    // Runs after every change, including after a trim, so the answer always
                    // matches what the box shows.
                    bean.setUserAnswer(holder.editText.getText().toString());
                }
            });


        } else if (bean.getType().equals("star")) {
            holder.titleLab.setText(bean.getName());
            // A null or empty answer leaves the star view's default selection; any other answer
            // must be an integer string such as "3", or parseInt throws.
            if (bean.getUserAnswer() != null && !bean.getUserAnswer().equals("")) {
                holder.courseStarView.setSelectedNumber(Integer.parseInt(bean.getUserAnswer()));
            }
            // getLength is used as the star total here, as the character limit for text rows and
            // as the file limit for attachments.
            holder.courseStarView.setStartTotalNumber(bean.getLength());
            holder.courseStarView.setStarCanChoice(true);
            holder.courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
                @Override
                public void OnStarChanged(float starCount) {
                    // The float count is truncated to an int and stored as text, so 3.0 becomes
                    // "3", which the parse above reads back on the next bind.
                    bean.setUserAnswer((int) starCount + "");
                }
            });
        } else {
            holder.titleLab.setText(bean.getName());
            // Each attachment bind and each add click replaces the adapter-wide attachTool, so
            // onActivityResult reaches the row whose add button was clicked last. mContext must be
            // an Activity for this cast.
            final AttachTool rowTool = new AttachTool((Activity) mContext);
            attachTool = rowTool;
            attachTool.setMaxNum(bean.getLength());
            // Three tiles per row: the screen width less 100 pixels, divided by 3. On a
            // 1080-pixel-wide screen each tile gets (1080 - 100) / 3 = 326 pixels.
            int itemWidth = (MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100) / 3;
            attachTool.setItemWidth(itemWidth);
            attachTool.setOnUploadListener(new OnUploadListener() {
                @Override
                public void onUploadComplete(ArrayList<MediaResBean> list) {
                    // Reads rowTool rather than the shared field, so an upload that finishes after
                    // another row has taken over attachTool still stores this row's files.
                    String jsonStr = rowTool.getAttachJson();
                    bean.setUserAnswer(jsonStr);
                }
            });
            attachTool.initView(holder.recyclerView);
            attachTool.setShowDelete(true);
            attachTool.initAdd();

            // A saved answer is parsed as a JSON array of objects with "type" and "url" strings.
            // addDataList runs only after the loop, so a JSON error on any element means no saved
            // files are added and the error is only printed.
            if (bean.getUserAnswer() != null) {
                try {
                    JSONArray jsonArray = new JSONArray(bean.getUserAnswer());
                    ArrayList<MediaResBean> uploadEntityArrayList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        MediaResBean uploadEntity = new MediaResBean();
                        uploadEntity.setType(object.getString("type"));
                        uploadEntity.setUrl(object.getString("url"));
                        uploadEntityArrayList.add(uploadEntity);
                    }
                    attachTool.addDataList(uploadEntityArrayList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    attachTool = rowTool;
                    attachTool.addImage();
                }
            });
        }
    }

    /**
     * Zero until setData supplies a list.
     */
    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy and redraws every row.
     */
    public void setData(List<FieldModel> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public List<FieldModel> getData() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One holder class serves all eight layouts. findViewById returns null for views a layout
     * lacks, so only the fields that layout contains are set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleLab;
        EditText editText;
        RecyclerView recyclerView;
        ImageView iv_image;
        GrowupActiveLevelAdapter myAdapter;
        private CourseStarView courseStarView;
        private RelativeLayout selectView;
        private TextView selectLab;
        private RelativeLayout timeView;
        private TextView timeLab;
        private RelativeLayout startTimeView;
        private TextView startTimeText;
        private RelativeLayout endTimeView;
        private TextView endTimeText;

        public ViewHolder(View itemView) {
            super(itemView);
            courseStarView = itemView.findViewById(R.id.star_view);
            titleLab = itemView.findViewById(R.id.titleLab);
            editText = itemView.findViewById(R.id.editText);
            recyclerView = itemView.findViewById(R.id.recycle);
            // Layouts that contain a "recycle" list get a nested level adapter in a four-column
            // grid. Attachment rows also get one here before their RecyclerView is handed to
            // AttachTool.initView.
            if (recyclerView != null) {
                myAdapter = new GrowupActiveLevelAdapter(mContext);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }
            selectView = itemView.findViewById(R.id.selectView);
            selectLab = itemView.findViewById(R.id.selectLab);
            timeView = itemView.findViewById(R.id.timeView);
            timeLab = itemView.findViewById(R.id.timeLab);
            startTimeView = itemView.findViewById(R.id.startTimeView);
            startTimeText = itemView.findViewById(R.id.startTimeText);
            endTimeView = itemView.findViewById(R.id.endTimeView);
            endTimeText = itemView.findViewById(R.id.endTimeText);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
