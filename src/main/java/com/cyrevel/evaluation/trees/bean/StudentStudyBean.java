/*
 * Read-only study task row, shown through the adapter's ItemBeanInt and passed between screens as
 * a Serializable extra. All fields are Strings, so serialization carries every one of them
 * unchanged.
 */
package com.cyrevel.evaluation.trees.bean;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.io.Serializable;

/**
 * A study (process) evaluation task given to the student: the discipline, the teacher who set it
 * and when. It travels to the remark screen as an intent extra.
 */
public class StudentStudyBean implements DataBindingAdapter.ItemBeanInt, Serializable {
    /**
     * Identifies the task; the other fields are for display.
     */
    private String taskId;
    private String evalTitle;
    private String disciplineName;
    private String teacherName;
    private String teacherLogo;
    private String createTime;

    public String getTaskId() {
        return taskId;
    }

    public String getEvalTitle() {
        return evalTitle;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
