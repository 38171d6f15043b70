/*
 * Builds the option lists for a date-picker dialog, counting weeks, months, quarters, years and
 * school terms from a fixed start instant up to the current time. Each list method creates
 * DateBean objects that carry a Chinese label, a year, a period number and a type string. The
 * month and quarter lists call getYear to decide which years appear. Nothing is cached: every call
 * reads the current clock through Calendar, so the lists grow as time passes.
 */
package com.lornevik.tool;

import com.cyrevel.evaluation.trees.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectTool {

    private static final String TAG = "dateSelectTool";
    private final static int startYear = 2018;
    /**
     * The products are computed in int arithmetic before widening to long, and the week value,
     * 604,800,000, still fits in an int.
     */
    private final static long weekMillTime = 7 * 1000 * 60 * 60 * 24;
    private final static long dayMillTime = 1000 * 60 * 60 * 24;
    /**
     * Lower bound for every list: weeks begin at this instant, and getYear and getTerm return
     * empty lists before it.
     */
    private static long startMillTime = 1514649601000L;

    public static List<DateSelectDialog.DateBean> getWeek() {
        List<DateSelectDialog.DateBean> weekBeans = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = calendar.getTimeInMillis();
        // Backed off by one week so that the first pass of the loop lands exactly on
        // startMillTime.
        long startPoint = DateSelectTool.startMillTime - weekMillTime;
        int year = startYear - 1;
        while (true) {
            startPoint += weekMillTime;
            if (startPoint < currentTimeMillis) {
                calendar.setTimeInMillis(startPoint);
                int week = calendar.get(Calendar.WEEK_OF_YEAR);
                // The year label starts at startYear - 1 and advances each time a week numbered 1
                // is reached, so the labels follow Calendar's week numbering rather than the
                // calendar year of the start day.
                if (week == 1) {
                    year++;
                }
                String desc = year + "年 " + "第" + week + "周:" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + "-";
                // The end date is six days after the start (one week less one day), so each label
                // spans seven inclusive days.
                calendar.setTimeInMillis(startPoint + weekMillTime - dayMillTime);
                desc += (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
                DateSelectDialog.DateBean weekBean = new DateSelectDialog.DateBean(desc, year).setWeek(week);
                weekBean.setType("week");
                weekBeans.add(weekBean);
            } else {
                // The loop stops at the first week whose start is not before now, so the current,
                // unfinished week is still included.
                break;
            }
        }
        return weekBeans;
    }

    public static List<DateSelectDialog.DateBean> getMonth() {
        List<DateSelectDialog.DateBean> monthBeans = new ArrayList<>();
        List<DateSelectDialog.DateBean> years = getYear();
        int month = Calendar.getInstance().get(Calendar.MONTH);
        for (int j = 0; j < years.size(); j++) {
            DateSelectDialog.DateBean dateBean = years.get(j);
            int y = dateBean.getYear();
            int max = 12;
            // Only the final (current) year is cut short: a zero-based current month of 4 gives
            // max 5, which lists January to May.
            if (j == years.size() - 1) {
                max = month + 1;
            }
            for (int i = 0; i < max; i++) {
                DateSelectDialog.DateBean monthBean = new DateSelectDialog.DateBean(y + "年" + " " + (i + 1) + "月", y).setMonth(i + 1);
                monthBean.setType("month");
                monthBeans.add(monthBean);
            }
        }
        return monthBeans;
    }

    public static List<DateSelectDialog.DateBean> getQuarter() {
        List<DateSelectDialog.DateBean> years = getYear();
        List<DateSelectDialog.DateBean> quarterBeans = new ArrayList<>();
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 1);
        for (int i = 0; i < years.size(); i++) {
            DateSelectDialog.DateBean dateBean = years.get(i);
            int y = dateBean.getYear();
            int max = 4;
            if (i == years.size() - 1) {
                // Rounds the one-based month up to a quarter count: month 5 gives 1 + 1 = 2, and
                // month 6 gives 2 + 0 = 2.
                max = (month / 3 + (month % 3 == 0 ? 0 : 1));
            }
            for (int j = 0; j < max; j++) {
                DateSelectDialog.DateBean quarterBean = new DateSelectDialog.DateBean(y + "年 " + "第" + (j + 1) + "季", y).setSeason(j + 1);
                quarterBean.setType("season");
                quarterBeans.add(quarterBean);
            }
        }
        return quarterBeans;
    }

    public static List<DateSelectDialog.DateBean> getYear() {
        List<DateSelectDialog.DateBean> yearsBeans = new ArrayList<>();
        if (Calendar.getInstance().getTimeInMillis() >= startMillTime) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // The range includes both ends, so a current year three years after startYear gives
            // four entries.
            int numYear = year - startYear + 1;
            for (int i = 0; i < numYear; i++) {
                DateSelectDialog.DateBean yearBean = new DateSelectDialog.DateBean((startYear + i) + "年", startYear + i);
                yearBean.setType("year");
                yearsBeans.add(yearBean);
            }
        }
        return yearsBeans;
    }


    public static int getCurrentWeek() {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static List<DateSelectDialog.DateBean> getTerm() {
        List<DateSelectDialog.DateBean> termBeans = new ArrayList<>();
        if (Calendar.getInstance().getTimeInMillis() >= startMillTime) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // The current year is excluded here, and each earlier year adds both its first and
            // second term.
            int numYear = currentYear - startYear;
            for (int i = 0; i < numYear; i++) {
                int y = startYear + i;
                DateSelectDialog.DateBean termBean1 = new DateSelectDialog.DateBean(y + "-" + (y + 1) + "学年 " + "上学期", y).setTerm(1);
                termBean1.setType("term");
                termBeans.add(termBean1);
                DateSelectDialog.DateBean termBean2 = new DateSelectDialog.DateBean(y + "-" + (y + 1) + "学年 " + "下学期", y).setTerm(2);
                termBean2.setType("term");
                termBeans.add(termBean2);
            }
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            // From September onward, the current year's first term is added, but its second term
            // is not.
            if (currentMonth >= 9) {
                DateSelectDialog.DateBean termBean1 = new DateSelectDialog.DateBean((currentYear) + "-" + (currentYear + 1) + "学年 " + "上学期", currentYear).setTerm(1);
                termBean1.setType("term");
                termBeans.add(termBean1);
            }
        }
        return termBeans;
    }

    /**
     * 获取月的结束天数
     *
     * @param month 1-12
     */
    public static int getMonthEndDay(int year, int month) {

        // Calendar months are zero-based, so using the one-based month as the index addresses the
        // first day of the following month; December wraps to January of the next year.
        if (month == 12) {
            month = 0;
            year = year + 1;
        }
        Calendar calendar = Calendar.getInstance();
        //比下月一号提早一天, 获取月的结束时间
        calendar.set(year, month, 1);
        // Stepping back one day from that first day gives the last day of the requested month; for
        // example, month 2 sets March 1 and returns February's last day.
        calendar.setTimeInMillis(calendar.getTimeInMillis() - dayMillTime);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static void main(String[] args) {
        getMonthEndDay(2019, 7);
    }

    public static DateSelectDialog.DateBean getCurrentWeekBean() {
        // Uses a fixed label instead of a date range, with the year and week read from the current
        // Calendar.
        DateSelectDialog.DateBean dateBean = new DateSelectDialog.DateBean("当前周", DateSelectTool.getCurrentYear());
        dateBean.setWeek(DateSelectTool.getCurrentWeek());
        return dateBean;
    }
}
