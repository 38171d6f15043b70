/*
 * Copies selected fields of a ClassBean into final fields once, at construction, and serves them
 * through IMainBean, so later changes to the ClassBean are not seen. Some answers are fixed: title
 * level 0, not text, and not an interest entry. The title is the class name and the content is the
 * subject name.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A class as the group screens read it (IMainBean): its code, name, subject and number of
 * students, taken from the ClassBean the class screens are handed. ClassBean itself cannot be one:
 * it is Parcelable, and being Serializable too would make every putExtra of it ambiguous.
 */
public class ClassMainBean implements IMainBean {
    private final String classCode;
    private final String className;
    private final String disciplineCode;
    private final String disciplineName;
    private final int classId;
    private final int userCount;

    /**
     * classBean must not be null, since every field is read from it here.
     */
    public ClassMainBean(ClassBean classBean) {
        classCode = classBean.getClassCode();
        className = classBean.getClassName();
        disciplineCode = classBean.getDisciplineCode();
        disciplineName = classBean.getDisciplineName();
        classId = classBean.getClassId();
        // The class's student count is what getUserCount reports.
        userCount = classBean.getStudentNum();
    }

    @Override
    public int getTitleLevel() {
        // Always 0 for a class entry.
        return 0;
    }

    @Override
    public boolean isIsAddInterest() {
        return isAddInterest;
    }

    @Override
    public String getClassCode() {
        return classCode;
    }

    @Override
    public String getDisciplineCode() {
        return disciplineCode;
    }

    @Override
    public String getTitle() {
        // Title and class name are the same value, just as content and subject name are.
        return className;
    }

    @Override
    public boolean isText() {
        return false;
    }

    @Override
    public String getContent() {
        return disciplineName;
    }

    @Override
    public IMainBean getObject() {
        // Returns itself, because this object already is the IMainBean callers need.
        return this;
    }

    @Override
    public String getDisciplineName() {
        return disciplineName;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public int getClassId() {
        return classId;
    }

    @Override
    public int getUserCount() {
        return userCount;
    }

    @Override
    public boolean isIsInterest() {
        return false;
    }
}
