/*
 * Wraps one evaluation record for list display. Plain getters expose the raw fields, while derived
 * getters build display text (title, signed score, discipline with period label), split attachUrl
 * into notes and image urls, and decide whether the revoke button shows. getItemType lets a
 * multi-type list pick the comment layout for records with a taskFrequency. getAttachArray is the
 * shared parser behind getRemake and getEvalImageArr, so each call parses attachUrl again.
 * systemTime is the only field with a setter and must be set before showReverseButton can return
 * true.
 */
package com.cyrevel.evaluation.trees.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One evaluation record, of a student (daily, process or comment evaluation) or of a class.
 * evalClassify is "good" (praise) or "bad" (reminder); evalMode 2 means a level (evalRank) was
 * given instead of a score. A comment record carries taskFrequency ("week", "month", "midterm",
 * "endofterm") and evalContent. For a class record attachUrl is empty, one image url, or a JSON
 * array of {"url", "type"} attachments and {"text", "type": "text"} notes. createTime and evalDate
 * start with "yyyy-MM-dd". systemTime is the server time of the reply the record came in.
 */
public class RemarkResultDailyBean implements MultiItemEntity, DataBindingAdapter.ItemBeanInt {
    private int id;
    private String studentId;
    private String studentName;
    private String userLogo;
    private String userSex;
    private String className;
    private String gradeName;
    private String classIcon;
    private String disciplineName;
    private String teacherName;
    private String evalTitle;
    private String evalClassify;
    /**
     * May be stored with either sign; getEvaScoreStr uses its absolute value and takes the sign
     * from evalClassify instead.
     */
    private int evalScore;
    private int evalMode;
    private String evalRank;
    private String evalContent;
    private String taskFrequency;
    private String iconUrl;
    private String attachUrl;
    private String evalDate;
    private String createTime;
    private String systemTime;

    public int getId() {
        return id;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public String getEvalClassify() {
        return evalClassify;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public int getEvalMode() {
        return evalMode;
    }

    public String getEvalRank() {
        return evalRank;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public String getTaskFrequency() {
        return taskFrequency;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getEvalDate() {
        return evalDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Any evalClassify other than exactly "good", including null, counts as a reminder.
     */
    public boolean isgood() {
        return "good".equals(evalClassify);
    }

    /**
     * Only "女" counts as female.
     */
    public boolean isMale() {
        // So a null, empty or unknown userSex also yields true.
        return !TextUtils.equals("女", userSex);
    }

    /**
     * The student's photo, or for a class record the class icon.
     */
    public String getIconLogo() {
        // An empty userLogo falls back on classIcon just as a null one does.
        return TextUtils.isEmpty(userLogo) ? classIcon : userLogo;
    }

    /**
     * Grade and class, followed by the student name when there is one, e.g. "三年级二班 王小明".
     */
    public String getItemTitle() {
        // Null parts become empty strings so no "null" text appears; with gradeName null and
        // className "二班" the title starts with "二班".
        String title = (gradeName == null ? "" : gradeName) + (className == null ? "" : className);
        // The space is added only when studentName is non-empty, so a class record's title has no
        // trailing space.
        return TextUtils.isEmpty(studentName) ? title : title + " " + studentName;
    }

    /**
     * The level for evalMode 2; otherwise the score signed by the classify, e.g. "+2" or "-1".
     */
    public String getEvaScoreStr() {
        // evalRank is returned as it stands, even when null.
        if (evalMode == 2) {
            return evalRank;
        }
        // Math.abs drops any stored sign, so the sign comes only from isgood(): evalScore -3 with
        // classify "good" gives "+3", and 3 with "bad" gives "-3".
        return (isgood() ? "+" : "-") + Math.abs(evalScore);
    }

    /**
     * The discipline and the comment period, e.g. "语文 期末评".
     */
    public String getEvalDisciplineAndType() {
        // The space is always inserted, so a missing discipline leaves a leading space and an
        // unknown period a trailing one.
        return (disciplineName == null ? "" : disciplineName) + " " + getTaskFrequencyName();
    }

    /**
     * Maps the period code to its display label; null or any unknown code gives an empty string,
     * never null.
     */
    private String getTaskFrequencyName() {
        if (taskFrequency == null) {
            return "";
        }
        switch (taskFrequency) {
            case "week":
                return "周评";
            case "month":
                return "月评";
            case "midterm":
                return "期中评";
            case "endofterm":
                return "期末评";
            default:
                return "";
        }
    }

    /**
     * The text notes of a class record's attachUrl, one per line.
     */
    public String getRemake() {
        // When attachUrl is not a JSON array (null, a plain url, or unparsable) the list stays
        // empty and the joined result has no notes.
        ArrayList<String> notes = new ArrayList<>();
        JSONArray array = getAttachArray();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject yields null for elements that are not objects, so those are
                // skipped instead of throwing.
                JSONObject object = array.optJSONObject(i);
                if (object != null && "text".equals(object.optString("type"))) {
                    // optString returns an empty string for a missing key, so a text entry without
                    // "text" adds an empty line.
                    notes.add(object.optString("text"));
                }
            }
        }
        return TextUtils.join("\n", notes);
    }

    /**
     * The image urls of a class record's attachUrl: the plain url, or every non-text entry of the
     * JSON array.
     */
    public ArrayList<String> getEvalImageArr() {
        ArrayList<String> images = new ArrayList<>();
        // A null or empty attachUrl means no images at all.
        if (TextUtils.isEmpty(attachUrl)) {
            return images;
        }
        JSONArray array = getAttachArray();
        // A value that is not an array, or a '['-led value that fails to parse, is taken whole as
        // one image url, giving a one-element list.
        if (array == null) {
            images.add(attachUrl);
            return images;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Text entries are notes, not images, and entries with no or empty url are dropped;
            // [{"url":"a","type":"img"},{"text":"t","type":"text"}] gives ["a"].
            if (object != null && !"text".equals(object.optString("type")) && !TextUtils.isEmpty(object.optString("url"))) {
                images.add(object.optString("url"));
            }
        }
        return images;
    }

    public boolean isImageEval() {
        // Parses attachUrl again on every call; true as soon as one image url is found.
        return !getEvalImageArr().isEmpty();
    }

    /**
     * A record can be revoked on the day it was made: its date equals the date of systemTime.
     */
    public boolean showReverseButton() {
        // createTime is preferred; evalDate is used only when createTime is null or empty.
        String time = TextUtils.isEmpty(createTime) ? evalDate : createTime;
        // Both strings need the ten characters of yyyy-MM-dd; a shorter or missing value means no
        // button rather than a substring exception.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(systemTime) || time.length() < 10 || systemTime.length() < 10) {
            return false;
        }
        // Only the date prefixes are compared, so a record made any time on the same day as
        // systemTime qualifies and one from the previous day does not.
        return time.substring(0, 10).equals(systemTime.substring(0, 10));
    }

    /**
     * 2 for a comment record (it has a taskFrequency), 1 for any other record.
     */
    @Override
    public int getItemType() {
        // An empty taskFrequency counts the same as null and gives type 1.
        return TextUtils.isEmpty(taskFrequency) ? 1 : 2;
    }

    private JSONArray getAttachArray() {
        // Only a value whose first non-blank character is '[' is parsed as JSON, so plain urls
        // never reach the parser.
        if (attachUrl == null || !attachUrl.trim().startsWith("[")) {
            return null;
        }
        try {
            return new JSONArray(attachUrl);
        } catch (JSONException e) {
            return null;
        }
    }
}
