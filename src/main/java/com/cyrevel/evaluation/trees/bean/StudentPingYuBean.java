/*
 * Read-only comment record for a list item. Besides the raw getters it builds display strings
 * (teacher label, date, discipline with period) and a rounded, coloured label background, all
 * derived from taskFrequency, teacherName, disciplineName and evalDate. getTaskFrequencyName
 * supplies the text label, and getTaskFrequencyBG keys its colour on the same period codes.
 */
package com.cyrevel.evaluation.trees.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

/**
 * A comment (评语) a teacher wrote for the student. taskFrequency is "week", "month", "midterm" or
 * "endofterm"; evalDate starts with "yyyy-MM-dd".
 */
public class StudentPingYuBean implements DataBindingAdapter.ItemBeanInt {
    private String title;
    private String teacherName;
    private String teacherLogo;
    private String disciplineName;
    private String taskFrequency;
    private String evalContent;
    private String evalDate;

    public String getTitle() {
        return title;
    }

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public String getEvalContent() {
        return evalContent;
    }

    /**
     * e.g. "王老师评语".
     */
    public String getTeacherNameEva() {
        // A null teacherName gives just the suffix, not the word null.
        return (teacherName == null ? "" : teacherName) + "老师评语";
    }

    /**
     * The date part of evalDate.
     */
    public String getEvalDateStr() {
        // A null value, or one shorter than ten characters, is returned unchanged instead of being
        // cut.
        if (evalDate == null || evalDate.length() < 10) {
            return evalDate;
        }
        return evalDate.substring(0, 10);
    }

    /**
     * e.g. "语文 期末评".
     */
    public String getDisciplineNameAndTaskFrequency() {
        // The space is always present, so a missing part leaves a leading or trailing space.
        return (disciplineName == null ? "" : disciplineName) + " " + getTaskFrequencyName();
    }

    /**
     * A rounded label background whose colour tells the comment period apart.
     */
    public Drawable getTaskFrequencyBG() {
        // A new drawable is built on every call, so views bound to different items never share one
        // drawable's state.
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable takes the radius in pixels, not dp, so the rounding looks smaller on
        // denser screens.
        drawable.setCornerRadius(20);
        String color;
        if ("week".equals(taskFrequency)) {
            color = "#52C651";
        } else if ("month".equals(taskFrequency)) {
            color = "#4A90E2";
        } else if ("midterm".equals(taskFrequency)) {
            color = "#ED9B3E";
        } else if ("endofterm".equals(taskFrequency)) {
            color = "#FF7250";
        } else {
            // Null or unknown periods get a fallback colour, so Color.parseColor always receives a
            // valid string.
            color = "#999999";
        }
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * Null or any unknown code gives an empty label, never null.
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
}
