/*
 * Holds one class record (codes, names, grade, school, user role, icon, counts and selection
 * state) and adapts it to several list, pop-up and selection interfaces, while also passing
 * between components as a Parcelable. Display helpers derive text from the fields:
 * getFullClassName builds a name with a grade prefix, getStudentNumStr and getDisciplineAndNum
 * format the head count, and getHeaderMasterSort turns grade, duty and the bracketed number into
 * one sort key. writeToParcel and the Parcel constructor must list the fields in the same order,
 * and disciplineArr is the one field left out of the parcel.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lornevik.utils.DataTransUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.util.ArrayList;

/**
 * The interface overrides below map fields onto the roles those interfaces ask for. className
 * serves as item text and title, getFullClassName as item title, and classCode as code. isSelect
 * is the selection flag, selectPos the selected position, and item_class_list the item layout.
 */
public class ClassBean implements Parcelable, ItemBeanInt, IPopView, SelectBeanInt, DataBindingAdapter.ItemLayResBeanInt, SelectDialog.Companion.SelectBeanInt {
    private int id;
    private int classId;
    private String userId;

    public int getClassId() {
        return classId;
    }

    /**
     * Writes every field except disciplineArr, in a fixed order that the Parcel constructor reads
     * back one for one. A new field must be added at the same position in both places, or every
     * later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.classId);
        dest.writeString(this.userId);
        dest.writeString(this.userCode);
        dest.writeString(this.schoolCode);
        dest.writeString(this.userName);
        dest.writeString(this.userType);
        dest.writeString(this.disciplineCode);
        dest.writeString(this.disciplineName);
        dest.writeString(this.classCode);
        dest.writeString(this.className);
        dest.writeString(this.otherName);
        dest.writeString(this.classSlogan);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.schoolName);
        dest.writeString(this.isHeadMaster);
        dest.writeString(this.classIcon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.userDuty);
        dest.writeString(this.userDutyDescription);
        dest.writeInt(this.selectPos);
        dest.writeInt(this.studentNum);
        dest.writeString(this.canAutoJoin);
        dest.writeString(this.activationCode);
        // isSelect is stored as a byte, 1 for true and 0 for false, and the Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.classNum);
        dest.writeInt(this.enrollYear);
        dest.writeString(this.isGraduation);
        dest.writeString(this.classAllName);
        dest.writeInt(this.classType);
        dest.writeString(this.lessonCode);
        dest.writeInt(this.isMarked);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    private String userCode;
    private String schoolCode;
    /**
     * These string fields start as empty strings, so an object built by a constructor that leaves
     * them unset returns "" rather than null. The Parcel constructor overwrites them with whatever
     * was written, and a null written there reads back as null.
     */
    private String userName = "";
    private String userType = "";
    private String disciplineCode = "";//学科
    private String disciplineName = "";
    private String classCode;
    private String className = "";
    private String otherName = "";
    private String classSlogan = "";
    private int grade;
    private String gradeName = "";
    private String schoolName = "";
    private String isHeadMaster; //Y:年级组长 N:否
    private String classIcon;
    private String iconUrl;
    private String userDuty;//COMMUNITY_LEADER:社区领袖 CLASS_LEADER:班级领袖 SCHOOL_LEADER:学校领袖  COUNTRY_LEADER:国家领袖
    private String userDutyDescription;
    /**
     * Public as well as reachable through getSelectPos and setSelectPos, so callers can change it
     * without going through the setter.
     */
    public int selectPos;//家长选择不同孩子的选择索引
    private int studentNum;//学生的数量

    private String canAutoJoin;
    private String activationCode;

    private boolean isSelect;

    private int classNum;
    private int enrollYear;
    private String isGraduation;
    private String classAllName;
    private int classType;
    private ArrayList<DisciplineBean> disciplineArr;
    private int isMarked;

    public ArrayList<DisciplineBean> getDisciplineArr() {
        return disciplineArr;
    }

