/*
 * Holds the values of one table entry as a mutable bean that Android can pass between components
 * as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order: id, then 22
 * strings, then moodIndex, partIndex and star. The protected constructor, reached through CREATOR,
 * reads them back in the same order. Both sequences must stay aligned, because a Parcel stores
 * bare values without field names; one extra or misplaced read shifts every later field. The
 * getters and setters only read or assign a field, with no checks or conversions.
 */
package com.cyrevel.evaluation.trees.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TableValueModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and to
     * allocate typed arrays when an array of these is unparcelled.
     */
    public static final Creator<TableValueModel> CREATOR = new Creator<TableValueModel>() {
        @Override
        public TableValueModel createFromParcel(Parcel in) {
            return new TableValueModel(in);
        }

        @Override
        public TableValueModel[] newArray(int size) {
            return new TableValueModel[size];
        }
    };
    /**
     * Written first and read first, as an int. It is 0 on an instance that was never assigned one.
     */
    private int id;
    private String classHours;
    private String classify;
    private String date;
    private String desc;
    private String item;
    private String level;
    private String organization;
    private String title;
    private String attachUrl;
    // 备注
    private String remark;
    // 等级
    private String evalRank;
    private String joinWay;
    private String reflect;
    // 班级角色
    private String myRole;
    // 教师评语
    private String teacherComments;
    // 同伴
    private String partner;
    // 导师
    private String mentor;
    // 给孩子的话
    private String parentAdvice;
    // 特别提示
    private String specialNotice;
    // 给孩子加油
    private String teacherAdvice;

    private String week;
    private String site;

    private int moodIndex;      // 心情索引
    private int partIndex;      // 健康检查的部位
    private int star;           // 星级

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Adding a field means
     * inserting a read here and a write there at the same position.
     */
    protected TableValueModel(Parcel in) {
        // The first int in the stream. It must be read before any string, matching the first
        // writeInt.
        id = in.readInt();
        // Parcel.readString returns null for a value written as null, so string fields that were
        // never set stay null after a round trip.
        classHours = in.readString();
        classify = in.readString();
        date = in.readString();
        desc = in.readString();
        item = in.readString();
        level = in.readString();
        organization = in.readString();
        title = in.readString();
        attachUrl = in.readString();
        remark = in.readString();
        evalRank = in.readString();
        joinWay = in.readString();
        reflect = in.readString();
        myRole = in.readString();
        teacherComments = in.readString();
        partner = in.readString();
        mentor = in.readString();
        parentAdvice = in.readString();
        specialNotice = in.readString();
        teacherAdvice = in.readString();
        week = in.readString();
        site = in.readString();
        // The three trailing ints come after all 22 strings. Reading them earlier would interpret
        // string data as numbers.
        moodIndex = in.readInt();
        partIndex = in.readInt();
        star = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor: id first, then the strings from classHours through site, then
        // the three ints. The flags argument is not used.
        dest.writeInt(id);
        // writeString accepts null, so unset string fields are written without error.
        dest.writeString(classHours);
        dest.writeString(classify);
        dest.writeString(date);
        dest.writeString(desc);
        dest.writeString(item);
        dest.writeString(level);
        dest.writeString(organization);
        dest.writeString(title);
        dest.writeString(attachUrl);
        dest.writeString(remark);
        dest.writeString(evalRank);
        dest.writeString(joinWay);
        dest.writeString(reflect);
        dest.writeString(myRole);
        dest.writeString(teacherComments);
        dest.writeString(partner);
        dest.writeString(mentor);
        dest.writeString(parentAdvice);
        dest.writeString(specialNotice);
        dest.writeString(teacherAdvice);
        dest.writeString(week);
        dest.writeString(site);
        // Ints that were never set are written as their default of 0.
        dest.writeInt(moodIndex);
        dest.writeInt(partIndex);
        dest.writeInt(star);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassHours() {
        return classHours;
    }

    public void setClassHours(String classHours) {
        this.classHours = classHours;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Defaults to 0 when never set. That value is also what an instance rebuilt from a Parcel
     * holds if the sender left the field unset.
     */
    public int getMoodIndex() {
        return moodIndex;
    }

    public void setMoodIndex(int moodIndex) {
        this.moodIndex = moodIndex;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public int getStar() {
        return star;
    }

    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEvalRank() {
        return evalRank;
    }

    public void setEvalRank(String evalRank) {
        this.evalRank = evalRank;
    }

    public String getJoinWay() {
        return joinWay;
    }

    public void setJoinWay(String joinWay) {
        this.joinWay = joinWay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getReflect() {
        return reflect;
    }

    public void setReflect(String reflect) {
        this.reflect = reflect;
    }

    public String getMyRole() {
        return myRole;
    }

    public void setMyRole(String myRole) {
        this.myRole = myRole;
    }

    public String getTeacherComments() {
        return teacherComments;
    }

    public void setTeacherComments(String teacherComments) {
        this.teacherComments = teacherComments;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getMentor() {
        return mentor;
    }

    public void setMentor(String mentor) {
        this.mentor = mentor;
    }

    public String getParentAdvice() {
        return parentAdvice;
    }

    public void setParentAdvice(String parentAdvice) {
        this.parentAdvice = parentAdvice;
    }

    public String getSpecialNotice() {
        return specialNotice;
    }

    public void setSpecialNotice(String specialNotice) {
        this.specialNotice = specialNotice;
    }

    public String getTeacherAdvice() {
        return teacherAdvice;
    }

    public void setTeacherAdvice(String teacherAdvice) {
        this.teacherAdvice = teacherAdvice;
    }
}
