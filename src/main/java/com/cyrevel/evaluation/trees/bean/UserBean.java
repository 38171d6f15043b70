/*
 * Central user model: it is parcelled between screens and bound into layouts as an observable list
 * item. Role checks read userType and roleCodes, containsMenu walks the nested UserMenu tree, and
 * the class getters fall back on the nested studentInfo when the bean's own fields are unset.
 * Teacher class lists come from teacherInfoVo, with an empty list when it is absent. Only
 * setFaceUrl and setFaceTime notify data binding; the other setters change fields without
 * refreshing bound views. The Parcel constructor and writeToParcel must list fields in the same
 * order.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.util.ArrayList;

/**
 * The logged-in user as the backend sends it (teacher, parent or student), also used for the
 * students and children in lists. userType is "teacher", "parent" or "student".
 */
public class UserBean extends BaseObservable implements Parcelable, DataBindingAdapter.ItemBeanInt {

    /**
     * A teacher's duty in a class.
     */
    public enum Duty {
        /**
         * Compare duties through getKey rather than name(), since the enum name and its key are
         * spelled differently.
         */
        CLASS_LEADER("classLeader");

        private final String key;

        Duty(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * A class of a teacher as the message screens send it.
     */
    public static class TeacherInfoListBean {
        private String classCode;
        private String className;
        /**
         * A String here, unlike the int grade of UserBean and StudentInfoBean.
         */
        private String grade;
        private String gradeName;

        public String getClassCode() {
            return classCode;
        }

        public String getClassName() {
            return className;
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }
    }

    private int id;
    private String userId;
    private String userCode;
    private String userName;
    private String userType;
    private String userSex;
    private String userLogo;
    private String logoUrl;
    private String studentId;
    private String classCode;
    private String className;
    private int grade;
    private String gradeName;
    private String faceUrl;
    private String faceTime;
    private String mobile;
    /**
     * Starts as an empty string rather than null, but setIdno or a parcel holding null can still
     * make it null.
     */
    private String idno = "";
    private String schoolCode;
    /**
     * Comma-separated role codes, checked by isAdmin.
     */
    private String roleCodes;
    private int teachingRole;
    private int isMarked;
    private String userInfo;
    private String xjh;
    private String studentName;
    private int studentNum;
    private String teacherName;
    private String teacherLogo;
    private String disciplineName;
    private int evalScore;
    private int goodScore;
    private int badScore;
    private String totalScore;
    private String finalEvaluate;
    private String attachUrl;
    private String createTime;
    private int myEnrollStatus;
    private int unReadNum;
    /**
     * A drawable resource id; 0 means unset, and getIconRes then picks an icon by sex.
     */
    private int iconRes;
    /**
     * The lists below are parcelled with writeTypedList, so each element type needs to be
     * Parcelable with its own CREATOR.
     */
    private ArrayList<DisciplineBean> teacherDisc;
    private boolean selected;
    /**
     * Nested student record; the class getters fall back on its fields when this bean's own are
     * unset.
     */
    private StudentInfoBean studentInfo;
    private TeacherInfoBean teacherInfoVo;
    private ArrayList<UserMenu> menuInfoList;
    private ArrayList<UserBean> relationList;
    private ArrayList<GradeBean> gradeBeanList;
    /**
     * Neither written to nor read from the parcel, so a bean rebuilt from one has this list null.
     */
    private ArrayList<TeacherInfoListBean> message_teacherInfoList;

    public UserBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; nested lists use their element
     * types' CREATORs and single objects their class loaders. A new field has to be added at the
     * same position in both methods.
     */
    protected UserBean(Parcel in) {
        id = in.readInt();
        userId = in.readString();
        userCode = in.readString();
        userName = in.readString();
        userType = in.readString();
        userSex = in.readString();
        userLogo = in.readString();
        logoUrl = in.readString();
        studentId = in.readString();
        classCode = in.readString();
        className = in.readString();
        grade = in.readInt();
        gradeName = in.readString();
        faceUrl = in.readString();
        faceTime = in.readString();
        mobile = in.readString();
        idno = in.readString();
        schoolCode = in.readString();
        roleCodes = in.readString();
        teachingRole = in.readInt();
        isMarked = in.readInt();
        userInfo = in.readString();
        xjh = in.readString();
        studentName = in.readString();
        studentNum = in.readInt();
        teacherName = in.readString();
        teacherLogo = in.readString();
        disciplineName = in.readString();
        evalScore = in.readInt();
        goodScore = in.readInt();
        badScore = in.readInt();
        totalScore = in.readString();
        finalEvaluate = in.readString();
        attachUrl = in.readString();
        createTime = in.readString();
        myEnrollStatus = in.readInt();
        unReadNum = in.readInt();
        iconRes = in.readInt();
        teacherDisc = in.createTypedArrayList(DisciplineBean.CREATOR);
        studentInfo = in.readParcelable(StudentInfoBean.class.getClassLoader());
        teacherInfoVo = in.readParcelable(TeacherInfoBean.class.getClassLoader());
        menuInfoList = in.createTypedArrayList(UserMenu.CREATOR);
        // relationList holds UserBeans, so this call runs the same constructor again for each
        // related user.
        relationList = in.createTypedArrayList(UserBean.CREATOR);
        gradeBeanList = in.createTypedArrayList(GradeBean.CREATOR);
        // selected comes last as one byte; any non-zero value is read as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userId);
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeString(userType);
        dest.writeString(userSex);
        dest.writeString(userLogo);
        dest.writeString(logoUrl);
        dest.writeString(studentId);
        dest.writeString(classCode);
        dest.writeString(className);
        dest.writeInt(grade);
        dest.writeString(gradeName);
        dest.writeString(faceUrl);
        dest.writeString(faceTime);
        dest.writeString(mobile);
        dest.writeString(idno);
        dest.writeString(schoolCode);
        dest.writeString(roleCodes);
        dest.writeInt(teachingRole);
        dest.writeInt(isMarked);
        dest.writeString(userInfo);
        dest.writeString(xjh);
        dest.writeString(studentName);
        dest.writeInt(studentNum);
        dest.writeString(teacherName);
        dest.writeString(teacherLogo);
        dest.writeString(disciplineName);
        dest.writeInt(evalScore);
        dest.writeInt(goodScore);
        dest.writeInt(badScore);
        dest.writeString(totalScore);
        dest.writeString(finalEvaluate);
        dest.writeString(attachUrl);
        dest.writeString(createTime);
        dest.writeInt(myEnrollStatus);
        dest.writeInt(unReadNum);
        dest.writeInt(iconRes);
        dest.writeTypedList(teacherDisc);
        // writeParcelable records the class before the data, so a null studentInfo or
        // teacherInfoVo is written as a null marker and reads back as null.
        dest.writeParcelable(studentInfo, flags);
        dest.writeParcelable(teacherInfoVo, flags);
        dest.writeTypedList(menuInfoList);
        dest.writeTypedList(relationList);
        dest.writeTypedList(gradeBeanList);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    public boolean isTeacher() {
        // TextUtils.equals handles null, so a null userType makes all three role checks false
        // without throwing.
        return TextUtils.equals("teacher", userType);
    }

    public boolean isParent() {
        return TextUtils.equals("parent", userType);
    }

    public boolean isStudent() {
        return TextUtils.equals("student", userType);
    }

    /**
     * An admin has the role code "admin" among its comma-separated roleCodes.
     */
    public boolean isAdmin() {
        if (TextUtils.isEmpty(roleCodes)) {
            return false;
        }
        // Splits on commas and trims each part, so "teacher, admin" counts as admin but
        // "administrator" does not.
        for (String code : roleCodes.split(",")) {
            if (TextUtils.equals("admin", code.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the menu codes one level at a time; entry i tells whether the first i+1 codes
     * are found as nested menus.
     */
    public boolean[] containsMenu(String... menuCodes) {
        // Entries default to false, and once a code is missing the next level is null and the loop
        // stops; with codes a, b, c where b sits under a but c is not under b, the result is
        // [true, true, false].
        boolean[] result = new boolean[menuCodes.length];
        ArrayList<UserMenu> level = menuInfoList;
        for (int i = 0; i < menuCodes.length && level != null; i++) {
            ArrayList<UserMenu> next = null;
            // The first menu with a matching code wins; later menus with the same code at that
            // level are not searched.
            for (UserMenu menu : level) {
                if (TextUtils.equals(menuCodes[i], menu.getMenuCode())) {
                    result[i] = true;
                    // Descends into the matched menu's children; a null child list ends the walk
                    // and leaves the later entries false.
                    next = menu.getMenuInfoList();
                    break;
                }
            }
            level = next;
        }
        return result;
    }

    public int getIconRes() {
        // An icon set through setIconRes or restored from the parcel takes precedence over the
        // sex-based default.
        if (iconRes != 0) {
            return iconRes;
        }
        // Only "女" picks the girl icon; a null or any other sex gets the boy icon.
        return TextUtils.equals("女", userSex) ? R.drawable.icon_girl : R.drawable.icon_boy;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Adds a daily evaluation's score: to the praise total when praised, else to the reminders.
     */
    public void updateScore(boolean isPraise, int score) {
        // score is added as given, so a negative value lowers the total; the two totals are kept
        // apart and a reminder never reduces goodScore.
        if (isPraise) {
            goodScore += score;
        } else {
            badScore += score;
        }
    }

    public ArrayList<ClassBean> getTeacherInfoList() {
        // Returns a fresh empty list when teacherInfoVo is null so callers can loop without a null
        // check; otherwise it passes on whatever teacherInfoVo returns.
        return teacherInfoVo == null ? new ArrayList<ClassBean>() : teacherInfoVo.getTeacherInfoList();
    }

    public ArrayList<ClassBean> getTeacherDutyList() {
        return teacherInfoVo == null ? new ArrayList<ClassBean>() : teacherInfoVo.getTeacherDutyList();
    }

    /**
     * The class codes of the teacher's classes, each once, joined by commas.
     */
    public String getClassCodesNoSame() {
        ArrayList<String> codes = new ArrayList<>();
        // Empty and repeated codes are skipped and first-seen order is kept; classes A, B, A give
        // "A,B", and no classes give an empty result.
        for (ClassBean classBean : teacherInfoVo == null ? new ArrayList<ClassBean>() : teacherInfoVo.getAllClassList()) {
            if (!TextUtils.isEmpty(classBean.getClassCode()) && !codes.contains(classBean.getClassCode())) {
                codes.add(classBean.getClassCode());
            }
        }
        return TextUtils.join(",", codes);
    }

    /**
     * The class fields of a student in a list, or else those of the logged-in student.
     */
    public String getClassCode() {
        // Falls back only when classCode is null; an empty string is returned as it stands.
        return classCode == null && studentInfo != null ? studentInfo.getClassCode() : classCode;
    }

    public String getClassName() {
        return className == null && studentInfo != null ? studentInfo.getClassName() : className;
    }

    public int getGrade() {
        // For the int grade, 0 stands for unset and triggers the fallback to studentInfo.
        return grade == 0 && studentInfo != null ? studentInfo.getGrade() : grade;
    }

    public String getGradeName() {
        return gradeName == null && studentInfo != null ? studentInfo.getGradeName() : gradeName;
    }

    public boolean isMale() {
        // Unlike getIconRes, a null or unknown sex is not treated as male here; only exactly "男"
        // returns true.
        return TextUtils.equals("男", userSex);
    }

    public String getUserSexWithTitle() {
        return "性别：" + (userSex == null ? "" : userSex);
    }

    public String getStudentId() {
        // Falls back on userId when studentId is null, so the result is null only when both are.
        return studentId == null ? userId : studentId;
    }

    public String getLogoUrl() {
        // Same null-only fallback, from logoUrl to userLogo; an empty logoUrl is returned as it
        // stands.
        return logoUrl == null ? userLogo : logoUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        // notifyPropertyChanged with the generated BR id refreshes views bound to faceUrl; a plain
        // field write, as in the other setters, would leave them stale.
        notifyPropertyChanged(BR.faceUrl);
    }

    public String getFaceTime() {
        return faceTime;
    }

    public void setFaceTime(String faceTime) {
        this.faceTime = faceTime;
        notifyPropertyChanged(BR.faceTime);
    }

    public String getFaceTimeStr() {
        // A null or empty faceTime shows the not-collected text; otherwise faceTime is appended to
        // the label unchanged.
        return TextUtils.isEmpty(faceTime) ? "未采集" : "采集时间：" + faceTime;
    }

    public int getId() {
        return id;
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

    public String getUserName() {
        return userName;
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

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getRoleCodes() {
        return roleCodes;
    }

    public int getTeachingRole() {
        return teachingRole;
    }

    public int getIsMarked() {
        return isMarked;
    }

    public void setIsMarked(int isMarked) {
        this.isMarked = isMarked;
    }

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public TeacherInfoBean getTeacherInfoVo() {
        return teacherInfoVo;
    }

    public ArrayList<UserMenu> getMenuInfoList() {
        return menuInfoList;
    }

    public ArrayList<UserBean> getRelationList() {
        return relationList;
    }

    public ArrayList<TeacherInfoListBean> getMessage_teacherInfoList() {
        return message_teacherInfoList;
    }

    public ArrayList<GradeBean> getGradeBeanList() {
        return gradeBeanList;
    }

    public void setGradeBeanList(ArrayList<GradeBean> gradeBeanList) {
        this.gradeBeanList = gradeBeanList;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getXjh() {
        return xjh;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherLogo() {
        return teacherLogo;
    }

    public String getDisciplineName() {
        return disciplineName;
    }

    public int getEvalScore() {
        return evalScore;
    }

    public int getGoodScore() {
        return goodScore;
    }

    public void setGoodScore(int goodScore) {
        this.goodScore = goodScore;
    }

    public int getBadScore() {
        return badScore;
    }

    public void setBadScore(int badScore) {
        this.badScore = badScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getFinalEvaluate() {
        return finalEvaluate;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getMyEnrollStatus() {
        return myEnrollStatus;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public ArrayList<DisciplineBean> getTeacherDisc() {
        return teacherDisc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Changes the selection without notifying bound views, unlike the face setters.
        this.selected = selected;
    }
}
