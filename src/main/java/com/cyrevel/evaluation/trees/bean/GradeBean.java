/*
 * Represents a school grade and its classes, and adapts it to several list and selection
 * interfaces. Each of those interfaces reads the grade name as its label and the grade number as
 * its code. Classes accumulate in classList through addClass, which creates the list on first use.
 * The selection flag and position stay in memory only, while parceling carries the grade number,
 * the name and the class list. The nested ClassBean is a separate selectable record with school
 * data, counts, and teacher and student lists; the outer list holds the package-level ClassBean
 * type instead.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.dialog.SelectDialog;

import java.util.ArrayList;

public class GradeBean implements Parcelable, IPopView, SelectBeanInt, SelectDialog.Companion.SelectBeanInt, ItemBeanInt {

    private int grade;
    private String gradeName;
    // the package-level ClassBean, not the nested GradeBean.ClassBean
    private ArrayList<com.cyrevel.evaluation.trees.bean.ClassBean> classList;
    /**
     * isSelect and selectPos are not parceled, so an unparceled copy starts unselected at position
     * 0.
     */
    private boolean isSelect;
    private int selectPos;

    /**
     * gradeName stays null with this constructor, so every label getter returns null until
     * setGradeName runs.
     */
    public GradeBean(int grade) {
        this.grade = grade;
    }

    public GradeBean(int grade, String gradeName) {
        this.grade = grade;
        this.gradeName = gradeName;
    }

    public void addClass(com.cyrevel.evaluation.trees.bean.ClassBean classBean) {
        // Creates the list lazily, so getClassList returns null until a class is added or a list
        // is set.
        if (classList == null) {
            classList = new ArrayList<>();
        }
        classList.add(classBean);
    }

    public void addClass(ArrayList<com.cyrevel.evaluation.trees.bean.ClassBean> classBeans) {
        if (classList == null) {
            classList = new ArrayList<>();
        }
        // Appends after any existing classes; ArrayList.addAll throws on a null argument.
        classList.addAll(classBeans);
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public ArrayList<com.cyrevel.evaluation.trees.bean.ClassBean> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<com.cyrevel.evaluation.trees.bean.ClassBean> classList) {
        // Stores the caller's list reference itself, so later addClass calls append into that same
        // list.
        this.classList = classList;
    }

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

    public ArrayList<com.cyrevel.evaluation.trees.bean.ClassBean> getListclass() {
        // Returns the same list object as getClassList.
        return classList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        // writeList stores each element through Parcel's generic value writing, so each element
        // must be a type Parcel can write.
        dest.writeList(this.classList);
    }

    protected GradeBean(Parcel in) {
        this.grade = in.readInt();
        this.gradeName = in.readString();
        // readList appends into an existing list, so a fresh one is allocated first; the class
        // loader lets Parcel resolve the element classes.
        this.classList = new ArrayList<>();
        in.readList(this.classList, ClassBean.class.getClassLoader());
    }

    public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
        @Override
        public GradeBean createFromParcel(Parcel source) {
            return new GradeBean(source);
        }

        @Override
        public GradeBean[] newArray(int size) {
            return new GradeBean[size];
        }
    };

    @Override
    public String getItemText() {
        return gradeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getItemTitle() {
        return gradeName;
    }

    @Override
    public String getCode() {
        // Grade number as text: grade 3 becomes 3.
        return grade + "";
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public String getTitle() {
        return gradeName;
    }

    public static class ClassBean implements ISelect{

        /**
         * Defaults to empty text, so getCode returns an empty string rather than null until set.
         */
        private String classCode = "";//班级编号

        /**
         * Counts are kept as strings, not numbers.
         */
        private String classNum;//班级学生数量

        private String className = "";//班级名称

        private String classAllName;

        private String grade;//年级

        private String gradeName;//年级名

        private String schoolCode;//学校编号

        private String schoolName;//学校名称

        private String status;

        private String studentNum;//学生数量

        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Never initialized here, so it is null until setTeacherInfoList or setStudentInfoList
         * supplies a list.
         */
        private ArrayList<UserBean> teacherInfoList;

        private ArrayList<UserBean> studentInfoList;

        public String getClassCode() {
            return classCode;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public String getClassNum() {
            return classNum;
        }

        public void setClassNum(String classNum) {
            this.classNum = classNum;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getClassAllName() {
            return classAllName;
        }

        public void setClassAllName(String classAllName) {
            this.classAllName = classAllName;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(String studentNum) {
            this.studentNum = studentNum;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        @Override
        public String getCode() {
            return classCode;
        }

        @Override
        public String getContent() {
            return className;
        }

        public ArrayList<UserBean> getTeacherInfoList() {
            return teacherInfoList;
        }

        public void setTeacherInfoList(ArrayList<UserBean> teacherInfoList) {
            this.teacherInfoList = teacherInfoList;
        }

        public ArrayList<UserBean> getStudentInfoList() {
            return studentInfoList;
        }

        public void setStudentInfoList(ArrayList<UserBean> studentInfoList) {
            this.studentInfoList = studentInfoList;
        }

    }

}
