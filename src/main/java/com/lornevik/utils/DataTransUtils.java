/*
 * Converts between raw values and display or request forms: it formats month and week ranges as
 * "year.month.day~year.month.day" text, maps grades to and from Chinese numerals, scales dp to
 * pixels, and turns class, grade and student bean lists into comma-joined codes, JSON arrays,
 * grouped lists and adapter rows. All methods are static and the class has no fields.
 * getClassStudentBean joins student info with commas, the same form getMoreStudentBean wraps in
 * brackets and parses, and getWeekDuration calls getWeeksOfYear to find a year's last week.
 */
package com.lornevik.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.ClassListTitleBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.ItemInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.GridSelectDialog;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataTransUtils {

    public static String getMonthDuration(int year, int month) {
        String start = year + "." + month + "." + 1;
        Calendar instance = Calendar.getInstance();
        // month is 1-based while Calendar months are 0-based, so day 1 of month `month` is the
        // first of the following month (January of the next year for December); one day back is
        // the last day of the requested month, so 2019, 2 gives "2019.2.1~2019.2.28".
        instance.set(month == 12 ? year + 1 : year, month == 12 ? 0 : month, 1);
        // Setting year, month and day leaves the time of day from getInstance in place while one
        // day of milliseconds is subtracted.
        instance.setTimeInMillis(instance.getTimeInMillis() - (1000 * 60 * 60 * 24));
        String end = instance.get(Calendar.YEAR) + "." + (instance.get(Calendar.MONTH) + 1) + "." + instance.get(Calendar.DAY_OF_MONTH);
        return start + "~" + end;

    }

    public static String getWeekDuration(int year, int weekCount, boolean isWeekNum) {
        Calendar instance = Calendar.getInstance();
        // January 1 at the current time of day; DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday.
        instance.set(year, 0, 1);
        long yearStart = instance.getTimeInMillis();
        int firstWeekday = instance.get(Calendar.DAY_OF_WEEK);
        // The trailing 1000L makes the last multiplication long; the offset lands on the weekday
        // of January 1 in week weekCount, and the next step moves it back to that week's Sunday.
        long currentWeekTS = yearStart + ((weekCount - 1) * 7) * 24 * 60 * 60 * 1000L;
        instance.setTimeInMillis(currentWeekTS);
        long weekStart, weekEnd;
        // For 2019, whose January 1 is a Tuesday (3), week 2 starts from January 8, moves back two
        // days to Sunday January 6 and ends seven days later, giving "2019.1.6~2019.1.13".
        currentWeekTS -= (firstWeekday - 1) * 24 * 60 * 60 * 1000;
        weekStart = currentWeekTS;
        currentWeekTS += 7 * 24 * 60 * 60 * 1000;
        weekEnd = currentWeekTS;
        // With isWeekNum the first week is clipped to the year: in 2019 week 1 becomes January 1
        // to Saturday January 5, which is 7 minus 3, four days after the start.
        if (isWeekNum) {
            if (weekCount == 1 && firstWeekday != 1) {
                weekStart = yearStart;
                weekEnd = yearStart + ((7 - firstWeekday) * (24 * 60 * 60 * 1000));
            } else {
                // This branch also runs for week 1 when January 1 is a Sunday; the last week
                // number comes from getWeeksOfYear with isProgram false.
                int weeksCount = getWeeksOfYear(year, false);
                if (weekCount == weeksCount) {
                    instance.set(year, 11, 31);
                    int lastWeekday = instance.get(Calendar.DAY_OF_WEEK);
                    // If December 31 is not a Saturday, the last week runs from that week's Sunday
                    // to December 31 itself.
                    if (lastWeekday != 7) {
                        weekEnd = instance.getTimeInMillis();
                        weekStart = weekEnd - ((lastWeekday - 1) * (24 * 60 * 60 * 1000));
                    }
                }
            }
        }
        instance.setTimeInMillis(weekStart);
        String startText = instance.get(Calendar.YEAR) + "." + (instance.get(Calendar.MONTH) + 1) + "." + instance.get(Calendar.DAY_OF_MONTH);
        instance.setTimeInMillis(weekEnd);
        String endText = instance.get(Calendar.YEAR) + "." + (instance.get(Calendar.MONTH) + 1) + "." + instance.get(Calendar.DAY_OF_MONTH);
        return startText + "~" + endText;

    }

    /**
     * A new array is built on each call, so a caller may change it without affecting other
     * callers.
     */
    public static int[] getSchemeColors() {
        int[] colors = new int[]{
                Color.parseColor("#00da68")
                , Color.parseColor("#e93a65")
                , Color.parseColor("#418dec")

        };
        return colors;
    }

    public static void main(String[] args) {
        getWeekDuration(2019, 1, true);
        getWeeksOfYear(2019, true);
    }

    /**
     * Week number of December 31. If that day already belongs to week 1 of the
     * next year, the week before it is used, plus one unless isProgram is set.
     */
    public static int getWeeksOfYear(int year, boolean isProgram) {
        int weeksCount = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, 11, 31);
        long t2 = calendar.getTimeInMillis();
        // WEEK_OF_YEAR follows the default locale's first weekday and minimal days, so the count
        // can differ between devices.
        weeksCount = calendar.get(Calendar.WEEK_OF_YEAR);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        if (weeksCount == 1) {
            // Going back `weekday` days lands on the Saturday before December 31's week; for 2019
            // (December 31 a Tuesday) under a Sunday-first week with one minimal day that is
            // December 28 in week 52, so the result is 53, or 52 with isProgram.
            t2 -= (weekday) * 24 * 60 * 60 * 1000;
            calendar.setTimeInMillis(t2);
            weeksCount = calendar.get(Calendar.WEEK_OF_YEAR) + (isProgram ? 0 : 1);
        }
        return weeksCount;

    }

    public static int getGrade(String gradeStr) {
        int grade = 0;
        // Only the single numerals one to nine match, mirroring getNumUpper for those values;
        // other text gives 0, and a null gradeStr throws NullPointerException because a String
        // switch calls hashCode.
        switch (gradeStr) {
            case "一":
                grade = 1;
                break;
            case "二":
                grade = 2;
                break;
            case "三":
                grade = 3;
                break;
            case "四":
                grade = 4;
                break;
            case "五":
                grade = 5;
                break;
            case "六":
                grade = 6;
                break;
            case "七":
                grade = 7;
                break;
            case "八":
                grade = 8;
                break;
            case "九":
                grade = 9;
                break;
        }
        return grade;
    }

    public static int getPX(int dp) {
        // The cast truncates the product, so at density 2.75, 10 dp gives 27, not 28.
        return (int) (MyApp.Companion.getInstance().getResources().getDisplayMetrics().density * dp);
    }


    public static UserBean getClassStudentBean(ClassBean classBean, List<UserBean> studentBeanList) {
        UserBean userBean = null;
        // A null list returns null rather than an empty bean.
        if (studentBeanList != null) {

            userBean = new UserBean();

            String selectStudentInfos = "";
            String selectStudentIDS = "";
            int goodScore = 0;
            int badScore = 0;
            // Scores are summed over every student, and infos and ids are each joined with a
            // trailing comma that is stripped below.
            for (int i = 0; i < studentBeanList.size(); i++) {
                UserBean studentBean = studentBeanList.get(i);
                goodScore = goodScore + studentBean.getGoodScore();
                badScore = badScore + studentBean.getBadScore();
                selectStudentInfos = selectStudentInfos + studentBean.getUserInfo() + ",";
                selectStudentIDS = selectStudentIDS + studentBean.getUserId() + ",";

            }
            userBean.setGoodScore(goodScore);
            userBean.setBadScore(badScore);
            userBean.setIconRes(R.drawable.icon_heji);
            if (classBean != null) {
                userBean.setUserLogo(classBean.getClassIcon());
            }

            userBean.setUserName("全班");
            // Only the info string is tested; an empty list leaves both strings empty and stores
            // them unchanged.
            if (!TextUtils.isEmpty(selectStudentInfos)) {
                userBean.setUserInfo(selectStudentInfos.substring(0, selectStudentInfos.length() - 1));
                userBean.setUserId(selectStudentIDS.substring(0, selectStudentIDS.length() - 1));
            } else {
                userBean.setUserInfo(selectStudentInfos);
                userBean.setUserId(selectStudentIDS);
            }
        }
        return userBean;
    }

    public static UserBean getMoreStudentBean(String selectStudentInfos, String selectStudentIDS, List<UserBean> studentBeanList) {
        String userName = "多人";
        try {
            int itemNumber = 0;
            if (studentBeanList != null) {
                // itemNumber is one less than the list size; a null list leaves it at 0, so a
                // multi-selection never gets the whole-class name.
                itemNumber = studentBeanList.size() - 1;
            }
            // Each joined entry must be a JSON object with a studentName field; a parse failure is
            // caught, keeping whatever name was set so far, and the bean is still returned.
            JSONArray jsonArray = new JSONArray("[" + selectStudentInfos + "]");
            int selectCount = jsonArray.length();
            if (selectCount > 0) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                userName = jsonObject.getString("studentName");
                // With a 31-entry list (itemNumber 30), one selection gives that student's name,
                // three give the first name plus 等3人, and thirty give 全班.
                if (selectCount > 1) {
                    if (itemNumber != selectCount) {
                        userName += "等" + selectCount + "人";
                    } else {
                        userName = "全班";
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserBean userBean = new UserBean();
        userBean.setUserInfo(selectStudentInfos);
        userBean.setUserId(selectStudentIDS);
        userBean.setUserName(userName);
        return userBean;
    }

    public static String getPostStudentInfo(String className, String classCode, String gradeName, int grade, String studentInfos) {
        // Values go in as written: grade unquoted as a number, and studentInfos inside the
        // studentList brackets, so it must already be comma-joined JSON.
        return "{\"grade\":" + grade + "" +
                ",\"gradeName\":\"" + gradeName + "\",\"classCode\":\"" + classCode + "\",\"studentList\":[" + studentInfos + "]}";
    }

    public static String getPostEvalInfo(StudyConfigBean studyConfigBean, DimensionInfoBean dimensionInfoBean, String type) {
        // The teacher fields come from the user ShareUtils holds at call time; the result carries
        // one evalInfo entry with one evalDetail, evalScore unquoted and type as evalClassify.
        UserBean userBean = ShareUtils.getUserBean();
        return "{\"teacherId\":\"" + userBean.getUserId() + "\",\"teacherName\":\"" + userBean.getUserName() + "\"" +
                ",\"disciplineCode\":\"" + dimensionInfoBean.getDisciplineCode() + "\",\"disciplineName\":\"" + dimensionInfoBean.getDisciplineName() + "\"" +
                ",\"honorCode\":\"" + studyConfigBean.getHonorCode() + "\",\"honorName\":\"" + studyConfigBean.getHonorName() + "\"" +
                ",\"evalInfo\":[{\"evalDetail\":[{\"evalCode\":\"" + dimensionInfoBean.getEvalCode() + "\",\"evalTitle\":\"" + dimensionInfoBean.getEvalTitle() + "\"" +
                ",\"evalScore\":" + dimensionInfoBean.getEvalScore() + ",\"evalClassify\":\"" + type + "\"}]}]}";

    }

    public static ItemInfoBean getItemInfoBean(ArrayList<ItemInfoBean> itemInfoBeanList, String itemCode) {
        // Returns the first match or null; TextUtils.equals treats two nulls as equal, so a null
        // itemCode matches the first item whose code is null.
        for (ItemInfoBean itemInfoBean : itemInfoBeanList) {
            if (TextUtils.equals(itemInfoBean.getItemCode(), itemCode)) {
                return itemInfoBean;
            }
        }
        return null;
    }

    public static String getSelectClassCodes(ArrayList<ClassBean> classBeanArrayList) {
        String classCodes = "";
        // Only selected classes contribute; the trailing comma is dropped, and with none selected
        // the result is an empty string.
        for (int i = 0; i < classBeanArrayList.size(); i++) {
            ClassBean classBean = classBeanArrayList.get(i);
            if (classBean.isSelect()) {
                classCodes += classBean.getClassCode() + ",";
            }
        }
        if (!TextUtils.isEmpty(classCodes)) {
            classCodes = classCodes.substring(0, classCodes.length() - 1);
        }

        return classCodes;
    }

    public static JsonArray getSelectClassCodeArr(ArrayList<ClassBean> classBeanArrayList) {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < classBeanArrayList.size(); i++) {
            ClassBean classBean = classBeanArrayList.get(i);
            if (classBean.isSelect()) {
                jsonArray.add(classBean.getClassCode());
            }
        }
        return jsonArray;
    }

    public static String getSelectGrade(ArrayList<GradeBean> gradeBeanArrayList) {
        String grades = "";
        for (int i = 0; i < gradeBeanArrayList.size(); i++) {
            GradeBean gradeBean = gradeBeanArrayList.get(i);
            if (gradeBean.isSelect()) {
                grades += gradeBean.getGrade() + ",";
            }
        }
        if (!TextUtils.isEmpty(grades)) {
            grades = grades.substring(0, grades.length() - 1);
        }

        return grades;
    }

    public static JsonArray getSelectGradeArr(ArrayList<GradeBean> gradeBeanArrayList) {
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < gradeBeanArrayList.size(); i++) {
            GradeBean gradeBean = gradeBeanArrayList.get(i);
            if (gradeBean.isSelect()) {
                jsonArray.add(gradeBean.getGrade());
            }
        }
        return jsonArray;
    }

    public static ArrayList<DataBindingAdapter.ItemLayResBeanInt> getTeacherTaskWithGrade(ArrayList<ClassBean> classBeans) {
        ArrayList<DataBindingAdapter.ItemLayResBeanInt> itemLayResBeanInts = new ArrayList<>();
        if (classBeans != null) {
            // Sorts the caller's list in place, highest getHeaderMasterSort first.
            Collections.sort(classBeans, (t0, t1) -> t1.getHeaderMasterSort() - t0.getHeaderMasterSort());
        }
        boolean manageClassAddLabel = false;
        boolean taskClassAddLabel = false;
        // Each title row is added once, before the first class of its kind: title -1 before the
        // first class-leader class, title -2 before the first other class with a discipline code;
        // classes matching neither get no title. Sorted [A leader, B leader, C with discipline]
        // becomes [title -1, A, B, title -2, C].
        for (int i = 0; i < classBeans.size(); i++) {
            ClassBean classBean = classBeans.get(i);
            if (TextUtils.equals(classBean.getUserDuty(), UserBean.Duty.CLASS_LEADER.getKey())) {
                if (!manageClassAddLabel) {
                    manageClassAddLabel = true;
                    itemLayResBeanInts.add(new ClassListTitleBean(-1, "管理的班级"));
                }
            } else {
                if (!TextUtils.isEmpty(classBean.getDisciplineCode())) {
                    if (!taskClassAddLabel) {
                        taskClassAddLabel = true;
                        itemLayResBeanInts.add(new ClassListTitleBean(-2, "教学任务"));
                    }
                }
            }
            itemLayResBeanInts.add(classBeans.get(i));
        }
        return itemLayResBeanInts;
    }

    public static ArrayList<GridSelectDialog.GridSelectInt> getGradeList(ArrayList<GradeBean> mGradeList) {
        ArrayList<GridSelectDialog.GridSelectInt> gradeSelectInts = new ArrayList<>();
        if (mGradeList != null) {
            // addAll compiles only because GradeBean is a GridSelectInt; a null input gives an
            // empty list.
            gradeSelectInts.addAll(mGradeList);
        }
        return gradeSelectInts;
    }

    public static ArrayList<GridSelectDialog.GridSelectInt> getClassList(GradeBean selectGradeBean) {
        // A null grade or a null class list gives an empty list.
        ArrayList gridSelectInts = new ArrayList<>();
        if (selectGradeBean != null) {
            ArrayList<ClassBean> classBeanArrayList = selectGradeBean.getClassList();
            if (classBeanArrayList != null) {
                gridSelectInts.addAll(classBeanArrayList);
            }
        }
        return gridSelectInts;
    }

    public static ArrayList<GradeBean> mixClassToGradeList(ArrayList<ClassBean> classBeanArrayList) {
        ArrayList<GradeBean> gradeBeans = new ArrayList<>();
        if (classBeanArrayList != null) {
            for (int j = 0; j < classBeanArrayList.size(); j++) {
                ClassBean classBean = classBeanArrayList.get(j);
                GradeBean gradeBean = null;
                // Grades keep the order in which they first appear, and classes keep their input
                // order within a grade; each grade's name comes from its first class, so [3a, 4a,
                // 3b] gives [grade 3: 3a, 3b; grade 4: 4a].
                for (int i = 0; i < gradeBeans.size(); i++) {
                    if (gradeBeans.get(i).getGrade() == classBean.getGrade()) {
                        gradeBean = gradeBeans.get(i);
                        break;
                    }
                }
                if (gradeBean == null) {
                    gradeBean = new GradeBean(classBean.getGrade(), classBean.getGradeName());
                    gradeBeans.add(gradeBean);
                }
                gradeBean.addClass(classBean);
            }
        }
        return gradeBeans;
    }

    public static String getGradeName(int grade) {
        // Only grades 1 to 9 have names; any other value returns null.
        switch (grade) {
            case 1:
                return "一年级";
            case 2:
                return "二年级";
            case 3:
                return "三年级";
            case 4:
                return "四年级";
            case 5:
                return "五年级";
            case 6:
                return "六年级";
            case 7:
                return "七年级";
            case 8:
                return "八年级";
            case 9:
                return "九年级";
        }
        return null;
    }

    public static String getNumUpper(int i) {
        // Covers 1 to 12, three more than getGradeName, and returns an empty string rather than
        // null outside that range.
        switch (i) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            case 11:
                return "十一";
            case 12:
                return "十二";
        }
        return "";
    }
}
