/*
 * Mutable request body, assembled field by field through setters before it is sent. Gson writes
 * the private fields by name, so the field names are the JSON keys and renaming one changes the
 * request. The nested ClassListBean and EvalDetailBean are fixed once built.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.List;

/**
 * Body of a class evaluation, turned into JSON with Gson: the honor, the grade, the classes
 * evaluated and the evaluation details.
 */
public class ClassRemarkPostBean {
    /**
     * The numeric grade and its display name gradeName are sent side by side.
     */
    private int grade;
    private String gradeName;
    private String honorCode;
    private String honorName;
    /**
     * Each entry names one class by code and name. With Gson's default settings, a null list is
     * left out of the JSON entirely.
     */
    private List<ClassListBean> classList;
    /**
     * The items evaluated, each with its score and classify.
     */
    private List<EvalDetailBean> evalDetail;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public List<EvalDetailBean> getEvalDetail() {
        return evalDetail;
    }

    public void setEvalDetail(List<EvalDetailBean> evalDetail) {
        this.evalDetail = evalDetail;
    }

    /**
     * One evaluated class. Both values are set in the constructor, and no setter exists.
     */
    public static class ClassListBean {
        private String classCode;
        private String className;

        public ClassListBean(String classCode, String className) {
            this.classCode = classCode;
            this.className = className;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getClassName() {
            return className;
        }
    }

    /**
     * One evaluation item with its score; evalClassify is "good" or "bad", or null when not given.
     */
    public static class EvalDetailBean {
        private String evalCode;
        private String evalTitle;
        /**
         * The score sent for this item. The constructor requires it, so every detail carries a
         * number.
         */
        private int evalScore;
        /**
         * With Gson's default settings a null value is omitted from the JSON, not sent as null.
         */
        private String evalClassify;

        public EvalDetailBean(String evalCode, String evalTitle, int evalScore, String evalClassify) {
            this.evalCode = evalCode;
            this.evalTitle = evalTitle;
            this.evalScore = evalScore;
            this.evalClassify = evalClassify;
        }

        public String getEvalCode() {
            return evalCode;
        }

        public String getEvalTitle() {
            return evalTitle;
        }

        public int getEvalScore() {
            return evalScore;
        }

        public String getEvalClassify() {
            return evalClassify;
        }
    }
}
