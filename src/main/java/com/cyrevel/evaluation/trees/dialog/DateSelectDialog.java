/*
 * Shows a two-level date picker in one ListView. The first level lists period kinds: week, month,
 * term and year by default, or whatever setShowOptions gave. Tapping a kind replaces the list with
 * that kind's periods from DateSelectTool, shown in reverse order. Both levels share the
 * mDateSelectAdapter field. show() resets to the first level, and onItemClick either descends or,
 * for a level-2 item, reports it to the OnDateSelectListener and dismisses. The back arrow is
 * visible only on the second level and rebuilds the first, so call setShowOptions before show()
 * because the kind list is rebuilt each time.
 */
package com.cyrevel.evaluation.trees.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornevik.tool.DateSelectTool;
import com.cyrevel.evaluation.trees.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DateSelectDialog extends BaseDialog implements AdapterView.OnItemClickListener
        , View.OnClickListener {
    private static final String TAG = "dateSelectDialog";
    private ListView mLVDate;
    private ImageView mIVBack;
    private DateSelectAdapter mDateSelectAdapter;
    /**
     * Kinds offered on the first level; null means the default four from getShowOptions.
     */
    private String[] showOptions;

    private OnDateSelectListener onDateSelectListener;

    /**
     * Close and the root view dismiss the dialog through onClick, while the back arrow returns to
     * the first level.
     */
    public DateSelectDialog(Context context) {
        super(context, R.layout.dialog_select_date_range, R.style.dialogSelf);
        mLVDate = findViewById(R.id.content_list);
        ImageView close = findViewById(R.id.iv_close);
        mIVBack = findViewById(R.id.iv_back);
        mLVDate.setOnItemClickListener(this);
        close.setOnClickListener(this);
        mIVBack.setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
    }

    /**
     * Default kinds used when setShowOptions was never called; season is handled by getDefaultData
     * but not offered here.
     */
    private String[] getShowOptions() {
        return new String[]{DateBean.TYPE_WEEK, DateBean.TYPE_MONTH, DateBean.TYPE_TERM, DateBean.TYPE_YEAR};
    }

    /**
     * Maps each requested kind to a level-1 DateBean with a fixed label, keeping the given order.
     * Strings matching no TYPE_ constant produce no entry, so setShowOptions("week", "x") yields a
     * single item. Returns a new list on every call.
     */
    private List<DateBean> getDefaultData() {
        List<DateBean> dateBeans = new ArrayList<>();
        String[] arrays = showOptions != null ? showOptions : getShowOptions();
        int length = arrays.length;
        for (int i = 0; i < length; i++) {
            String option = arrays[i];
            DateBean dateBean = null;
            switch (option) {
                case DateBean.TYPE_MONTH:
                    dateBean = new DateBean("选择月", DateBean.TYPE_MONTH, 1);
                    break;
                case DateBean.TYPE_WEEK:
                    dateBean = new DateBean("选择周", DateBean.TYPE_WEEK, 1);
                    break;
                case DateBean.TYPE_SEASON:
                    dateBean = new DateBean("选择季度", DateBean.TYPE_SEASON, 1);
                    break;
                case DateBean.TYPE_TERM:
                    dateBean = new DateBean("选择学期", DateBean.TYPE_TERM, 1);
                    break;
                case DateBean.TYPE_YEAR:
                    dateBean = new DateBean("选择年", DateBean.TYPE_YEAR, 1);
                    break;
            }
            if (dateBean != null) {
                dateBeans.add(dateBean);
            }
        }
        return dateBeans;
    }

    /**
     * The first call creates an adapter that holds the given list object itself. Later calls clear
     * the adapter's list, copy the new items in and notify the ListView.
     */
    public void setData(List<DateBean> dateBeans) {
        if (mDateSelectAdapter == null) {
            mDateSelectAdapter = new DateSelectAdapter(getContext(), dateBeans);
            mLVDate.setAdapter(mDateSelectAdapter);
        } else {
            mDateSelectAdapter.dataList.clear();
            mDateSelectAdapter.dataList.addAll(dateBeans);
            mDateSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        // Every show starts on the first level, so the back arrow is hidden.
        mIVBack.setVisibility(View.GONE);
        List<DateBean> dateBeans = getDefaultData();
        // With exactly one kind there is nothing to choose, so its periods are shown at once; e.g.
        // setShowOptions("month") opens straight on the month list with no back arrow.
        if (dateBeans != null && dateBeans.size() == 1) {
            //只有一个选项时直接显示
            DateBean dateBean = dateBeans.get(0);
            showData(dateBean);
        } else {
            mDateSelectAdapter = new DateSelectAdapter(getContext(), getDefaultData());
            mLVDate.setAdapter(mDateSelectAdapter);
        }
        super.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter's current list, which is the level now on screen.
        DateBean dateBean = mDateSelectAdapter.dataList.get(position);
        int level = dateBean.getLevel();
        // Level 2 marks a concrete period: it goes to the listener if one is set, and the dialog
        // closes either way. Any other level is treated as a kind and opens its period list.
        if (level == 2) {
            if (onDateSelectListener != null) {
                onDateSelectListener.onDateSelect(dateBean);
            }
            dismiss();
        } else {
            mIVBack.setVisibility(View.VISIBLE);
            showData(dateBean);
        }
    }

    /**
     * Fetches the periods for the item's kind from DateSelectTool; a type matching no case leaves
     * the empty list, so the ListView goes blank. The list is reversed in place before display, so
     * it shows in the opposite order to what DateSelectTool returns.
     */
    private void showData(DateBean dateBean) {
        List<DateBean> list = new ArrayList<>();

        String type = dateBean.getType();
        //判断下一级需要展示的内容
        switch (type) {
            case DateBean.TYPE_WEEK:
                list = DateSelectTool.getWeek();
                break;
            case DateBean.TYPE_TERM:
                list = DateSelectTool.getTerm();
                break;
            case DateBean.TYPE_SEASON:
                list = DateSelectTool.getQuarter();
                break;
            case DateBean.TYPE_MONTH:
                list = DateSelectTool.getMonth();
                break;
            case DateBean.TYPE_YEAR:
                list = DateSelectTool.getYear();
            default:
                break;

        }
        Collections.reverse(list);
        setData(list);
    }

    @Override
    public void onClick(View v) {
        // Back rebuilds the first level with a fresh adapter instead of going through setData; any
        // other registered view (close, root) dismisses.
        if (v.getId() == R.id.iv_back) {
            mIVBack.setVisibility(View.GONE);
            mDateSelectAdapter = new DateSelectAdapter(getContext(), getDefaultData());
            mLVDate.setAdapter(mDateSelectAdapter);
        } else {
            dismiss();
        }
    }

    /**
     * ListView adapter over a DateBean list; the enclosing dialog reads and refills dataList
     * directly, and the constructor keeps the passed list rather than copying it.
     */
    public class DateSelectAdapter extends BaseAdapter {
        private Context context;
        private List<DateBean> dataList;

        public DateSelectAdapter(Context context, List<DateBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public DateBean getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All rows report id 0; the dialog uses the position, not the id, to find the clicked
            // item.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when no recycled view is offered; only the text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_select_date, parent, false);
            }
            TextView tvContent = convertView.findViewById(R.id.content);
            tvContent.setText(dataList.get(position).getContent());
            return convertView;
        }
    }

    /**
     * Value object for both levels: level-1 items carry a label and a TYPE_ kind, and level-2
     * items carry the concrete period fields. Setters return this so calls can be chained.
     */
    public static class DateBean implements Serializable {
        private static final long serialVersionUID = 2019092618041212001L;
        public static final String TYPE_MONTH = "month";
        public static final String TYPE_TERM = "term";
        public static final String TYPE_WEEK = "week";
        public static final String TYPE_YEAR = "year";
        public static final String TYPE_SEASON = "season";
        private long date;
        private int year;
        private int season;
        private int month;
        private int week;
        private int term;
        private String content;
        private String type;
        //level 当前等级 1 需要显示下级选项的展示级 2 显示onDateSelectListener回调选项
        private int level;

        /**
         * 初始化一个选项: 展示选项
         */
        public DateBean(String content, String type, int level) {
            this.content = content;
            this.type = type;
            this.level = level;
        }

        /**
         * Builds a selectable year item; level is set to 2 so that tapping it delivers it to the
         * listener.
         */
        public DateBean(String content, int year) {
            this.content = content;
            this.year = year;
            level = 2;
        }

        public int getSeason() {
            return season;
        }

        /**
         * Returns null for a zero or negative season, otherwise its decimal text, e.g. 3 gives
         * "3". The other get*String methods follow the same rule.
         */
        public String getSeasonString() {
            return season <= 0 ? null : season + "";
        }

        public DateBean setSeason(int season) {
            this.season = season;
            return this;
        }

        public int getYear() {
            return year;
        }

        public String getYearString() {
            return year <= 0 ? null : year + "";
        }

        public DateBean setYear(int year) {
            this.year = year;
            return this;
        }

        public int getMonth() {
            return month;
        }

        public String getMonthString() {
            return month <= 0 ? null : month + "";
        }

        public DateBean setMonth(int month) {
            this.month = month;
            return this;
        }

        public int getWeek() {
            return week;
        }

        public String getWeekString() {
            return week <= 0 ? null : week + "";
        }

        public String getTermString() {
            return term <= 0 ? null : term + "";
        }

        public DateBean setWeek(int week) {
            this.week = week;
            return this;
        }


        public long getDate() {
            return date;
        }

        public DateBean setDate(long date) {
            this.date = date;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public DateBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public String getContent() {
            return content;
        }

        public DateBean setContent(String content) {
            this.content = content;
            return this;
        }

        @Override
        public String toString() {
            return content + " : " + type + " > year:" + year + " season:" + season + " month:" + month + " week:" + week;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public DateBean setTerm(int term) {
            this.term = term;
            return this;
        }

        public int getTerm() {
            return term;
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(DateBean dateBean);
    }

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    public DateSelectDialog setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.onDateSelectListener = onDateSelectListener;
        return this;
    }

    /**
     * Takes effect on the next show() or back press. An empty call leaves the first level empty.
     */
    public void setShowOptions(String... showOptions) {
        this.showOptions = showOptions;
    }
}
