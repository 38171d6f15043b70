/*
 * Plain mutable data holder for a three-level tree: top-level teacher, discipline and honor codes
 * and names, a list of EvalInfoBean groups, and inside each group a list of EvalDetailBean
 * entries. No method validates, copies or derives anything; setters keep the given references and
 * getters hand them back, so list contents are shared with whoever built them.
 */
package com.cyrevel.evaluation.trees.bean;

import java.util.List;

public class StudyRemarkPostBean {

    private String teacherId;
    private String teacherName;
    private String disciplineCode;
    private String disciplineName;
    private String honorCode;
    private String honorName;
    /**
     * Stays null until setEvalInfo is called, so callers walking the tree must handle a null list
     * as well as an empty one.
     */
    private List<EvalInfoBean> evalInfo;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDisciplineCode() {
        return disciplineCode;
    }

    public void setDisciplineCode(String disciplineCode) {
        this.disciplineCode = disciplineCode;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public void setDisciplineName(String disciplineName) {
        this.disciplineName = disciplineName;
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

    public List<EvalInfoBean> getEvalInfo() {
        return evalInfo;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this bean.
     */
    public void setEvalInfo(List<EvalInfoBean> evalInfo) {
        this.evalInfo = evalInfo;
    }

    /**
     * Middle level of the tree: one code and name pair plus the detail entries under it; static,
     * so it holds no link to an outer instance.
     */
    public static class EvalInfoBean {

        private String honorScode;
        private String honorSname;
        private List<EvalDetailBean> evalDetail;

        public String getHonorScode() {
            return honorScode;
        }

        public void setHonorScode(String honorScode) {
            this.honorScode = honorScode;
        }

        public String getHonorSname() {
            return honorSname;
        }

        public void setHonorSname(String honorSname) {
            this.honorSname = honorSname;
        }

        /**
         * May return null when no details were set.
         */
        public List<EvalDetailBean> getEvalDetail() {
            return evalDetail;
        }

        public void setEvalDetail(List<EvalDetailBean> evalDetail) {
            this.evalDetail = evalDetail;
        }

        /**
         * Leaf level of the tree, one entry with code, title, score, classification, content and
         * attachment URL.
         */
        public static class EvalDetailBean {

            private String evalCode;
            private String evalTitle;
            /**
             * Primitive int, so an entry whose score was never set reads as 0 and cannot be told
             * apart from an explicit score of 0.
             */
            private int evalScore;
            private String evalClassify;
            private String evalContent;
            private String attachUrl;

            public String getEvalCode() {
                return evalCode;
            }

            public void setEvalCode(String evalCode) {
                this.evalCode = evalCode;
            }

            public String getEvalTitle() {
                return evalTitle;
            }

            public void setEvalTitle(String evalTitle) {
                this.evalTitle = evalTitle;
            }

            public int getEvalScore() {
                return evalScore;
            }

            public void setEvalScore(int evalScore) {
                this.evalScore = evalScore;
            }

            public String getEvalClassify() {
                return evalClassify;
            }

            public void setEvalClassify(String evalClassify) {
                this.evalClassify = evalClassify;
            }

            public String getEvalContent() {
                return evalContent;
            }

            public void setEvalContent(String evalContent) {
                this.evalContent = evalContent;
            }

            public String getAttachUrl() {
                return attachUrl;
            }

            public void setAttachUrl(String attachUrl) {
                this.attachUrl = attachUrl;
            }
        }
    }
}