    public void setDisciplineArr(ArrayList<DisciplineBean> disciplineArr) {
        this.disciplineArr = disciplineArr;
    }

    private String lessonCode;

    public String getLessonCode() {
        return lessonCode;
    }

    public void setLessonCode(String lessonCode) {
        this.lessonCode = lessonCode;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getUserDuty() {
        return userDuty;
    }

    public void setUserDuty(String userDuty) {
        this.userDuty = userDuty;
    }

    public String getUserDutyDescription() {
        return userDutyDescription;
    }

    public void setUserDutyDescription(String userDutyDescription) {
        this.userDutyDescription = userDutyDescription;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Falls back to iconUrl when classIcon is null or empty; getClassIconUrl below applies the
     * same rule. For example, classIcon "" and iconUrl "a.png" give "a.png".
     */
    public String getClassIcon() {
        if (TextUtils.isEmpty(classIcon)) {
            return iconUrl;
        }
        return classIcon;
    }

    public String getClassIconUrl() {
        if (TextUtils.isEmpty(classIcon)) {
            return iconUrl;
        }
        return classIcon;
    }

    /**
     * @return 1是标记、0是取消标记
     */
    public int getIsMarked() {
        return isMarked;
    }

    public void setIsMarked(int isMarked) {
        this.isMarked = isMarked;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getClassSlogan() {
        return classSlogan;
    }

    public void setClassSlogan(String classSlogan) {
        this.classSlogan = classSlogan;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns the first usable name in this order: classAllName if non-empty; className unchanged
     * if it is empty or already contains 年级; gradeName plus className if gradeName is non-empty;
     * the name DataTransUtils gives for a non-zero grade plus className; otherwise className. For
     * example, classAllName null, className "(1)班" and gradeName "三年级" give "三年级(1)班".
     */
    public String getFullClassName() {
        if (!TextUtils.isEmpty(classAllName)) {
            return classAllName;

        }

        // An empty or null className is returned as it is, which also keeps the contains check
        // below from running on null.
        if (TextUtils.isEmpty(className)) {
            return className;
        }
        // A className that already contains 年级 is returned unchanged, so the grade is not added a
        // second time.
        if (className.contains("年级")) {
            return className;
        }

        if (!TextUtils.isEmpty(gradeName)) {
            return gradeName + className;
        }
        if (grade != 0) {
            return DataTransUtils.getGradeName(grade) + className;
        }
        return getClassName();
    }

    /**
     * Joins gradeName and className with none of the checks getFullClassName makes. For example,
     * "三年级" and "(1)班" give "三年级(1)班", while an empty gradeName gives className alone.
     */
    public String getAllClassName() {
        return gradeName + className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Wraps the count in the 共…人 pattern, so 30 gives "共30人".
     */
    public String getStudentNumStr() {
        return "共" + studentNum + "人";
    }

    /**
     * When disciplineName is non-empty, puts it and a " | " separator before the count, as in "数学
     * | 共30人". Otherwise only the student count text is returned.
     */
    public String getDisciplineAndNum() {
        if (TextUtils.isEmpty(disciplineName)) {
            return getStudentNumStr();
        }
        return disciplineName + " | " + getStudentNumStr();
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getIsHeadMaster() {
        return isHeadMaster;
    }

    public void setIsHeadMaster(String isHeadMaster) {
        this.isHeadMaster = isHeadMaster;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public int getEnrollYear() {
        return enrollYear;
    }

    public void setEnrollYear(int enrollYear) {
        this.enrollYear = enrollYear;
    }

    public String getIsGraduation() {
        return isGraduation;
    }

    public void setIsGraduation(String isGraduation) {
        this.isGraduation = isGraduation;
    }

    public String getClassAllName() {
        return classAllName;
    }

    public void setClassAllName(String classAllName) {
        this.classAllName = classAllName;
    }

    @Override
    public String getItemText() {
        return className;
    }

    @Override
    public String getItemTitle() {
        return getFullClassName();
    }

    @Override
    public String getCode() {
        return classCode;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 不看年级组长，只看班级领袖
     */
    public int getHeaderMasterSort() {
        // Builds the key from three parts: grade times 100, plus 10000 when userDuty equals the
        // CLASS_LEADER key, plus the negated number between the first ( and the first ) in
        // className. For example, grade 3, a class leader and className "三年级(2)班" give 300 + 10000
        // - 2 = 10298.
        int sort = 0;
        if (!TextUtils.isEmpty(className)) {
            int left = className.indexOf("(");
            int right = className.indexOf(")");
            // Only ASCII parentheses are searched for. A className without both of them, or with
            // full-width brackets, leaves sort at 0.
            if (left != -1 && right != -1) {
                try {
                    // The number is negated, so within the same grade and duty a larger bracketed
                    // number lowers the key by that amount.
                    sort = -Integer.parseInt(className.substring(left + 1, right));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    sort = 0;
                }
            }
        }
        int innerNum = 0;

        // TextUtils.equals accepts a null userDuty and returns false for it, so a missing duty
        // adds nothing.
        if (TextUtils.equals(userDuty, UserBean.Duty.CLASS_LEADER.getKey())) {
            innerNum = 10000;
        }
        return grade * 100 + innerNum + sort;

    }

    /**
     * Fields that are not passed keep their defaults, grade 0 and empty-string names, so with
     * these arguments alone getFullClassName returns className as given.
     */
    public ClassBean(String classCode, String className) {
        this.classCode = classCode;
        this.className = className;
    }

    /**
     * With a non-zero grade and no gradeName, getFullClassName puts the name DataTransUtils gives
     * for that grade in front of className.
     */
    public ClassBean(String classCode, String className, int grade) {
        this.classCode = classCode;
        this.className = className;
        this.grade = grade;
    }


    public ClassBean(String classCode, String className, int grade, String gradeName) {
        this.classCode = classCode;
        this.className = className;
        this.grade = grade;
        this.gradeName = gradeName;
    }

    @Override
    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public int getItemLayRes() {
        return R.layout.item_class_list;
    }

    @Override
    public String getTitle() {
        return className;
    }

    /**
     * Leaves every field at its default, including the empty-string starting values of the name
     * fields.
     */
    public ClassBean() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. disciplineArr is not read,
     * so it stays null on a rebuilt object.
     */
    protected ClassBean(Parcel in) {
        this.id = in.readInt();
        this.classId = in.readInt();
        this.userId = in.readString();
        this.userCode = in.readString();
        this.schoolCode = in.readString();
        this.userName = in.readString();
        this.userType = in.readString();
        this.disciplineCode = in.readString();
        this.disciplineName = in.readString();
        this.classCode = in.readString();
        this.className = in.readString();
        this.otherName = in.readString();
        this.classSlogan = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.schoolName = in.readString();
        this.isHeadMaster = in.readString();
        this.classIcon = in.readString();
        this.iconUrl = in.readString();
        this.userDuty = in.readString();
        this.userDutyDescription = in.readString();
        this.selectPos = in.readInt();
        this.studentNum = in.readInt();
        this.canAutoJoin = in.readString();
        this.activationCode = in.readString();
        this.isSelect = in.readByte() != 0;
        this.classNum = in.readInt();
        this.enrollYear = in.readInt();
        this.isGraduation = in.readString();
        this.classAllName = in.readString();
        this.classType = in.readInt();
        this.lessonCode = in.readString();
        this.isMarked = in.readInt();
    }

    /**
     * Lets Parcel rebuild a ClassBean through the protected Parcel constructor and create arrays
     * of the requested size.
     */
    public static final Creator<ClassBean> CREATOR = new Creator<ClassBean>() {
        @Override
        public ClassBean createFromParcel(Parcel source) {
            return new ClassBean(source);
        }

        @Override
        public ClassBean[] newArray(int size) {
            return new ClassBean[size];
        }
    };
}
